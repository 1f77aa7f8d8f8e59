// Stand-in for com.zhouyou.http.body.ProgressResponseCallBack of RxEasyHttp (served by no registry
// here).
package com.zhouyou.http.body;

/** Upload progress of one file part; called on the network thread. */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
