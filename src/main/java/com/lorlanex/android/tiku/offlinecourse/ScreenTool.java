package com.lorlanex.android.tiku.offlinecourse;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion.
 */
public class ScreenTool {

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height are for the current orientation, so they swap when the screen rotates.
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, at
        // density 1.5, 10 dp gives 15 and 3 dp gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public static class ScreenSize {
        public final int width;
        public final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
