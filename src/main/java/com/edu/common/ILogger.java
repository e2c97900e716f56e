/*
 * Defines a logging sink and numeric levels that rise from verbose to error.
 */
package com.edu.common;

public interface ILogger {
    static final int LEVEL_VERBOSE = 1;
    static final int LEVEL_DEBUG   = 2;
    static final int LEVEL_INFO    = 3;
    static final int LEVEL_ERROR   = 4;

    void    log(int level, String info);
}
