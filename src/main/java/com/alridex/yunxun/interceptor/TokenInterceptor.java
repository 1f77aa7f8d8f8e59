/*
 * Adds the saved login token to outgoing EasyHttp requests. addOnce registers one interceptor on
 * the shared client, guarded by a static flag. For each request, intercept keeps an existing token
 * header; otherwise it reads the token from SharedPreferences and adds it when non-empty, then
 * passes the request on.
 */
package com.alridex.yunxun.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alridex.yunxun.util.Constant;
import com.zhouyou.http.EasyHttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求加上登录后保存的 token 头。
 * A request that already carries a "token" header keeps it: JobListActivity sends the login token
 * itself because nothing is saved yet at that point.
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Static, so once it is set no later addOnce call adds another interceptor, whatever Context
     * it passes.
     */
    private static boolean added;

    private Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    /** Adds one TokenInterceptor to the shared EasyHttp client, the first time only. */
    public static void addOnce(Context context) {
        if (!added) {
            EasyHttp.getInstance().addInterceptor(new TokenInterceptor(context));
            added = true;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("token") == null) {
            // Read on every request, so a token saved after this interceptor was added is used.
            SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            String token = sharedPreferences.getString("token", "");
            if (!TextUtils.isEmpty(token)) {
                // Request is immutable, so a rebuilt copy with the header replaces it; an empty
                // saved token leaves the request as it was sent.
                request = request.newBuilder().header("token", token).build();
            }
        }
        return chain.proceed(request);
    }
}
