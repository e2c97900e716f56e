/*
 * Smooth-scrolls a RecyclerView so the target item stops aligned with the top edge of the list
 * instead of the nearest edge.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 置顶
 */
public class TopLinearSmoothScroller extends LinearSmoothScroller {

    public TopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
