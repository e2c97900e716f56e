/*
 * Item decoration that spaces the items of a GridLayoutManager evenly, either with spacing on the
 * outer edges as well or only between items. Under any other layout manager it sets no offsets.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private final boolean includeEdge;

    /**
     * @param spacing space between items
     * @param includeEdge whether the outer edges get spacing too
     */
    public GridSpacesItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int totalSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int childPos = parent.getChildAdapterPosition(view);
            // The column is taken as position modulo span count, which matches the real column
            // only when every item spans one column.
            int spanIndex = childPos % totalSpanCount;
            if (includeEdge) {
                // spacing on the outer edges and between items
                outRect.left = spacing - spanIndex * spacing / totalSpanCount;
                outRect.right = (spanIndex + 1) * spacing / totalSpanCount;
                if (childPos < totalSpanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // spacing only between items
                outRect.left = spanIndex * spacing / totalSpanCount;
                // With spacing 12 and 3 columns, lefts are 0, 4, 8 and rights are 8, 4, 0, so
                // inner gaps are 12 and the edges 0. Only rows after the first get top spacing,
                // and none get bottom spacing.
                outRect.right = spacing - (spanIndex + 1) * spacing / totalSpanCount;
                if (childPos >= totalSpanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
