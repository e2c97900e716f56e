package com.lorlanex.android.highavailable.log;

/**
 * HALogger is a interface for the configuration of Logger.
 */
public interface HALogger {
    /**
     * Single-letter methods map to error, info, debug and warn as used by HALog.
     */
    void e(String tag, String msg);

    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);
}
