package com.ixlelor.tools;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtils2 {

    private DisplayUtils2() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
