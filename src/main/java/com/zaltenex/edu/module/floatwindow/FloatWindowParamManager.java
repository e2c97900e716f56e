package com.zaltenex.edu.module.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Window parameters of the floating "back to class" window, and the way to the system page
 * that grants drawing over other apps.
 */
public class FloatWindowParamManager {

    /**
     * Opens this app's overlay permission page (the app details page before Android 6).
     */
    public static void openPermissionSetting(Context context) {
        Intent intent;
        // Overlay permission exists from Android 6 (API 23). Before that, the app details page is
        // the nearest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        // NEW_TASK lets a non-activity context, such as the service, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the page cannot be opened, the general settings page is shown instead.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * A small window at the right edge, above other apps, that does not take focus.
     */
    static WindowManager.LayoutParams createParams(int size) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android 8 (API 26), apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // The window is neither focusable nor touch modal, so keys and touches outside the bubble
        // reach the app below.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = android.graphics.PixelFormat.RGBA_8888;
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.width = size;
        params.height = size;
        return params;
    }
}
