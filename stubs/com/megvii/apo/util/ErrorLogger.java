// Stand-in for com.megvii.apo.util.ErrorLogger of the Megvii APO SDK (a vendor library no registry
// serves; the project holds copies of a few of its classes). Writes to logcat.
package com.megvii.apo.util;

import android.util.Log;

public final class ErrorLogger {

    private static final String TAG = "megvii-apo";

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
