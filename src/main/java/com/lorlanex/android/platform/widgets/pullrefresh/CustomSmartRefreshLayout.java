/*
 * Extends SmartRefreshLayout with two changes: an animation-only auto refresh with fixed
 * arguments, and a fling hook that, above a velocity of 300, hides the bottom no-more view of an
 * enclosing HqwxRefreshLayout before the normal bounce runs.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自定义刷新控件
 */

public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    private int categoryId;

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        // Starts with no delay, runs for mReboundDuration with a drag rate of 1.1, and sets the
        // animation-only flag.
        return autoRefresh(0, mReboundDuration, 1.1f, true);
    }

    /**
     * 速度较大时隐藏父布局底部的“没有更多”视图
     */
    @Override
    protected void animSpinnerBounce(float velocity) {
        if (velocity > 300f && this.getParent() != null) {
            if (this.getParent() != null && this.getParent() instanceof HqwxRefreshLayout) {
                ((HqwxRefreshLayout) this.getParent()).hideBottomNoMore();
            }
        }
        super.animSpinnerBounce(velocity);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
