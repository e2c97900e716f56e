package com.lorlanex.android.tiku.ui.home.index.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页推荐活动网格的左右间隔，中间的 item 依据上一个 item 的右间隔计算
 */
public class HomeRecommendActivityGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;
    private final int containerWidth;

    private final int columnPadding;
    private int lastSpacing = 0;
    private final static String TAG = "HomeRecommendActivityGr";

    public HomeRecommendActivityGridItemDecoration(int edgeSpacing, int containerWidth, int columnPadding) {
        this.edgeSpacing = edgeSpacing;
        this.containerWidth = containerWidth;
        this.columnPadding = columnPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            // The first column fixes the right gap that the next middle column builds on.
            if (column == 0) {
                lastSpacing = containerWidth - columnPadding - edgeSpacing;
                outRect.set(edgeSpacing, 0, lastSpacing, 0);
            } else if (column == spanCount - 1) {
                int spacing = containerWidth - columnPadding - edgeSpacing;
                outRect.set(spacing, 0, edgeSpacing, 0);
            } else {
                // Rebuilds the right gap of the previous column from the first column, so the
                // result does not depend on the order in which items are measured.
                lastSpacing = containerWidth - columnPadding - edgeSpacing;
                for (int i = 1; i < column; i++) {
                    lastSpacing = containerWidth - columnPadding - (edgeSpacing - lastSpacing);
                }
                int spacing = (edgeSpacing - lastSpacing) ;
                lastSpacing = containerWidth - columnPadding - spacing;
                outRect.set(spacing, 0, lastSpacing, 0);
            }
            Log.i(TAG, "getItemOffsets: " + position + "/" + outRect);
        }
    }
}
