/*
 * Thin wrappers over android.util.Log that print only while FqlPaySDK.isDebug() returns true; when
 * it returns false, every call does nothing.
 */
package com.ixlelor.base;

import android.util.Log;

import com.ixlelor.core.FqlPaySDK;

public class Logger2 {
    /**
     * LEVEL_DEFAULT and LEVEL_0 both equal 0. None of the logging methods here take a level, so
     * output depends only on the debug flag.
     */
    public static final int LEVEL_DEFAULT = 0;
    public static final int LEVEL_0 = 0;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    public static final String TAG_APP_EXCEPTION="APP_EXCEPTION_LOG";

    public static final String TAG_H5="H5_LOG";
    public static void debug(String tag, String msg) {
        if (FqlPaySDK.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (FqlPaySDK.isDebug()) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (FqlPaySDK.isDebug()) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (FqlPaySDK.isDebug()) {
            Log.e(tag, msg);
        }
    }

    /**
     * Passes the throwable on, so Log.e appends its stack trace to the message.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        if (FqlPaySDK.isDebug()) {
            Log.e(tag, msg, throwable);
        }
    }
}
