/*
 * Static logging facade. Each call writes to the local logger only when its level is at or above
 * minLevel. It then always forwards the original message and throwable to dispatcher, whose
 * writers receive it whatever minLevel is. Static initialization runs in textual order: dispatcher
 * is created, RuntimeInit.init() runs, and only then is logger built.
 */
package app.logging;

import android.util.Log;

import app.sdk.common.runtime.RuntimeInit;

/**
 * Log 门面类.
 */
public class Log2 {

    public static LogDispatcher dispatcher = new LogDispatcher();

    static {
        RuntimeInit.init();
    }

    public static LogWriter logger = new DefaultLogWriter(LogConfig.defaultConfig());

    /**
     * With the default of Log.ERROR, warn, info and debug reach logger only after this is lowered,
     * since Android levels rise from VERBOSE to ERROR.
     */
    public static int minLevel = Log.ERROR;


    public static int warn(String tag, String message) {
        if(minLevel <= Log.WARN) {
            logger.w(tag, message);
        }
        // The return value comes from the dispatcher: 1 if any of its writers reported success,
        // else 0.
        return dispatcher.log(Log.WARN, tag, message, null);
    }

    public static int info(String tag, String message) {
        if(minLevel <= Log.INFO) {
            logger.i(tag, message);
        }
        return dispatcher.log(Log.INFO, tag, message, null);
    }

    public static int error(String tag, String message) {
        if(minLevel <= Log.ERROR) {
            logger.e(tag, message);
        }
        return dispatcher.log(Log.ERROR, tag, message, null);
    }

    public static int debug(String tag, String message) {
        if(minLevel <= Log.DEBUG) {
            logger.d(tag, message);
        }
        return dispatcher.log(Log.DEBUG, tag, message, null);
    }

    public static int warnWithThrowable(String tag, String message, Throwable throwable) {
        if(minLevel <= Log.WARN) {
            // logger gets the message with the stack trace already appended, while dispatcher
            // receives message and throwable separately and formats them itself.
            logger.w(tag, LogDispatcher.formatMessage(message, throwable));
        }
        return dispatcher.log(Log.WARN, tag, message, throwable);
    }

    public static int errorWithThrowable(String tag, String message, Throwable throwable) {
        if(minLevel <= Log.ERROR) {
            logger.e(tag, LogDispatcher.formatMessage(message, throwable));
        }
        return dispatcher.log(Log.ERROR, tag, message, throwable);
    }

}
