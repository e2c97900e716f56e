/*
 * Gives the adapter's last item a bottom offset equal to what DisplayUtils.dip2px returns for
 * 20.0F, and every other item a bottom offset of 0, so the extra gap appears only below the end of
 * the list.
 */
package com.lorlanex.android.platform.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 为 RecyclerView 最后一项添加底部间距
 */
public class LastItemMarginDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {

        if (view == null || parent == null) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        // A view with no adapter position leaves outRect as it was passed in.
        int childPosition = parent.getChildAdapterPosition(view);
        if (RecyclerView.NO_POSITION == childPosition) {
            return;
        }

        // With 8 items, only position 7 gets the gap.
        if (childPosition == adapter.getItemCount() - 1) {
            outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 20.0F);
        } else {
            outRect.bottom = 0;
        }
    }
}
