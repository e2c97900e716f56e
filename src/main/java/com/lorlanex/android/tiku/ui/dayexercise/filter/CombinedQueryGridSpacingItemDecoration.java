/*
 * Sets per-row offsets for the filter grid. Headers get a 16dp left inset plus spacing above and
 * below. Options get spacing below and a left inset chosen by their index in their group.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class CombinedQueryGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public CombinedQueryGridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Requires the RecyclerView's adapter to be a BaseGroupRecyclerAdapter.
        BaseGroupRecyclerAdapter adapter = (BaseGroupRecyclerAdapter) parent.getAdapter();
        Visitable visitable = adapter.getItem(position);
        if (visitable.type() == ListGroup.ITEM_TYPE) {
            outRect.left = DisplayUtils.dp2px(parent.getContext(), 16);;
            outRect.bottom = spacing;
            outRect.top = spacing;
        } else if (visitable.type() == ListGroupItem.ITEM_TYPE) {
            ListGroupItem item = (ListGroupItem) visitable;
            int column = adapter.getPositionInParentGroup(position);
            int columnInSpan = column % this.spanCount;
            // This local spanCount hides the field and holds the index modulo 4: index 4 gives 0
            // and a 16dp inset, while index 5 gives 1 and a 7dp inset.
            int spanCount = column % 4 ;

            // the first item of each row of four gets the wider left margin
            if (spanCount == 0) {
                outRect.left = DisplayUtils.dp2px(parent.getContext(), 16);;
            } else {
                outRect.left = DisplayUtils.dp2px(parent.getContext(), 7);
            }
            outRect.bottom = spacing;
        }

    }
}
