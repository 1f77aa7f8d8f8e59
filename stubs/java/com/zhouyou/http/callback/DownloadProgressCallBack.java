// Stand-in for com.zhouyou.http.callback.DownloadProgressCallBack of RxEasyHttp (served by no
// registry here).
package com.zhouyou.http.callback;

/** Follows a download: start, bytes so far, then the saved file's absolute path or an error. */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}
