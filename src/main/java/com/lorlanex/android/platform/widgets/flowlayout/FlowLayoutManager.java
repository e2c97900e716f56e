package com.lorlanex.android.platform.widgets.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的流式布局：从左到右排列，放不下时换行；列表高度随内容（不滚动）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the RecyclerView take its size from the laid-out rows, so a
        // wrap_content height follows the content.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts over: all views are scrapped, and then every item is laid out again.
        detachAndScrapAttachedViews(recycler);
        // Pre-layout returns with no views attached.
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Decorated sizes include the ItemDecoration offsets, such as SpaceItemDecoration's
            // right and bottom space.
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Same wrap rule as FlowLayout: the first item on a line never wraps, even when it is
            // wider than the line.
            if (left > getPaddingLeft() && left + width > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
