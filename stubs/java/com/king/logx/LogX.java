// Stand-in for com.king.logx.LogX of com.github.jenly1314:logx (served by no registry here), which
// camera-scan and zxing-lite call.
package com.king.logx;

import android.util.Log;

/** Stand-in for com.github.jenly1314:logx (not served here): the static calls camera-scan and zxing-lite make. */
public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args), t);
    }
}
