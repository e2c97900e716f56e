/*
 * Mutable holder of level, tag and message, with a shared pool of up to 64 reusable instances.
 */
package app.logging;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public class LogRecord {

    public static Pool<LogRecord> cache = new SimplePool<LogRecord>(64);

    public int level;

    public String tag;

    public String message;

}
