/*
 * A static front for logging that forwards each call to the ILog set through setLogger, or to
 * defaultLogger while none is set. In defaultLogger, the verbose, v, info and debug methods print
 * to the console only when Log2.minLevel allows the level. Those same methods also hand every
 * message to Log2.dispatcher. The remaining methods call Log2's own helpers.
 */
package sg.bigo.opensdk.utils;

import sg.aestron.common.annotation.Keep;

import app.logging.Log2;
import app.logging.LogDispatcher;

@Keep
public class Log {
    /**
     * Null means defaultLogger is used; the field is read on every call, so setLogger takes effect
     * from the next message.
     */
    public static ILog logger;
    public static final ILog defaultLogger = new ILog() {
        @Override
        public void verbose(String tag, String msg, Throwable e) {
            // Console printing depends on Log2.minLevel (2 verbose, 3 debug, 4 info), but the
            // writer always gets the message.
            if (Log2.minLevel <= 2) {
                Log2.logger.v(tag, LogDispatcher.formatMessage(msg, e));
            }
            Log2.dispatcher.log(2, tag, msg, e);
        }

        @Override
        public void v(String tag, String msg) {
            if (Log2.minLevel <= 2) {
                Log2.logger.v(tag, msg);
            }
            Log2.dispatcher.log(2, tag, msg, null);
        }

        @Override
        public void info(String tag, String msg, Throwable e) {
            // Level 4 is the threshold for info, in the same scale as the numbers noted for
            // verbose.
            if (Log2.minLevel <= 4) {
                Log2.logger.i(tag, LogDispatcher.formatMessage(msg, e));
            }
            Log2.dispatcher.log(4, tag, msg, e);
        }

        // Unlike info above, this short form leaves the level check and dispatch to Log2.info.
        @Override
        public void i(String tag, String msg) {
            Log2.info(tag, msg);
        }

        @Override
        public void debug(String tag, String msg, Throwable throwable) {
            // debug uses level 3 both for the console check and for the dispatcher.
            if (Log2.minLevel <= 3) {
                Log2.logger.d(tag, LogDispatcher.formatMessage(msg, throwable));
            }
            Log2.dispatcher.log(3, tag, msg, throwable);
        }

        @Override
        public void d(String tag, String msg) {
            Log2.debug(tag, msg);
        }

        @Override
        public void warn(String tag, String msg, Throwable throwable) {
            // Warnings and errors go wholly to Log2, which decides whether to print.
            Log2.warnWithThrowable(tag, msg, throwable);
        }

        @Override
        public void w(String tag, String msg) {
            Log2.warn(tag, msg);
        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            Log2.errorWithThrowable(tag, msg, throwable);
        }

        @Override
        public void e(String tag, String msg) {
            Log2.error(tag, msg);
        }
    };

    public static void verbose(String tag, String msg) {
        ILog log = logger == null ? defaultLogger : logger;
        log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        ILog log = logger == null ? defaultLogger : logger;
        log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        ILog log = logger == null ? defaultLogger : logger;
        log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        ILog log = logger == null ? defaultLogger : logger;
        log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        ILog log = logger == null ? defaultLogger : logger;
        log.e(tag, msg);
    }

    /**
     * Returns the field itself, so this is null while defaultLogger is in use.
     */
    public static ILog getLogger() {
        return logger;
    }

    public static void warn(String tag, String msg, Throwable e) {
        ILog log = logger == null ? defaultLogger : logger;
        log.warn(tag, msg, e);
    }

    public static void info(String tag, String msg, Throwable e) {
        ILog log = logger == null ? defaultLogger : logger;
        log.info(tag, msg, e);
    }

    public static void verbose(String tag, String msg, Throwable e) {
        ILog log = logger == null ? defaultLogger : logger;
        log.verbose(tag, msg, e);
    }

    public static void error(String tag, String msg, Throwable e) {
        ILog log = logger == null ? defaultLogger : logger;
        log.error(tag, msg, e);
    }

    /**
     * Logs each frame of the calling thread's stack at info level with threadName as the tag; a
     * null name becomes the text "null". Nothing is logged when no trace is found.
     */
    public static void logStackTrace(String threadName) {
        StackTraceElement[] stacks = Thread.getAllStackTraces().get(Thread.currentThread());
        if (stacks == null) {
            return;
        }
        for (StackTraceElement stack : stacks) {
            Log.info(threadName + "", stack.toString());
        }
    }

    /**
     * Passing null returns to defaultLogger.
     */
    public static void setLogger(ILog logger) {
        Log.logger = logger;
    }

    public static void debug(String tag, String msg, Throwable e) {
        ILog log = logger == null ? defaultLogger : logger;
        log.debug(tag, msg, e);
    }

    /**
     * Implementations get short forms without a throwable and long forms with one; the
     * two-argument Log methods call the short forms.
     */
    @Keep
    public interface ILog {
        void v(String tag, String msg);

        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);

        void verbose(String tag, String msg, Throwable e);

        void debug(String tag, String msg, Throwable e);

        void info(String tag, String msg, Throwable e);

        void warn(String tag, String msg, Throwable e);

        void error(String tag, String msg, Throwable e);
    }
}
