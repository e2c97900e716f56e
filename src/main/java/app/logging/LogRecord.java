package app.logging;

/**
 * Plain holder for one log entry. Instances can be reused from the shared pool, which holds up to
 * 64.
 */
public class LogRecord {

    public static Pool<LogRecord> cache = new SimplePool<LogRecord>(64);

    public int level;

    public String tag;

    public String message;

}
