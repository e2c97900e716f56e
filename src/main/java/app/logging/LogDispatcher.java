/*
 * Fans a log message out to every LogWriter in loggers at the requested level, splitting text
 * longer than 512 characters into consecutive chunks. The list is copy-on-write, so writers can be
 * added or removed while a dispatch is iterating.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogDispatcher {

    public CopyOnWriteArrayList<LogWriter> loggers = new CopyOnWriteArrayList<>();

    /**
     * Chunk size in characters for splitting long messages.
     */
    private final int block_max_length = 512;

    public int log(int priority, String tag, String message, Throwable throwable) {
        // With no writers, nothing is formatted and 0 is returned.
        if (loggers.size() == 0) {
            return 0;
        }
        if (throwable != null) {
            message = formatMessage(message, throwable);
        }
        // Checked after formatting, so an empty message with a throwable still goes out as its
        // stack trace.
        if (TextUtils.isEmpty(message)) {
            return 0;
        }

        if (message.length() <= block_max_length) {
            return  dispatch(priority, tag, message);
        }
        ArrayList<String> messages = new ArrayList<>();
        // E.g. a 1100-character message yields chunks [0,512), [512,1024) and [1024,1100); the
        // last one uses substring(start) to avoid running past the end.
        for (int start = 0; start < message.length(); start += block_max_length) {
            int end = start + block_max_length;
            messages.add(end < message.length() ? message.substring(start, end) : message.substring(start));
        }
        int success = 0;
        for (String part : messages) {
            success = success + dispatch(priority, tag, part);
        }
        // 1 if any chunk reached any writer, else 0.
        return success > 0? 1 : 0;
    }

    /**
     * Sums each writer's return value for the given level. Priorities outside VERBOSE to ERROR,
     * such as ASSERT, reach no writer and give 0.
     */
    public final int dispatch(int priority, String tag, String message){
        int success = 0;
        switch (priority) {
            case Log.VERBOSE:
                for (LogWriter writer : loggers) {
                    success = success + writer.v(tag, message);
                }
                break;
            case Log.DEBUG:
                for (LogWriter writer : loggers) {
                    success = success + writer.d(tag, message);
                }
                break;
            case Log.INFO:
                for (LogWriter writer : loggers) {
                    success = success + writer.i(tag, message);
                }
                break;
            case Log.WARN:
                for (LogWriter writer : loggers) {
                    success = success + writer.w(tag, message);
                }
                break;
            case Log.ERROR:
                for (LogWriter writer : loggers) {
                    success = success + writer.e(tag, message);
                }
                break;
            default:
                break;
        }
        return success > 0? 1 : 0;
    }

    public static String formatMessage(String message, Throwable throwable) {
        StringBuilder builder = new StringBuilder(128);
        // Log.getStackTraceString returns an empty string for a null throwable, leaving just the
        // message and a newline.
        builder.append(message).append("\n").append(Log.getStackTraceString(throwable));
        return builder.toString();
    }

}
