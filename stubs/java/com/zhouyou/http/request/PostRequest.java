// Stand-in for com.zhouyou.http.request.PostRequest of RxEasyHttp (served by no registry here):
// a POST sent with okhttp 3, form-urlencoded, or multipart once files are added.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Collects params, files and headers, then sends them with execute. Every method but execute
 * returns this request so the calls chain.
 */
public class PostRequest {
    // The last good body per cacheKey, replayed under CacheMode.FIRSTREMOTE when a call fails.
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private final String url;
    private String baseUrl;
    private String cacheKey;
    private CacheMode cacheMode;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    public PostRequest(String url) {
        this.url = url;
    }

    /** Sends this request against baseUrl instead of the global one. */
    public PostRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** A text param; a later value for the same key replaces the earlier one, null is not sent. */
    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A file part sent under fileName. */
    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, file, fileName, callBack));
        return this;
    }

    /** One file part per file, all under the same key. */
    public PostRequest addFileParams(String key, List<File> fileList, ProgressResponseCallBack callBack) {
        for (File file : fileList) {
            files.add(new FilePart(key, file, file.getName(), callBack));
        }
        return this;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /** This request's cache mode instead of the global one. */
    public PostRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * Sends the request in the background. On the main thread: an HTTP 2xx body goes to onSuccess;
     * another status goes to onError; an IO failure (after the global retries) goes to onError, or,
     * under CacheMode.FIRSTREMOTE, to onSuccess with the last good body of the same cacheKey if there
     * is one. Disposing the answer cancels the call, and no callback runs after that.
     */
    public Disposable execute(final SimpleCallBack<String> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        final Sent sent = new Sent();
        final Handler main = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message message) {
                if (!sent.isDisposed()) {
                    super.dispatchMessage(message);
                }
            }
        };
        final boolean cached = (cacheMode != null ? cacheMode : http.getCacheMode()) == CacheMode.FIRSTREMOTE && cacheKey != null;
        final String key = cacheKey;
        Request request;
        try {
            request = buildRequest(http);
        } catch (IllegalArgumentException e) {
            main.post(() -> callBack.onError(new ApiException(e.getMessage(), e)));
            return sent;
        }
        http.log("POST " + request.url());
        final int retryCount = http.getRetryCount();
        sent.call = http.getOkHttpClient().newCall(request);
        sent.call.enqueue(new Callback() {
            private int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries < retryCount && !sent.isDisposed()) {
                    tries++;
                    sent.call = call.clone();
                    sent.call.enqueue(this);
                    return;
                }
                fail(e.toString(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                http.log(response.code() + " " + call.request().url());
                if (!response.isSuccessful()) {
                    // The server answered, so this is no network failure: no cached replay.
                    ApiException error = new ApiException("HTTP " + response.code() + " " + response.message(), null);
                    main.post(() -> callBack.onError(error));
                    return;
                }
                if (cached) {
                    // This cache dies with the process; the library's FIRSTREMOTE cache is written
                    // to disk and outlives it.
                    CACHE.put(key, body);
                }
                main.post(() -> callBack.onSuccess(body));
            }

            private void fail(String message, Throwable cause) {
                final String last = cached ? CACHE.get(key) : null;
                if (last != null) {
                    main.post(() -> callBack.onSuccess(last));
                } else {
                    main.post(() -> callBack.onError(new ApiException(message, cause)));
                }
            }
        });
        return sent;
    }

    /** The call in flight; disposing it cancels the call. */
    private static final class Sent implements Disposable {
        volatile Call call;
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private Request buildRequest(EasyHttp http) {
        HttpUrl target = http.resolve(url, baseUrl);
        if (target == null) {
            throw new IllegalArgumentException("bad url: " + url + " (base " + (baseUrl != null ? baseUrl : http.getBaseUrl()) + ")");
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (FilePart part : files) {
                multipart.addFormDataPart(part.key, part.fileName, new FileBody(part));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(target).post(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    private static final class FilePart {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    /** A file's bytes, reporting the bytes written so far to the part's callback. */
    private static final class FileBody extends RequestBody {
        private final FilePart part;

        FileBody(FilePart part) {
            this.part = part;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(part.file.getName());
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return part.file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            try (Source source = Okio.source(part.file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.emit();
                    written += read;
                    if (part.callBack != null) {
                        part.callBack.onResponseProgress(written, total, written == total);
                    }
                }
            }
            if (part.callBack != null && total == 0) {
                part.callBack.onResponseProgress(0, 0, true);
            }
        }
    }
}
