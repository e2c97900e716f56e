// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Writes the router's log lines to android.util.Log under the tag "WMRouter";
// errors go through handleError(), which subclasses may override.
package com.sankuai.waimai.router.components;

import android.util.Log;

import com.sankuai.waimai.router.core.Debugger;

public class DefaultLogger implements Debugger.Logger {
    public static final String TAG = "WMRouter";

    private static String format(String msg, Object... args) {
        if (args != null && args.length > 0) {
            try {
                return String.format(msg, args);
            } catch (Throwable t) {
                return msg;
            }
        }
        return msg;
    }

    @Override
    public void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    @Override
    public void i(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    @Override
    public void w(String msg, Object... args) {
        Log.w(TAG, format(msg, args));
    }

    @Override
    public void w(Throwable t) {
        Log.w(TAG, t);
    }

    @Override
    public void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    @Override
    public void e(Throwable t) {
        Log.e(TAG, "", t);
    }

    @Override
    public void fatal(String msg, Object... args) {
        handleError(new RuntimeException(format(msg, args)));
    }

    @Override
    public void fatal(Throwable t) {
        handleError(t);
    }

    /** Logs a fatal router error. */
    protected void handleError(Throwable t) {
        // Only logs; WMRouter's logger throws it on the main thread when debugging is enabled.
        Log.e(TAG, "fatal", t);
    }
}
