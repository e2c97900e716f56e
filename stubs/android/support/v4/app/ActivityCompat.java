package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the old support library's ActivityCompat: zxing-android-embedded 3.5.0 (the capture
 * screen's CaptureManager) calls requestPermissions. In an AndroidX build Jetifier points that
 * call at androidx's class; this hands it on to the same.
 */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
