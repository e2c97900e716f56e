package com.ixlelor.report;

import android.content.Context;

/**
 * SDK错误上报入口：错误日志上报（b.ErrorReporter）与APM错误记录（apm.ErrorReporter）
 */
public class ErrorReporter {

    private ErrorReporter() {
    }

    public static void init(Context context, String sdkVersion, String machineCode, String channel) {
        com.ixlelor.b.ErrorReporter.getInstance().init(context, sdkVersion, machineCode, channel);
    }

    /**
     * 上报异常
     *
     * @param code 错误码
     * @param type 错误类型（模块）
     */
    public static void report(int code, Throwable throwable, int type) {
        com.ixlelor.b.ErrorReporter.getInstance().logThrowable(code, throwable, type);
        com.ixlelor.apm.ErrorReporter.reportException(code, throwable, type, true);
    }

    /**
     * 上报错误信息
     */
    public static void reportMessage(int code, String message, int type) {
        com.ixlelor.b.ErrorReporter.getInstance().logError(code, message, type);
        com.ixlelor.apm.ErrorReporter.reportErrorMessage(code, message, type, true);
    }

    public static void setUid(String uid) {
        com.ixlelor.b.ErrorReporter.getInstance().setUserId(uid);
    }

    /**
     * 立即上传缓存的错误日志
     */
    public static void flush() {
        com.ixlelor.b.ErrorReporter.getInstance().flush();
    }
}
