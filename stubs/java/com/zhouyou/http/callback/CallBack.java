// Stand-in for com.zhouyou.http.callback.CallBack of RxEasyHttp (served by no registry here).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/** Base of the request callbacks; called on the main thread. */
public abstract class CallBack<T> {
    /**
     * The library's CallBack also declares onStart, onCompleted and onSuccess; this stub declares
     * only onError.
     */
    public abstract void onError(ApiException e);
}
