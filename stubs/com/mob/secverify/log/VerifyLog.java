// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.log;

import android.util.Log;

/** The SDK's log, written to logcat. */
public class VerifyLog {
    private static final String TAG = "SecVerify";
    private static final VerifyLog instance = new VerifyLog();

    public static VerifyLog getInstance() {
        return instance;
    }

    public static void prepare() {
    }

    public void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void d(Throwable t, String format, Object... args) {
        Log.d(TAG, format(format, args), t);
    }

    public void w(Throwable t, String format, Object... args) {
        Log.w(TAG, format(format, args), t);
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
