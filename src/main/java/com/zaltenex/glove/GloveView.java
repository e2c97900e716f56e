package com.zaltenex.glove;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Host view of the whiteboard drawing surface. The strokes are drawn by the native whiteboard
 * engine (libhqwxwhiteboard) through the sub views' handles; this plain stand-in for its GL
 * renderer only holds the sub views, their visibility and whether touches reach them.
 */
public class GloveView extends FrameLayout {

    private boolean touchEnable = true;

    public GloveView(Context context) {
        super(context);
    }

    public GloveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a drawing surface of the given size at (left, top).
     */
    public GloveSubView createSubView(int left, int top, int width, int height) {
        GloveSubView subView = new GloveSubView(getContext());
        // FrameLayout's default gravity is top-start, so the margins place the surface at (left,
        // top).
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        addView(subView, params);
        return subView;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touchEnable is false, this view and all its surfaces get no touches, and the event
        // counts as unhandled.
        return touchEnable && super.dispatchTouchEvent(ev);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the layout space and the surfaces' sizes, unlike GONE.
        setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        // This removes every surface; handles returned by createSubView are no longer on screen.
        removeAllViews();
    }
}
