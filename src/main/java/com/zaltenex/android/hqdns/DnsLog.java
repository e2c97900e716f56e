/*
 * Keeps one process-wide logger in a static field and passes info messages and throwables to it
 * under the tag HttpDns. Until setLogger is called, every log call is dropped without effect.
 */
package com.zaltenex.android.hqdns;

/**
 * 在程序启动阶段设置logger
 * <code>
 * DnsLog.setLogger(logger);
 * </code>
 * 使用的时候可以not null直接调用
 * <code>
 * DnsLog.logInfo(msg);
 * DnsLog.logError(ex);
 * </code>
 */
public class DnsLog {
    private static final String TAG = "HttpDns";
    private static ILog logger;
    
    public static void setLogger(ILog iLog) {
        logger = iLog;
    }

    public static void logInfo(String msg) {
        if (logger != null) {
            logger.i(TAG, msg);
        }
    }

    public static void logError(Throwable throwable) {
        if (logger != null) {
            logger.error(TAG, throwable);
        }
    }

    public interface ILog {
        void i(String tag, String msg);
        void error(String tag, Throwable t);
    }
}
