/*
 * Shares one Handler, created at class load, that posts work to the main thread.
 */
package app.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
