package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用viewholder的高度来计算偏移量: a vertical list whose scroll offset is the real distance in
 * pixels, summed from the heights of the items above, so lists of rows of different heights
 * report it exactly.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final RecyclerView recyclerView;

    /**
     * Heights keyed by adapter position, recorded each time an item is laid out.
     */
    private final Map<Integer, Integer> itemHeights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context, RecyclerView recyclerView) {
        super(context, VERTICAL, false);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                itemHeights.put(getPosition(child), child.getHeight());
            }
        }
    }

    @Override
    public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom);
        itemHeights.put(getPosition(child), child.getHeight());
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int firstPosition = findFirstVisibleItemPosition();
        View firstChild = firstPosition == RecyclerView.NO_POSITION ? null : findViewByPosition(firstPosition);
        if (firstChild == null) {
            return 0;
        }
        int offset = recyclerView.getPaddingTop() - firstChild.getTop();
        for (int i = 0; i < firstPosition; i++) {
            Integer height = itemHeights.get(i);
            offset += height == null ? firstChild.getHeight() : height;
        }
        return offset;
    }
}
