package com.lorlator.mobile.vpsdk;

import android.content.Context;

import java.io.File;

import sdk.host.core.log.Logger2;

/**
 * Log settings of the effect engine's native log: the directory its files go to, the lowest
 * level written to file and to logcat (Android levels, 4 = INFO), and the handler that receives
 * the lines (null for none).
 */
public class VPSDKLog {
    public static final String TAG = "VPSDKLog";

    /**
     * Empty until init runs.
     */
    public static String sLogDir = "";

    public final int fileLevel;
    public final int consoleLevel;
    public final Logger2.LogHandler handler;

    /**
     * Sets the log directory to vpsdklog under the app's files directory and creates it.
     */
    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "vpsdklog");
        // Failing to create the directory is only logged; sLogDir is still set to it.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger2.w(TAG, "can't create " + dir);
        }
        sLogDir = dir.getAbsolutePath();
    }

    public VPSDKLog(int fileLevel, int consoleLevel, Logger2.LogHandler handler) {
        this.fileLevel = fileLevel;
        this.consoleLevel = consoleLevel;
        this.handler = handler;
    }
}
