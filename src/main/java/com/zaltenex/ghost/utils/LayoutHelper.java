package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout size in pixels; the view must already have layout params.
 */
public class LayoutHelper {

    public static void setHeight(View view, int height) {
        // Throws NullPointerException if the view has no params yet, e.g. before it is added to a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // setLayoutParams is what makes the new size trigger a layout pass.
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Same as setSize.
     */
    public static void setLayoutSize(View view, int width, int height) {
        setSize(view, width, height);
    }
}
