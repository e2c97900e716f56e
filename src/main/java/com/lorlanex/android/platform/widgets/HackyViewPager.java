/*
 * A ViewPager that catches exceptions thrown by the base class while measuring or handling touch
 * and hover events, logs them and carries on. Two XML attributes can turn off swiping and smooth
 * page changes. With swiping off the pager ignores touches entirely, and with smooth scrolling off
 * every setCurrentItem call jumps straight to the page.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.R;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        // With null attributes, obtainStyledAttributes returns the defaults, so both flags end up
        // true.
        this(context, null);
    }

    /**
     * Field initialisers run before the constructor body, which then overwrites both flags from
     * the attributes.
     */
    private boolean smoothScrollEnabled;
    private boolean swipeEnabled = true;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HackyViewPager);
        smoothScrollEnabled = a.getBoolean(R.styleable.HackyViewPager_enable_smooth_scroll, true);
        swipeEnabled = a.getBoolean(R.styleable.HackyViewPager_enable_swipe_scroll, true);
        a.recycle();
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        try {
            return super.onInterceptHoverEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            // Returning false leaves touch events to the child pages instead of letting the pager
            // take over a drag.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean internalError = false;

        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
            internalError = true;
        }

        // retry once if the first measure failed
        if (internalError) {
            try {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (!smoothScrollEnabled) {
            // With smooth scrolling disabled, a page change always jumps, even when a caller asks
            // for smooth scrolling through the two-argument form.
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(final int item, final boolean smoothScroll) {
        if (!smoothScrollEnabled) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

}
