package sdk.host.core.log;

import android.util.Log;

import app.logging.Log2;

/**
 * Logger of the media engine's Java side. Every call goes to the Log2 facade while the logger is
 * enabled; verbose and debug lines also need verboseEnabled / the debug switch.
 */
public final class Logger2 {

    /**
     * Receives the lines that the native engine logs; set through the engines' setLogHandler.
     */
    public interface LogHandler {
    }

    public static final Object logLock = new Object();

    public static LogHandler logHandler;

    /**
     * The master switch. Every level below checks it before calling Log2.
     */
    public static boolean enabled = true;

    public static boolean debug = false;

    public static boolean verboseEnabled = false;

    public static synchronized void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Turns verbose lines on or off together with debug. A later reloadLevel() can change
     * verboseEnabled again on its own.
     */
    public static synchronized void setDebug(boolean isDebug) {
        debug = isDebug;
        verboseEnabled = isDebug;
    }

    public static synchronized boolean isDebugEnabled() {
        return debug;
    }

    /**
     * Takes the level again from the Log2 facade: verbose lines are on when it logs debug.
     */
    public static synchronized void reloadLevel() {
        // Compared against android.util.Log levels, where VERBOSE is 2 and DEBUG is 3. A minLevel
        // of VERBOSE or DEBUG therefore turns verbose lines on.
        verboseEnabled = Log2.minLevel <= android.util.Log.DEBUG;
    }

    /**
     * Log2 is given no verbose level here, so verbose lines go out at debug level.
     */
    public static void verbose(String tag, String msg) {
        if (enabled && verboseEnabled) {
            Log2.debug(tag, msg);
        }
    }

    /**
     * Checks only enabled; the debug flag is not read here.
     */
    public static void debug(String tag, String msg) {
        if (enabled) {
            Log2.debug(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log2.info(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * notice and log are plain info lines; there is no separate level for them.
     */
    public static void notice(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log2.warn(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        if (enabled) {
            Log2.warnWithThrowable(tag, msg, t);
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        warn(tag, msg, t);
    }

    /**
     * Unlike warn and error, this folds the stack trace into the message text instead of handing
     * the throwable to Log2. It therefore passes through the two-argument info.
     */
    public static void info(String tag, String msg, Throwable t) {
        info(tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static void warnWithCause(String tag, String msg, Throwable t) {
        warn(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log2.error(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Fatal lines go out at error level; there is no separate fatal level.
     */
    public static void fatal(String tag, String msg) {
        error(tag, msg);
    }

    public static void f(String tag, String msg) {
        error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        if (enabled) {
            Log2.errorWithThrowable(tag, msg, t);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void exception(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }
}
