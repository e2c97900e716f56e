package app.logging;

import android.util.Log;

/**
 * Writes log lines to the console (logcat); nothing is buffered.
 */
public class DefaultLogWriter implements LogWriter {

    public final LogConfig config;

    public DefaultLogWriter(LogConfig config) {
        this.config = config;
    }

    private String tag(String tag) {
        // tagPrefix is put before every tag.
        return config.tagPrefix + tag;
    }

    @Override
    public int v(String tag, String message) {
        // Log returns the number of bytes written; any positive count maps to 1, as LogWriter
        // requires.
        return Log.v(tag(tag), message) > 0 ? 1 : 0;
    }

    @Override
    public int d(String tag, String message) {
        return Log.d(tag(tag), message) > 0 ? 1 : 0;
    }

    @Override
    public int i(String tag, String message) {
        return Log.i(tag(tag), message) > 0 ? 1 : 0;
    }

    @Override
    public int w(String tag, String message) {
        return Log.w(tag(tag), message) > 0 ? 1 : 0;
    }

    @Override
    public int e(String tag, String message) {
        return Log.e(tag(tag), message) > 0 ? 1 : 0;
    }

    @Override
    public void flush() {
    }
}
