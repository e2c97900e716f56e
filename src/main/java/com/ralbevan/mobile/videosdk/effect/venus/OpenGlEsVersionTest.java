package com.ralbevan.mobile.videosdk.effect.venus;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.opengl.GLES20;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the GLES version of the device three ways, each as major << 16 | minor (0x30000 for
 * 3.0), or 0 when unknown.
 */
public class OpenGlEsVersionTest {

    /**
     * Device configuration's GLES version; 0 when the service or its configuration info is
     * unavailable.
     */
    public static int getVersionFromActivityManager(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getDeviceConfigurationInfo() == null) {
            return 0;
        }
        return am.getDeviceConfigurationInfo().reqGlEsVersion;
    }

    public static int getVersionFromPackageManager(Context context) {
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            for (FeatureInfo feature : features) {
                // The unnamed feature entry carries the GLES version; an undefined version there
                // gives 0x10000, that is 1.0.
                if (feature.name == null) {
                    return feature.reqGlEsVersion != FeatureInfo.GL_ES_VERSION_UNDEFINED ? feature.reqGlEsVersion : 0x10000;
                }
            }
        }
        return 0;
    }

    /**
     * Reads the version string of the GL context current on this thread, e.g. "OpenGL ES 3.2 ..."
     * gives 0x30002.
     */
    public static int getDetectedVersion() {
        // Null when no GL context is current on this thread, which gives 0.
        String version = GLES20.glGetString(GLES20.GL_VERSION);
        if (version == null) {
            return 0;
        }
        // Only the first digits.digits pair counts, so later numbers in the string are ignored.
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version);
        if (!m.find()) {
            return 0;
        }
        return (Integer.parseInt(m.group(1)) << 16) | Integer.parseInt(m.group(2));
    }
}
