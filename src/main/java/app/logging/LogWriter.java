package app.logging;

/**
 * One destination of log lines. Each call returns 1 when the line was written, otherwise 0.
 */
public interface LogWriter {
    /**
     * The five calls match Android's verbose, debug, info, warn and error levels.
     */
    int v(String tag, String message);

    int d(String tag, String message);

    int i(String tag, String message);

    int w(String tag, String message);

    int e(String tag, String message);

    /**
     * Writes out what the writer still buffers.
     */
    void flush();
}
