package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Container of one guide page: it covers the page below, so taps that its children do not take
 * stay inside the guide.
 */
public class GuideLayout extends FrameLayout {

    public GuideLayout(Context context) {
        super(context);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this layout, so views under the guide
        // never get it; children still get touches first.
        super.onTouchEvent(event);
        return true;
    }
}
