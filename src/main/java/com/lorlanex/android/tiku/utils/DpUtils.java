package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp 与 px 的换算
 */
public class DpUtils {

    private DpUtils() {
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        // Rounded, e.g. 4.5 px becomes 5.
        return (int) (dp2px(context.getResources(), dp) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system resource is not found.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
