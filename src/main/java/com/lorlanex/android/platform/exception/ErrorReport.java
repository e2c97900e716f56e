/*
 * Sends throwables to MobclickAgent.reportError, with either a Context stored earlier through
 * setAppContext or one passed in with the call.
 */
package com.lorlanex.android.platform.exception;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ErrorReport {

    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 上报异常到umeng
     */
    public static void reportException(Throwable t) {
        MobclickAgent.reportError(appContext, t);
    }

    /**
     * 上报异常到umeng
     */
    public static void reportException(Context context, Throwable t) {
        MobclickAgent.reportError(context, t);
    }


    /**
     * Same as the one-argument reportException, so it relies on setAppContext having been called
     * first.
     */
    public static void report(Throwable t) {
        reportException(t);
    }
}
