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

            // The first item fixes the right gap that the next middle item builds on.
            if (position == 0) {
                lastSpacing = containerWidth - columnPadding - edgeSpacing;
                outRect.set(edgeSpacing, 0, lastSpacing, 0);
            } else if (position == spanCount - 1) {
                int spacing = containerWidth - columnPadding - edgeSpacing;
                outRect.set(spacing, 0, edgeSpacing, 0);
            } else {
                // Depends on lastSpacing from the previous call, so results rely on items being
                // measured in order; position % spanCount is not used, so later rows also fall
                // here.
                int spacing = (edgeSpacing - lastSpacing) ;
                lastSpacing = containerWidth - columnPadding - spacing;
                outRect.set(spacing, 0, lastSpacing, 0);
            }
            Log.i(TAG, "getItemOffsets: " + position + "/" + outRect);
        }
    }
}
