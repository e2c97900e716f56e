package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Places a view by size and top-left margins inside its parent.
 */
public class LayoutUtils {

    /**
     * Argument order is top before left.
     */
    public static void setViewLayout(View view, int width, int height, int top, int left) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view without params gets margin params, so top and left are applied as well.
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        // Other params types receive only the size; top and left are dropped.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin = top;
            margins.leftMargin = left;
        }
        view.setLayoutParams(params);
    }
}
