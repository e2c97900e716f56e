/*
 * Static logger that sends messages either to the xlog Log backend or, when xlog is off or the SDK
 * is below Lollipop, to logcat as a formatted line. On that fallback path, error, warn and info
 * also append the line to a dated text file through LogToES; debug does not. The session id, tag,
 * directory and the crash, logcat and xlog flags are static settings set by configure or
 * configureWithFlags, and they affect every later call. The fallback path finds the calling code
 * by reading a fixed depth of the current stack. Other helpers dump this process's logcat output,
 * print filtered stack frames through info, and write crash traces to per-session files.
 */
package com.yy.android.educommon.log;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class YLog {
    /**
     * Becomes part of crash log file names in logCrash.
     */
    public static long sessionId = 0;
    /**
     * Directory passed to LogToES for both the daily log files and the crash files.
     */
    public static String logDirectory = "/edu24olapplog";

    private static final String ERROR_PREFIX = "err ";
    private static final String WARN_PREFIX = "warn ";
    private static final String DEBUG_PREFIX = "debug ";
    private static final String INFO_PREFIX = "info ";

    /**
     * Used only by logCrash, to give crash file names a timestamp at one-second resolution.
     */
    private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
    private static final boolean DEBUG_ENABLED = BuildConfig.DEBUG;

    /**
     * Tag for every logcat and xlog call; the tag argument of the log methods only goes into the
     * formatted text.
     */
    private static String TAG = "ylog";
    /**
     * Default substring filter for printDefaultCallStack, logCallStack and
     * printStackTraceElements; the AtomicReference gives readers the latest value from
     * setPackageName.
     */
    private static AtomicReference<String> packageName = new AtomicReference<>(
            "com.yy.android");
    private static boolean xlogEnabled = true;
    private static boolean crashLogEnabled = false;
    private static boolean logcatEnabled = true;

    public static void configure(long sessionId, String TAG, String logDirectory) {
        // Passes crashLogEnabled false and xlogEnabled true; because of how configureWithFlags
        // assigns its fields, this also turns logcat output off.
        configureWithFlags(sessionId, TAG, logDirectory, false, true);
    }

    public static void error(Object tag, String msg, Object... args) {

        if (isXLogEnabled()) {
            // Here msg and args go to Log.e unformatted, while the fallback below formats them
            // itself.
            Log.e(TAG, msg, args);
        } else {
            // A format/argument mismatch throws IllegalFormatException out of this method.
            msg = String.format(msg, args);

            // The caller-location helpers must be called directly from a public log method; any
            // extra frame in between shifts the frame they read.
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(ERROR_PREFIX, tag, file,
                    lineNumber, msg);


            if (logcatEnabled) {
                android.util.Log.e(TAG, logStr);
            }

            // The file is written only when external storage is mounted; otherwise the line
            // reaches logcat alone.
            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    public static String getPackageName() {
        return packageName.get();
    }

    public static void printDefaultCallStack() {
        printCurrentStack(TAG, getPackageName(), false, false);
    }

    /**
     * Reads this process's logcat output and appends it to the log file
     */
    public static void dumpLogcat() {
        // This line itself is written through info before logcat is read.
        info("", "read logcat");
        // myPid feeds logcat's --pid filter; a non-positive pid skips the whole dump.
        int myPid = android.os.Process.myPid();
        if (myPid > 0) {
            try {
                ArrayList<String> command = new ArrayList<>();
                command.add("logcat");
                command.add("-d");
                command.add("-s");
                command.add("System:E");
                command.add("dalvikvm:I");
                command.add("--pid");
                command.add(String.valueOf(myPid));
                ArrayList<String> clearCommand = new ArrayList<>();
                clearCommand.add("logcat");
                clearCommand.add("-c");
                // "-d" dumps the current buffer and exits, "-s" silences other tags so only System
                // at error level and dalvikvm at info level pass, and "--pid" keeps only this
                // process's lines.
                Process process = Runtime.getRuntime().exec(command.toArray(new String[command.size()]));
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder builder = new StringBuilder();
                int lineCount = 0;
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // A separate "logcat -c" clearing process is started for every line read,
                    // while the dump is still streaming.
                    Runtime.getRuntime().exec(clearCommand.toArray(new String[clearCommand.size()]));
                    builder.append(line);
                    builder.append("\n");
                    // Flush to file in batches of 500 lines
                    if (++lineCount >= 500) {
                        writeLogToFile(builder.toString());
                        builder.delete(0, builder.length());
                        lineCount = 0;
                    }
                }
                // Writes the remainder, even an empty string when the count was an exact multiple
                // of 500.
                writeLogToFile(builder.toString());
                return;
            } catch (Exception e) {
                // Any failure is only printed; lines already flushed stay in the file.
                e.printStackTrace();
            }
        }
    }

    public static String getCurrentStackTrace() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The returned frames also include the stack-capture calls and this method itself at the
        // top.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            pw.println(element.toString());
        }
        return sw.toString();
    }

    /**
     * Should use XLog
     * */
    public static boolean isXLogEnabled() {
        // Needs both the flag and API level 21 or higher.
        return xlogEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void configureWithFlags(long sessionId, String TAG, String logDirectory, boolean crashLogEnabled, boolean xlogEnabled) {
        YLog.sessionId = sessionId;
        YLog.TAG = TAG;
        YLog.logDirectory = logDirectory;
        YLog.crashLogEnabled = crashLogEnabled;
        // logcatEnabled copies the crash flag instead of taking a parameter of its own, so logcat
        // output follows crashLogEnabled.
        YLog.logcatEnabled = crashLogEnabled;
        YLog.xlogEnabled = xlogEnabled;
    }

    /**
     * Determines if external storage is mounted for writing
     *
     * @return true if external storage is mounted for reading/writing
     */
    private static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();
        // Only the exact read-write mounted state matches; a read-only mount gives a different
        // state string and fails the check.
        return status.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

    public static void info(Object tag, String msg, Object... args) {

        // Unlike error, formatting happens before the branch, so a bad format throws on both paths
        // and xlog receives the finished string.
        msg = String.format(msg, args);
        if (isXLogEnabled()) {
            Log.i(TAG, msg);
        } else {
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(INFO_PREFIX, tag, file,
                    lineNumber, msg);

            // Write to logcat
            if (logcatEnabled) {
                android.util.Log.i(TAG, logStr);
            }

            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    public static void warn(Object tag, String msg, Object... args) {

        msg = String.format(msg, args);
        if (isXLogEnabled()) {
            Log.w(TAG, msg);
        } else {

            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(WARN_PREFIX, tag, file,
                    lineNumber, msg);

            // Write to logcat
            if (logcatEnabled) {
                android.util.Log.w(TAG, logStr);
            }

            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    public static void debug(Object tag, String msg, Object... args) {

        // The formatting here is outside the try below, which covers only the location lookup and
        // the message build.
        msg = String.format(msg, args);
        if (isXLogEnabled()) {
            Log.d(TAG, msg);
        } else {
            try {
                final int lineNumber = getCallerLineNumber();
                final String file = getCallerFileName();
                final String logStr = buildLogMessage(DEBUG_PREFIX, tag, file,
                        lineNumber, msg);
                // In the fallback, debug output goes only to logcat and is never written to file.
                if (logcatEnabled) {
                    android.util.Log.d(TAG, logStr);
                }
            } catch (IllegalFormatException e) {

                e.printStackTrace();

            }
        }
    }

    /**
     * msg is used verbatim, so a "%" in it is kept literally.
     */
    public static void error(Object tag, String msg) {

        if (isXLogEnabled()) {
            Log.e(TAG, msg);
        } else {
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(ERROR_PREFIX, tag, file,
                    lineNumber, msg);

            // Write to logcat
            if (logcatEnabled) {
                android.util.Log.e(TAG, logStr);
            }

            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    /**
     * Same as the formatting info except that msg is not passed through String.format.
     */
    public static void info(Object tag, String msg) {
        if (isXLogEnabled()) {
            Log.i(TAG, msg);
        } else {

            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(INFO_PREFIX, tag, file,
                    lineNumber, msg);

            // Write to logcat
            if (logcatEnabled) {
                android.util.Log.i(TAG, logStr);
            }

            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    public static void warn(Object tag, String msg) {

        if (isXLogEnabled()) {
            Log.w(TAG, msg);
        } else {
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            final String logStr = buildLogMessage(WARN_PREFIX, tag, file,
                    lineNumber, msg);

            // Write to logcat
            if (logcatEnabled) {
                android.util.Log.w(TAG, logStr);
            }

            if (isExternalStorageMounted()) {
                writeLog(logStr);
            }
        }
    }

    public static void debug(Object tag, String msg) {
        if (isXLogEnabled()) {
            Log.d(TAG, msg);
        } else {
            try {

                final int lineNumber = getCallerLineNumber();
                final String file = getCallerFileName();
                final String logStr = buildLogMessage(DEBUG_PREFIX, tag, file,
                        lineNumber, msg);

                if (logcatEnabled) {
                    android.util.Log.d(TAG, logStr);
                }
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param message String to include regarding the error
     * @param t       Throwable to include the stack trace of
     * @return A string containing both the message and the stack trace. The
     * format is each fully qualified frame followed by a line break.
     */
    private static String formatMessageWithTrace(String message, Throwable t) {

        StringWriter sw = new StringWriter();
        // Null or empty messages are skipped; e.g. ("boom", ex) yields "boom\n" followed by ex's
        // printed trace, and (null, null) yields "".
        if (!TextUtils.isEmpty(message)) {
            sw.write(message);
            sw.write("\n");
        }

        if (t != null) {

            PrintWriter pw = new PrintWriter(sw);

            t.printStackTrace(pw);
        }

        String trace = sw.toString();
        try {
            // Closing a StringWriter has no effect, but close declares IOException, so it must be
            // caught.
            sw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trace;
    }

    /**
     * Returns the line number of the code that called the public log method
     */
    private static int getCallerLineNumber() {
        // Fixed index 4 assumes this helper and exactly one public log method sit between the
        // stack capture and the caller; at any other depth it reports a different frame.
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    /**
     * Writes the log message to the day's log file
     *
     * @param message the log message
     */
    private static void writeLogToFile(String message) {
        if (!isExternalStorageMounted()) {
            return;
        }
        try {
            // Daily file name from getLogFileName, e.g. the date's "yyyy-MM-dd" followed by
            // "-logs.txt"; any Throwable is reported to logcat together with the message.
            LogToES.writeLog(logDirectory, getLogFileName(new Date()), message);
        } catch (Throwable e) {
            android.util.Log.e(TAG, "writeLogToFile fail:" + message, e);
        }
    }

    public static void setPackageName(String name) {
        packageName.set(name);
    }

    private static String getCallerMethodName() {
        // Same fixed-depth rule as getCallerLineNumber.
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    public static void error(Object tag, Throwable t) {

        if (isXLogEnabled()) {
            // A null message makes the xlog entry hold only the stack trace.
            Log.e(TAG, formatMessageWithTrace(null, t));
        } else {
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            // Holds the tag and caller location only; the trace is added by the logcat call and by
            // writeExceptionLog.
            String message = buildExceptionMessage(tag, getCallerMethodName(),
                    file, lineNumber);
            if (logcatEnabled) {
                android.util.Log.e(TAG, message, t);
            }
            if (isExternalStorageMounted()) {
                writeExceptionLog(message, t);
            }
        }
    }

    private static String getCallerFileName() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static void logCallStack(String tag) {
        printCurrentStack(tag, getPackageName(), false, false);
    }

    public static String throwableToString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    public static void error(Object tag, String msg, Throwable t) {

        if (isXLogEnabled()) {
            Log.e(TAG, formatMessageWithTrace(msg, t));
        } else {
            final int lineNumber = getCallerLineNumber();
            final String file = getCallerFileName();
            String log = buildExceptionMessage(tag, getCallerMethodName(),
                    file, lineNumber) + msg;
            if (logcatEnabled) {
                android.util.Log.e(TAG, log, t);
            }
            if (isExternalStorageMounted()) {
                writeExceptionLog(log, t);
            }
        }
    }

    public static void logCrash(Thread t, Throwable e) {
        // Crash logging is off unless configureWithFlags enabled it.
        if (!crashLogEnabled) {
            return;
        }
        if (!isExternalStorageMounted()) {
            return;
        }
        // A null thread prints as "null"; a null e would make throwableToString throw.
        String message = String.format("thread %s, exception stack trace: %s.", t == null ? "null" : t.getName(), YLog.throwableToString(e));
        try {
            // sessionId and the timestamp are joined with no separator, e.g. session 42 gives
            // "crashlog-42", then the timestamp, then ".txt", so one file per second per session.
            String fileName = "crashlog-" + sessionId + TIMESTAMP_FORMAT.format(new Date()) + ".txt";
            LogToES.writeLog(logDirectory, fileName, message);
            return;
        } catch (Throwable ex) {
            android.util.Log.e(TAG, "writeLogToFile fail", ex);
        }
    }

    private static String getTagName(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        } else {
            // Non-String tags log their class's simple name, e.g. any instance of an activity
            // class gives that class name; a null tag throws NullPointerException.
            return ((Class<?>) tag.getClass()).getSimpleName();
        }
    }

    /**
     * Writes the log message to the day's log file
     *
     * @param logStr the log message
     */
    private static void writeLog(String logStr) {
        writeLogToFile(logStr);
    }

    public static String getLogFileName(Date date) {
        // A new formatter is made on each call, so this one is not shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(date) + "-logs.txt";
    }

    public static String getXLogFileName(String tag, Date date) {
        // E.g. tag "app" gives "app_" plus the date as yyyyMMdd plus ".xlog".
        return tag + "_" + new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                .format(date) + ".xlog";
    }

    private static void writeExceptionLog(String message, Throwable t) {
        StringWriter sw = new StringWriter();
        sw.write(message);
        sw.write("\n");
        if (t != null) {
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
        }
        writeLog(sw.toString());
    }

    private static String buildExceptionMessage(Object tag, String method,
                                                String file, int lineNumber) {
        final StringBuilder builder = new StringBuilder();

        // Add the tag portion
        if (tag instanceof String) {
            builder.append((String) tag);
        } else {
            builder.append(((Class) tag.getClass()).getSimpleName());
        }
        // Produces e.g. "MyTag Exception occurs at (P:1234)(T:1) at onCreate (Main.java:42)".
        builder.append(" Exception occurs").append(" at ").append("(P:")
                .append(android.os.Process.myPid()).append(")")
                .append("(T:").append(Thread.currentThread().getId())
                .append(") at ").append(method).append(" (").append(file)
                .append(":" + lineNumber).append(")");

        return builder.toString();
    }

    private static String buildLogMessage(String prefix, Object tag,
                                          String file, int lineNumber, String msg) {
        final StringBuilder builder = new StringBuilder();
        // Add the prefix and message
        builder.append(prefix);
        builder.append(msg);

        builder.append("(P:");
        builder.append(android.os.Process.myPid());
        builder.append(")");
        builder.append("(T:");
        builder.append(Thread.currentThread().getId());
        builder.append(")");
        builder.append("(C:");
        if (getTagName(tag) == "String") {
            builder.append(tag);
        } else {
            builder.append(getTagName(tag));
        }
        builder.append(")");
        // Add the caller location
        builder.append("at (").append(file).append(":").append(lineNumber)
                .append(")");

        return builder.toString();
    }

    public static void printCallStack(String tag, String classRegexFilter) {
        printCurrentStack(tag, classRegexFilter, false, false);
    }

    public static void printCurrentStack(String tag, String classRegexFilter, boolean logToLogcatOnly, boolean stackTraceOneLine) {
        // The captured array also contains the frames of the stack capture and of this method.
        printFilteredStack(Thread.currentThread().getStackTrace(), tag,
                classRegexFilter, logToLogcatOnly, stackTraceOneLine);
    }

    public static void printStackTraceElements(StackTraceElement[] e, String tag) {
        printFilteredStack(e, tag, getPackageName(), false, false);
    }

    public static void printFilteredStack(StackTraceElement[] ste, String tag,
                                          String classRegexFilter, boolean logToLogcatOnly,
                                          boolean stackTraceOneLine) {
        // Each dashed line is a separate info call, just like every frame.
        writeLine(tag, "------------------------------------", stackTraceOneLine);

        for (StackTraceElement e : ste) {
            String className = e.toString();
            // && binds tighter than ||, so logToLogcatOnly true prints every frame. Otherwise a
            // frame prints only when its text contains the filter as a plain substring, not a
            // regex. A null or empty filter prints only the dashed lines.
            if (logToLogcatOnly
                    || classRegexFilter != null
                    && classRegexFilter.length() != 0
                    && className.indexOf(classRegexFilter) != -1) {
                // stackTraceOneLine is passed on as writeLine's logToLogcatOnly argument.
                writeLine(tag, className, stackTraceOneLine);
            }
        }
        writeLine(tag, "------------------------------------", stackTraceOneLine);
    }

    private static void writeLine(String tag, String string, boolean logToLogcatOnly) {
        // Both branches call info, so the flag has no effect. Because of the extra frame, the
        // caller location recorded is this method inside YLog.
        if (logToLogcatOnly) {
            info(tag, string);
        } else {
            info(tag, string);
        }
    }

    private static String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        try {
            t.printStackTrace(pw);
            return sw.toString();
        } finally {
            // The writer is closed in finally, after the string has been taken, even if
            // printStackTrace throws.
            pw.close();
        }
    }
}
