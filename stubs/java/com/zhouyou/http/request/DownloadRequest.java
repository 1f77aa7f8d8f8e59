// Stand-in for com.zhouyou.http.request.DownloadRequest of RxEasyHttp (served by no registry here):
// a GET sent with okhttp 3 whose body is streamed into savePath/saveName.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Each setter returns this request so the calls chain; execute starts the download. */
public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;
    private String cacheKey;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /** The folder the file goes into; it is made when missing. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /** Kept only; downloads are not cached. */
    public DownloadRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /**
     * Calls onStart at once, then on the main thread update for each chunk written and
     * onComplete with the file's absolute path, or onError (IO failure after the global retries,
     * or an answer outside HTTP 2xx).
     */
    public void execute(final DownloadProgressCallBack<String> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        final Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        HttpUrl target = http.resolve(url, null);
        if (target == null) {
            main.post(() -> callBack.onError(new ApiException("bad url: " + url, null)));
            return;
        }
        http.log("GET " + target);
        final File file = new File(savePath, saveName != null ? saveName : target.pathSegments().get(target.pathSize() - 1));
        final int retryCount = http.getRetryCount();
        http.getOkHttpClient().newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries < retryCount) {
                    tries++;
                    call.clone().enqueue(this);
                    return;
                }
                main.post(() -> callBack.onError(new ApiException(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        main.post(() -> callBack.onError(new ApiException("HTTP " + response.code() + " " + response.message(), null)));
                        return;
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot make " + dir);
                    }
                    final long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            read += count;
                            final long soFar = read;
                            main.post(() -> callBack.update(soFar, total, false));
                        }
                    }
                    final long size = read;
                    main.post(() -> {
                        callBack.update(size, total, true);
                        callBack.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                }
            }
        });
    }
}
