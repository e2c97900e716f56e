/*
 * Holds one process-wide static integer that any class can read or change.
 */
package com.lorlanex.android.platform.config;

/**
 * 配置
 */
public class WXConfig {

    public static int sharedValue;


}
