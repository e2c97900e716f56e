/*
 * Item decoration for GridLayoutManager grids that puts horizontal spacing only between columns
 * and vertical spacing above every row except the first. The outer edges get nothing.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HQGridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    public HQGridSpacesItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int totalSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int childPos = parent.getChildAdapterPosition(view);
            int spanIndex = childPos % totalSpanCount;
            // With horizontal spacing 10 and 2 columns, column 0 gets left 0 and right 5, and
            // column 1 gets left 5 and right 0, so the gap between them is 10.
            outRect.left = spanIndex * horizontalSpacing / totalSpanCount;
            outRect.right = horizontalSpacing - ((spanIndex + 1) * horizontalSpacing / totalSpanCount);
            if (childPos >= totalSpanCount) {
                outRect.top = verticalSpacing;
            }
        }

    }
}
