// Stand-in for com.zhouyou.http.callback.SimpleCallBack of RxEasyHttp (served by no registry here).
package com.zhouyou.http.callback;

/** Gets the answer body of an HTTP 2xx answer, whatever its JSON says. */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    public abstract void onSuccess(T t);
}
