// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The router's log switch: lines go to the Logger set here, only while logging is
// enabled.
package com.sankuai.waimai.router.core;

public class Debugger {
    public interface Logger {
        void d(String msg, Object... args);

        void i(String msg, Object... args);

        void w(String msg, Object... args);

        void w(Throwable t);

        void e(String msg, Object... args);

        void e(Throwable t);

        void fatal(String msg, Object... args);

        void fatal(Throwable t);
    }

    private static Logger sLogger;
    private static boolean sEnableLog = false;
    private static boolean sEnableDebug = false;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static boolean isEnableLog() {
        return sEnableLog;
    }

    public static void setEnableDebug(boolean enableDebug) {
        sEnableDebug = enableDebug;
    }

    public static boolean isEnableDebug() {
        return sEnableDebug;
    }

    public static void d(String msg, Object... args) {
        if (sEnableLog && sLogger != null) {
            sLogger.d(msg, args);
        }
    }

    public static void i(String msg, Object... args) {
        if (sEnableLog && sLogger != null) {
            sLogger.i(msg, args);
        }
    }

    public static void w(String msg, Object... args) {
        if (sEnableLog && sLogger != null) {
            sLogger.w(msg, args);
        }
    }

    public static void w(Throwable t) {
        if (sEnableLog && sLogger != null) {
            sLogger.w(t);
        }
    }

    public static void e(String msg, Object... args) {
        if (sEnableLog && sLogger != null) {
            sLogger.e(msg, args);
        }
    }

    public static void e(Throwable t) {
        if (sEnableLog && sLogger != null) {
            sLogger.e(t);
        }
    }

    /** Errors that should not happen: always passed to the logger (it decides what to do). */
    public static void fatal(String msg, Object... args) {
        if (sLogger != null) {
            sLogger.fatal(msg, args);
        }
    }

    public static void fatal(Throwable t) {
        if (sLogger != null) {
            sLogger.fatal(t);
        }
    }
}
