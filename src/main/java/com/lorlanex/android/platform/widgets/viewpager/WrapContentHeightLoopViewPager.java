/*
 * Makes a LoopViewPager as tall as its tallest attached child: each child is measured at the
 * pager's width spec with no height limit, and the largest height becomes an exact height spec for
 * the normal measure.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightLoopViewPager extends LoopViewPager {
    public WrapContentHeightLoopViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without children the incoming spec passes through unchanged; only pages already added
        // count, so the height can change as pages are created and destroyed.
        if(this.getChildCount() > 0) {
            try {
                int height = 0;
                // 取所有子View中最大的高度
                for(int i = 0; i < this.getChildCount(); i++) {
                    View child = this.getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if(h > height) {
                        height = h;
                    }
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } catch (Exception exception) {
                // On an exception the original height spec is kept.
                exception.printStackTrace();
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public WrapContentHeightLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
