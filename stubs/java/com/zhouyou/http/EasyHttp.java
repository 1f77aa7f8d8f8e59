// Stand-in for com.zhouyou.http.EasyHttp of RxEasyHttp (com.zhouyou:rxeasyhttp, served by no
// registry here): the global settings and the post/downLoad entry points the app calls, on okhttp 3.
package com.zhouyou.http;

import android.util.Log;

import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the settings every request shares: base URL, timeouts, retry count, cache mode and
 * interceptors. Each setter returns this instance so the calls chain. No Application init is needed.
 */
public final class EasyHttp {
    private static EasyHttp instance;

    // Dispatcher and connection pool are shared by every client built from it.
    private final OkHttpClient baseClient = new OkHttpClient();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;
    private String baseUrl;
    private String debugTag;
    /**
     * Only one line per request, and one per POST answer status, is logged here; the library's
     * debug also adds an okhttp logging interceptor that prints whole requests and answers.
     */
    private boolean debug;
    private long readTimeOut = 60 * 1000;
    private long writeTimeOut = 60 * 1000;
    private long connectTimeout = 60 * 1000;
    /**
     * Starts at 0 here, so no call is resent until setRetryCount is called; the library defaults
     * to 3 retries, each after a delay, while this stub resends at once.
     */
    private int retryCount;
    private CacheMode cacheMode;
    private GsonDiskConverter cacheDiskConverter;

    private EasyHttp() {
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    /** A POST against the global base URL (unless the request sets its own). */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** A GET that streams the answer into a file. */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** Logs each request under the tag when isPrintException is true. */
    public synchronized EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag;
        this.debug = isPrintException;
        return this;
    }

    /** In milliseconds. */
    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    /** In milliseconds. */
    public synchronized EasyHttp setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        client = null;
        return this;
    }

    /** In milliseconds. */
    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** How many more times a call is sent after an IOException. */
    public synchronized EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Kept only; the FIRSTREMOTE cache lives in memory as the answer text. */
    public synchronized EasyHttp setCacheDiskConverter(GsonDiskConverter converter) {
        this.cacheDiskConverter = converter;
        return this;
    }

    public synchronized EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Adds one more interceptor; earlier ones stay. */
    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    /** The client with the current timeouts and interceptors. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = baseClient.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The address of url: as it is when absolute, else resolved against base (or, when base is
     * null, the global base URL); null when neither gives one.
     */
    public HttpUrl resolve(String url, String base) {
        HttpUrl target = HttpUrl.parse(url);
        String against = base != null ? base : getBaseUrl();
        if (target == null && against != null) {
            HttpUrl baseUrl = HttpUrl.parse(against.endsWith("/") ? against : against + "/");
            target = baseUrl == null ? null : baseUrl.resolve(url);
        }
        return target;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Writes one line to the log when debug is on. */
    public synchronized void log(String message) {
        if (debug) {
            Log.d(debugTag, message);
        }
    }
}
