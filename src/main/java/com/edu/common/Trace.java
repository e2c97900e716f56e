/*
 * Forwards messages to one static ILogger and drops any below the level threshold; nothing is
 * logged while logger is null.
 */
package com.edu.common;

public class Trace {
    static public int level = ILogger.LEVEL_VERBOSE;
    static public ILogger logger;

    public static void setLevel(int level) {
        Trace.level = level;
    }

    public static void log(int level, String info) {
        if (logger != null && level >= Trace.level) {
            logger.log(level, info);
        }
    }

    /**
     * Skips the threshold check and always logs at the verbose level.
     */
    public static void info(String info) {
        if(logger != null) {
            logger.log(ILogger.LEVEL_VERBOSE, info);
        }
    }
}
