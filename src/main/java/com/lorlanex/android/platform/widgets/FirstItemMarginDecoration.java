/*
 * Item decoration that puts a 20 dp gap above the item at adapter position 0 and no gap above any
 * other item.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class FirstItemMarginDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (view == null || parent == null) {
            return;
        }
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, like lists without an adapter, are left with whatever
        // offsets outRect already holds.
        if (RecyclerView.NO_POSITION == position) {
            return;
        }
        if (position == 0) {
            outRect.top = DisplayUtils.dip2px(parent.getContext(), 20.0F);
        } else {
            outRect.top = 0;
        }
    }


}
