/*
 * Routes trace messages at four levels through one shared HALogger. It starts as a DefaultLogger
 * until setLogger swaps it, and null is ignored, so the logger is never null.
 */
package com.lorlanex.android.highavailable.log;

/**
 * HALog is a help class for high-available to print trace info.
 */
public class HALog {

    private static HALogger logger = new DefaultLogger();

    public static void setLogger(HALogger l) {
        if (l != null) {
            logger = l;
        }
    }

    public static void error(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logger.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logger.d(tag, msg);
    }
}
