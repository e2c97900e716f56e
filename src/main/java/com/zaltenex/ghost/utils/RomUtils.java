package com.zaltenex.ghost.utils;

import android.os.Build;

/**
 * Device and system capabilities.
 */
public class RomUtils {

    /**
     * Picture-in-picture exists from Android 8.0 on.
     */
    public static boolean supportsPictureInPicture() {
        // Checks the API level only, not whether the device has the feature turned on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
