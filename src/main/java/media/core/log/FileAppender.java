package media.core.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.LogWriter;
import sdk.stats.keys.StatKeys;

/**
 * Writes log lines to one file a day in the "xlog" folder of the app's external files directory,
 * the folder that XlogUploader zips. Lines are buffered until flush(); nothing is written while the
 * engine has no context.
 */
public class FileAppender implements LogWriter {

    /**
     * The current day's file. It is null until the first successful open, and again after an IO
     * error.
     */
    private Writer writer;
    private String day;

    public static FileAppender create() {
        return new FileAppender();
    }

    /**
     * Returns 1 when the line reaches the writer's buffer and 0 when it is dropped. It is
     * synchronized with flush() so that a file switch never interleaves with a flush.
     */
    private synchronized int write(char level, String tag, String message) {
        Date now = new Date();
        // The date is worked out on every call. When it changes, the old file is closed and
        // sdk_<yyyyMMdd>.log for the new day is opened.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !today.equals(day)) {
                if (writer != null) {
                    writer.close();
                }
                Context context = StatKeys.context;
                // Without a context no file can be opened, so the line is dropped.
                if (context == null) {
                    return 0;
                }
                File dir = new File(context.getExternalFilesDir(null), "xlog");
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return 0;
                }
                // Opened in append mode, so a restart on the same day continues that day's file.
                writer = new FileWriter(new File(dir, "sdk_" + today + ".log"), true);
                // day is recorded only after the open succeeds, so a failed open is retried on the
                // next call.
                day = today;
            }
            // Line format is "HH:mm:ss.SSS L/tag: message".
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + message + "\n");
            return 1;
        } catch (IOException e) {
            // The writer is dropped without being closed, so the next call opens the file again.
            writer = null;
            return 0;
        }
    }

    @Override
    public int v(String tag, String message) {
        return write('V', tag, message);
    }

    @Override
    public int d(String tag, String message) {
        return write('D', tag, message);
    }

    @Override
    public int i(String tag, String message) {
        return write('I', tag, message);
    }

    @Override
    public int w(String tag, String message) {
        return write('W', tag, message);
    }

    @Override
    public int e(String tag, String message) {
        return write('E', tag, message);
    }

    @Override
    public synchronized void flush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
