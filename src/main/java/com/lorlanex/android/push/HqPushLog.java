/*
 * Static forwarding point for push logs: messages and errors go to whatever ILog was set last and
 * are silently dropped while none is set.
 */
package com.lorlanex.android.push;

public class HqPushLog {
    private static ILog logger;

    public static void setLogger(ILog log) {
        logger = log;
    }

    public static void logError(String message, Throwable throwable) {
        if (null != logger) {
            logger.logError(message, throwable);
        }
    }

    public static void logMessage(String message) {
        if (null != logger) {
            logger.log(message);
        }
    }

    public interface ILog {
        void logError(String message, Throwable throwable);

        void log(String message);
    }
}
