package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the old support library's ContextCompat: zxing-android-embedded 3.5.0 (the capture
 * screen's CaptureManager) calls checkSelfPermission. In an AndroidX build Jetifier points that
 * call at androidx's class; this hands it on to the same.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
