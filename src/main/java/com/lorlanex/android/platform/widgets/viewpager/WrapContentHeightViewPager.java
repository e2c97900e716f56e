/*
 * Sizes the pager to its tallest child so unselected pages get the same height as the selected
 * one: children are measured at the pager's width with an unconstrained height, and the maximum
 * goes to the base measure as an exact height.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.platform.widgets.HackyViewPager;

/**
 * Render unselected child has same height with selected
 */
public class WrapContentHeightViewPager extends HackyViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(this.getChildCount() > 0) {
            try {
                int height = 0;
                // Every current child takes part, decor views included; pages not yet instantiated
                // do not.
                for(int i = 0; i < this.getChildCount(); i++) {
                    View child = this.getChildAt(i);
                    int itemHeight = 0;
                    // itemHeight is always 0, which UNSPECIFIED treats as no limit rather than a
                    // zero height.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if(h > height) {
                        height = h;
                    }
                }

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } catch (Exception e) {
                // A failure while measuring leaves the incoming height spec unchanged.
                e.printStackTrace();
            }

        }
        // With no children the original spec is used.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
