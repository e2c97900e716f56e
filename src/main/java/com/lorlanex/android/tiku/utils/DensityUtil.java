package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕密度适配：按设计稿宽度（360dp）统一 density。
 */
public class DensityUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static float sNonCompatDensity;
    private static float sNonCompatScaledDensity;

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, e.g. 1.5 dp at density 3 gives 4.5, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Only the first call records the real densities and registers the callback. Later calls
        // reuse them.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads the scaled density after a font scale change, so text keeps
                        // following the user setting.
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // E.g. 1080 px wide gives density 3.0 and 480 dpi. A real ratio of 2.75 / 2.5 gives a
        // scaled density of 1.1 × 3.0 = 3.3.
        final float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        final float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity has its own metrics, so they are set too.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
