/*
 * A CoordinatorLayout whose touch interception can be switched off at runtime. While it is
 * disabled, every touch gesture passes to the children instead of being claimed by the layout or
 * its behaviors.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    /**
     * Starts true, so the layout behaves like a plain CoordinatorLayout until
     * setInterceptTouchEvent(false) is called.
     */
    private boolean intercept = true;

    public CustomCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setInterceptTouchEvent(boolean intercept) {
        this.intercept = intercept;
    }
}
