/*
 * Forwards log calls to LocalLog, tagging each message with the caller's simple class name or, in
 * the overloads without an instance, with the fixed TAG.
 */
package com.lorlanex.android.tiku.utils;

import com.lorlanex.android.tiku.utils.local_log.LocalLog;

public class LogUtils {

    /**
     * Tag for the overloads that take no caller instance.
     */
    private static final String TAG = "QuestionBank";

    /**
     * Logs at info level, the same as i. The tag comes from instance.getClass(), so a null
     * instance throws NullPointerException.
     */
    public static void v(Object instance, String msg) {
        LocalLog.i(instance.getClass().getSimpleName(), msg);
    }

    public static void d(Object instance, String msg) {
        LocalLog.d(instance.getClass().getSimpleName(), msg);
    }

    public static void e(Object instance, String msg) {
        LocalLog.e(instance.getClass().getSimpleName(), msg);
    }

    public static void i(Object instance, String msg) {
        LocalLog.i(instance.getClass().getSimpleName(), msg);
    }

    public static void w(Object instance, String msg) {
        LocalLog.w(instance.getClass().getSimpleName(), msg);
    }

    /**
     * Passes the throwable on to LocalLog along with the message.
     */
    public static void e(Object instance, String msg, Throwable throwable) {
        LocalLog.e(instance.getClass().getSimpleName(), msg, throwable);
    }

    public static void d(String msg) {
        LocalLog.d(TAG, msg);
    }

    public static void e(String msg) {
        LocalLog.e(TAG, msg);
    }

    public static void i(String msg) {
        LocalLog.i(TAG, msg);
    }

    public static void w(String msg) {
        LocalLog.w(TAG, msg);
    }

    /**
     * 多个参数字符串
     *
     * @param instance caller instance
     * @param args     args
     */
    public static void dString(Object instance, String... args) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("String args: ");
        // Each argument is followed by a tab, so the arguments a and b build "String args: " then
        // a, tab, b, tab.
        for (String arg : args) {
            stringBuilder.append(String.format("%s", arg)).append("\t");
        }
    }
}
