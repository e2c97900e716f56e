package com.lorlanex.android.highavailable.log;

import android.util.Log;

/**
 * The logger HALog uses until setLogger replaces it: writes to logcat.
 */
class DefaultLogger implements HALogger {

    /**
     * Each level goes to the logcat call of the same letter, with tag and message unchanged.
     */
    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
