package com.lorlanex.android.platform.widgets.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式列表的间距：每项右边和下边各留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // No left or top offset is set. The first row and column sit against the padding, and the
        // last item in each line still gets trailing space.
        outRect.right = space;
        outRect.bottom = space;
    }
}
