package com.zaltenex.ghost.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts; a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app may draw over other apps (needed by the floating window); always true
     * before Android 6.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Settings.canDrawOverlays exists only from API 23; earlier versions have no runtime
            // grant for overlays.
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
