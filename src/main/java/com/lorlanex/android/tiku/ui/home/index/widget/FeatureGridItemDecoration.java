/*
 * Sets item gaps for a course grid from the parent's current size. The right gap spreads the width
 * that the columns leave over across the gaps between columns. The top gap goes on every second
 * adapter position (1, 3, 5…) and equals half the parent height minus verticalOffset. Both values
 * are read from parent.getWidth() and getHeight(), so they are only meaningful once the
 * RecyclerView has been laid out.
 */
package com.lorlanex.android.tiku.ui.home.index.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 精品课程视图分割线样式设置
 */
public class FeatureGridItemDecoration extends RecyclerView.ItemDecoration {
    private int columns;
    private int itemWidth;
    private int verticalOffset;

    public FeatureGridItemDecoration(int columns, int itemWidth, int verticalOffset) {
        this.columns = columns;
        this.itemWidth = itemWidth;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        // Example for the right gap: a 1000 px parent with 3 columns of 300 px gives (1000 − 900)
        // / 2 = 50 px. With a single column there is no right gap.
        int itemPosition = parent.getChildAdapterPosition(view);

        // item 之间水平间隔，根据 columns 分开，根据 parent 的宽度去计算比较适配
        int horizontalSpace = columns > 1 ? (parent.getWidth() - itemWidth * columns) / (columns - 1) : 0;
        // item 之间垂直间隔，目前的逻辑暂时只考虑 2 列切排列的间隔关系
        int verticalSpace= parent.getHeight() / 2 - verticalOffset;

        // 针对 columns = 2，处理垂直间隔
        if ((itemPosition + 1) % 2 == 0) {
            // Add top margin only for even children
            outRect.top = verticalSpace;
        }

        // 针对 columns > 1 的情况，处理水平间隔
        if (columns > 1) {
            // Up to 4 items, every item gets the right gap; above 4, the tail is left without it.
            if (count > 4) {
                // Example: 6 items give positions 0–3 the gap, but not 4 or 5. 7 items give
                // positions 0–5 the gap, but not 6.
                if (count % 2 == 0) {
                    // 偶数个时，最后两个不加右间隔
                    if (itemPosition < count - 2) {
                        outRect.right = horizontalSpace;
                    }
                } else {
                    // 奇数个时，最后一个不加右间隔
                    if(itemPosition < count - 1){
                        outRect.right = horizontalSpace;
                    }
                }

            } else {
                outRect.right = horizontalSpace;
            }
        }
    }
}
