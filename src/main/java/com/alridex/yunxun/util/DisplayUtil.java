/*
 * Reads screen width and converts dp to pixels from the Context's display metrics.
 */
package com.alridex.yunxun.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px，四舍五入，例如 density 为 3 时 30dp 得 90px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: density 2.625 and 10dp give 26.25 + 0.5 = 26.75,
        // truncated to 26.
        return (int) (dpValue * scale + 0.5f);
    }
}
