/*
 * Estimates how far a staggered grid has scrolled vertically and flags when that estimate passes a
 * target offset. The estimate adds the cached heights of items above the first visible item to how
 * far that item sits above the top. getScrollOffset both computes the offset and updates
 * offsetReached, so isOffsetReached reflects the latest call. reset clears the anchor and the flag
 * but keeps the cached heights.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用viewholder的高度来计算偏移量
 */
public class OffsetStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Height per adapter position, filled as the grid scrolls; an absent or 0 entry counts as
     * unknown and is overwritten.
     */
    private Map<Integer, Integer> itemHeights = new HashMap<>();

    /**
     * 第一个不占据整行的 item 的位置
     */
    private int anchorPosition = -1;

    /**
     * Pixel offset compared against in getScrollOffset; it stays -1 with the context constructor,
     * so any offset of -1 or more counts as reached.
     */
    private int targetOffset = -1;

    private boolean offsetReached = false;

    /**
     * Returns 0 with no children, and also when any exception is thrown during the estimate,
     * because the catch discards it and falls through to dy.
     */
    public int getScrollOffset() {
        final int dy = 0;
        final int childCount = getChildCount();
        if (childCount == 0) {
            return 0;
        }
        try {
            offsetReached = false;
            int[] firstVisibleItems = findFirstVisibleItemPositions(null);
            if(firstVisibleItems != null && firstVisibleItems.length > 0) {
                int minPosition = firstVisibleItems[0];

                View firstVisibleChild = findViewByPosition(minPosition);

                if((itemHeights.get(minPosition) == null || itemHeights.get(minPosition) == 0) && firstVisibleChild != null) {
                    itemHeights.put(minPosition, firstVisibleChild.getHeight());
                }

                // The estimate starts from the part of the first visible item scrolled above the
                // top; a child at y = -120 contributes 120.
                int offset = -(int) firstVisibleChild.getY();
                // anchorPosition is set once, to the first first-visible item seen that is not
                // full-span, and stays until reset.
                if(anchorPosition < 0) {
                    ViewGroup.LayoutParams layoutParams = firstVisibleChild.getLayoutParams();
                    if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                        boolean fullSpan = lp.isFullSpan();
                        if (!fullSpan && anchorPosition == -1) {
                            anchorPosition = minPosition;
                        }
                    }
                }

                // Once an anchor exists, only positions up to and including it are summed; before
                // that, every earlier position counts.
                for (int i = 0; i < minPosition; i++) {
                    if (anchorPosition == -1 || i <= anchorPosition) {
                        // 未记录高度的 item 以第一个可见 item 的高度估算
                        if (null == itemHeights.get(i) || itemHeights.get(i) == 0) {
                            itemHeights.put(i, findViewByPosition(minPosition).getHeight());
                        }

                        int height = itemHeights.get(i) == null ? 0 : itemHeights.get(i);
                        offset += height;
                    }

                }

                offsetReached = offset >= targetOffset;
                if (targetOffset > offset) {
                    if(anchorPosition >= 0 && itemHeights.get(anchorPosition) != null && itemHeights.get(anchorPosition) > 0) {
                        // With the anchor height known, the target counts as reached once enough
                        // positions lie past the anchor, using integer division: anchor 2, height
                        // 300, target 2000 and offset 800 give 2 + 1200/300/2 = 4, so minPosition
                        // 4 or more sets the flag.
                        offsetReached = minPosition >= anchorPosition + (targetOffset - offset) / itemHeights.get(anchorPosition) / 2;
                    } else {
                        offsetReached = false;
                    }
                } else {
                    offsetReached = true;
                }

                return offset;
            }
        } catch (Exception e) {
        }
        return dy;
    }

    public boolean isOffsetReached() {
        return offsetReached;
    }

    public void reset(){
        this.offsetReached = false;
        this.anchorPosition = -1;
        this.scrollOffsetBase = 0;
    }

    int pendingOffset;

    int scrollOffsetBase;

    public OffsetStaggeredGridLayoutManager(Context context, AttributeSet attrs, int spanCount, int orientation) {
        super(context, attrs, spanCount, orientation);
    }

    public OffsetStaggeredGridLayoutManager(int targetOffset, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.targetOffset = targetOffset;
    }


    public void onPositionChanged(int position) {

    }

}
