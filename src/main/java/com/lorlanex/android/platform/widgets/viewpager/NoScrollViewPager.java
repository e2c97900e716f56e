/*
 * Blocks swiping by hand: while swipeEnabled2 is false, which no shown code changes, the pager
 * neither intercepts nor handles touch events, so pages change only through setCurrentItem.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.HackyViewPager;

public class NoScrollViewPager extends HackyViewPager {

    private boolean swipeEnabled2 = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled2)
            return super.onInterceptTouchEvent(ev);
        // Returning false leaves the touch stream to the child views inside the pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (swipeEnabled2)
            return super.onTouchEvent(e);
        // Declining the gesture means ViewPager's own drag and fling handling never runs.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
