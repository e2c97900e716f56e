/*
 * Holds a shared Intent extra key used across the app.
 */
package com.lorlanex.android.tiku.utils;

public class AppIntents {
    /**
     * 桌面应用启动Intent的bundle extra的key名称。
     */
    public static final String EXTRA_BUNDLE = "zaltenex.intent.extra.LAUNCH_BUNDLE";
}
