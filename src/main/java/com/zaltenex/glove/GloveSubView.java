package com.zaltenex.glove;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One drawing surface inside a GloveView. getNativeView is the handle the native whiteboard
 * engine draws into; without the native renderer (this is a plain stand-in) it is 0.
 */
public class GloveSubView extends View {

    public GloveSubView(Context context) {
        super(context);
    }

    public long getNativeView() {
        // 0 here means no handle to draw into.
        return 0L;
    }

    public void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is added to a parent it has no params, so new ones are made and the size
        // still applies.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}
