package com.lorlanex.android.tiku.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * @return 屏幕高度减去状态栏高度
     */
    public static int getScreenContentHeight(Context context) {
        // In pixels, e.g. 1920 - 72 for the status bar = 1848.
        return context.getResources().getDisplayMetrics().heightPixels - DpUtils.getStatusBarHeight(context);
    }
}
