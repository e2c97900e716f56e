/*
 * Draws a drawable divider after each RecyclerView child: a horizontal line under each item for
 * VERTICAL lists, and a vertical line at the right edge of each item for HORIZONTAL ones.
 * getItemOffsets reserves the divider's intrinsic height or width at the bottom or right of every
 * item. onDraw then paints the divider inside that reserved strip, behind the items. The fullWidth
 * flag chooses between spanning the item's own extent and spanning the whole list within its
 * padding.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private static final int[] ATTRS = { android.R.attr.listDivider };

    private static final String TAG = "DividerItem";

    /**
     * getItemOffsets and onDraw both check this for null, and then reserve or draw nothing.
     */
    protected Drawable divider;

    protected int orientation;

    private final Rect bounds = new Rect();

    /**
     * When true, each divider spans only its item's own top–bottom or left–right extent; when
     * false, it spans the whole list, inside the padding if the list clips to it. The constructors
     * without this flag leave it false.
     */
    private boolean fullWidth = false;

    /**
     * Default divider will be used
     * @param context
     * @param orientation
     */
    public MyDividerItemDecoration(Context context, int orientation) {
        // Uses the library's shared divider shape; setOrientation runs here so an invalid
        // orientation fails at construction.
        divider = ContextCompat.getDrawable(context,R.drawable.platform_shape_list_divider);
        setOrientation(orientation);
    }

    /**
     * Default divider will be used
     * @param context
     * @param orientation
     * @param fullWidth
     */
    public MyDividerItemDecoration(Context context, int orientation, boolean fullWidth) {
        divider = ContextCompat.getDrawable(context, R.drawable.platform_shape_list_divider);
        setOrientation(orientation);
        this.fullWidth = fullWidth;
    }

    /**
     * Custom divider will be used
     * @param context
     * @param orientation
     * @param resId
     */
    public MyDividerItemDecoration(Context context, int orientation, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
        setOrientation(orientation);
    }

    /**
     * Custom divider will be used
     * @param context
     * @param orientation
     */
    public MyDividerItemDecoration(Context context, int orientation, int resId, boolean fullWidth) {
        divider = ContextCompat.getDrawable(context, resId);
        setOrientation(orientation);
        this.fullWidth = fullWidth;
    }

    /**
     * Sets the orientation for this divider. Should be either
     * {@link #HORIZONTAL} or {@link #VERTICAL}.
     *
     * @param orientation the divider orientation. Should be either
     *            {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Any value other than LinearLayout's two orientation constants is rejected.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Every item, the last included, gets space equal to the divider's intrinsic size at its
        // bottom (VERTICAL) or its right (HORIZONTAL).
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so a divider is painted beneath any item that
        // overlaps it; without a layout manager nothing is drawn.
        if (parent.getLayoutManager() != null) {
            if(divider == null) {
                return;
            }
            if (orientation == VERTICAL) {
                drawHorizontalDivider(c, parent);
            } else {
                drawVerticalDivider(c, parent);
            }
        }
    }

    /**
     * Used for HORIZONTAL lists: draws a vertical strip at the right edge of each child's
     * decorated bounds.
     */
    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        // When the list clips to its padding, the canvas clip keeps dividers out of the padding,
        // and the save/restore pair stops that clip from carrying over to later drawing.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation keeps the divider with a child that is moving in an
            // animation. Example: a decorated right edge of 300 and a 2px wide divider give
            // 298–300, the strip that getItemOffsets reserved.
            final int dividerRight = bounds.right + Math.round(child.getTranslationX());
            final int dividerLeft = dividerRight - divider.getIntrinsicWidth();

            if (fullWidth) {
                divider.setBounds(dividerLeft, child.getTop(), dividerRight, child.getBottom());
            } else {
                divider.setBounds(dividerLeft, top, dividerRight, bottom);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Used for VERTICAL lists; mirrors drawVerticalDivider along the other axis.
     */
    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Example: a decorated bottom of 200 and a 2px divider draw 198–200. The decorated
            // bounds include the bottom offset, so this strip is the space getItemOffsets added.
            final int dividerBottom = bounds.bottom + Math.round(child.getTranslationY());
            final int dividerTop = dividerBottom - divider.getIntrinsicHeight();

            if (fullWidth) {
                divider.setBounds(child.getLeft(), dividerTop, child.getRight(), dividerBottom);
            } else {
                divider.setBounds(left, dividerTop, right, dividerBottom);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public void setDivider(@NonNull Drawable divider) {
        // The annotation only marks intent, and this check also rejects null at runtime; the
        // method does not request a redraw itself.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = divider;
    }
}
