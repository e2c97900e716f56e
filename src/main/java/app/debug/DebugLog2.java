package app.debug;

import android.util.Log;

import app.logging.Log2;
import app.logging.LogDispatcher;

/**
 * Debug log of the engine. Lines go to the local logger of Log2 (within its minLevel) and to
 * this log's own writers.
 */
public final class DebugLog2 {

    public static LogDispatcher dispatcher = new LogDispatcher();

    private static int write(int priority, String tag, String message) {
        // minLevel limits only the local logger; the dispatcher below gets every line.
        if (Log2.minLevel <= priority) {
            switch (priority) {
                case Log.VERBOSE:
                    Log2.logger.v(tag, message);
                    break;
                case Log.DEBUG:
                    Log2.logger.d(tag, message);
                    break;
                case Log.INFO:
                    Log2.logger.i(tag, message);
                    break;
                // Any other priority, WARN included, goes out as an error.
                default:
                    Log2.logger.e(tag, message);
                    break;
            }
        }
        // The result is the dispatcher's, whatever the local logger did.
        return dispatcher.log(priority, tag, message, null);
    }

    public static int trace(String tag, String message) {
        return write(Log.VERBOSE, tag, message);
    }

    public static int debug(String tag, String message) {
        return write(Log.DEBUG, tag, message);
    }

    /**
     * log and info write at the same INFO level.
     */
    public static int log(String tag, String message) {
        return write(Log.INFO, tag, message);
    }

    public static int info(String tag, String message) {
        return write(Log.INFO, tag, message);
    }

    public static int error(String tag, String message) {
        return write(Log.ERROR, tag, message);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return write(Log.ERROR, tag, LogDispatcher.formatMessage(message, throwable));
    }
}
