package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager whose span count is however many columns of the given width fit in the
 * available space.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean spanCountDirty = true;

    /**
     * Starts with a span count of 1; the real span count is computed
     * from the column width on the first layout with a known size.
     */
    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        spanCountDirty = true;
        // Non-positive widths fall back to 48dp before being stored.
        columnWidth = resolveColumnWidth(context, columnWidth);
        setColumnWidth(columnWidth);
    }

    public GridAutofitLayoutManager(Context context, int columnWidth,
                                    int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);

        spanCountDirty = true;
        columnWidth = resolveColumnWidth(context, columnWidth);
        setColumnWidth(columnWidth);
    }

    /**
     * Sets the desired column width for items in the grid
     * @param columnWidth The desired column width for items in the grid
     */
    public void setColumnWidth(int columnWidth) {

        // Zero, negative or unchanged widths are ignored and do not mark the span count for
        // recomputation.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            spanCountDirty = true;
        }
    }


    /**
     * unit is a TypedValue complex unit. For example, COMPLEX_UNIT_DIP with 100 gives 200 px at
     * density 2.
     */
    public GridAutofitLayoutManager(Context context, int unit, int columnWidth) {
        super(context, 1);
        spanCountDirty = true;
        columnWidth = (int) TypedValue.applyDimension(unit, columnWidth, context.getResources().getDisplayMetrics());
        columnWidth = resolveColumnWidth(context, columnWidth);
        setColumnWidth(columnWidth);
    }

    /**
     * When the desired column width was not specified explicitly (or it was invalidly specified)
     * a default of 48dp is used.
     * @param columnWidth the desired column width
     * @return the actual column width to be used
     */
    private int resolveColumnWidth(Context context, int columnWidth) {
        if(columnWidth <= 0) {
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();

        // Recompute the span count once the size is known.
        if (spanCountDirty) {
            // Skipped until the view has a size, so the first layout runs with span count 1.
            if (columnWidth > 0 && width > 0 && height > 0) {
                // Uses the width without horizontal padding for vertical grids, or the height
                // without vertical padding otherwise, at least 1. For example, (1080 - 40) / 240 =
                // 4 columns.
                setSpanCount(Math.max(1, (getOrientation() == VERTICAL ? (width
                        - getPaddingRight() - getPaddingLeft()) : (height
                        - getPaddingTop() - getPaddingBottom()))
                        / columnWidth));
                spanCountDirty = false;
            }
        }
        super.onLayoutChildren(recycler, state);
    }

}
