/*
 * Draws the timeline beside the auditing list and reserves room for it. getItemOffsets indents
 * title and live rows to free a left gutter. onDrawOver then paints, at fixed x positions in that
 * gutter, a solid vertical drawable beside each title row and a dashed line beside live rows. How
 * far each dashed line reaches comes from the group fields that MySubscribeFragment writes into
 * every LiveAuditorItemModel, so those fields need to be set before the list draws.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;

import org.jetbrains.annotations.NotNull;

public class LiveAuditorItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 8dp gap kept above a live row; the dashed line also starts this far above a row's top.
     */
    private int topGap;
    /**
     * 16dp; used as the top offset of title rows, as the right offset of every row, and as the
     * downward reach of a single-row group's line.
     */
    private int bottomGap;
    /**
     * Left indent of every row, which leaves the gutter the timeline is drawn in.
     */
    private int leftOffset;
    private int dividerLeft;  // 竖线图片位置

    /**
     * 3dp; trims the title drawable at both ends and sets both the dash and the gap length of the
     * dashed line.
     */
    private int itemInset;
    /**
     * 竖线位置
     */
    private int lineX;
    /**
     * Drawn beside each title row at its own intrinsic width.
     */
    private Drawable verticalLineDrawable;
    private Drawable dividerDrawable;
    private Context context;


    /**
     * Shared by every row's line; it is reset before each use so segments from earlier rows are
     * not drawn again.
     */
    private final Path linePath;
    private final Paint linePaint;

    public LiveAuditorItemDecoration(Context context) {
        itemInset = DisplayUtils.dp2px(context, 3.0F);
        topGap = DisplayUtils.dp2px(context, 8.0F);
        /**初始化竖线左边距*/
        dividerLeft = DisplayUtils.dp2px(context, 13.0F);

        lineX = DisplayUtils.dp2px(context, 14.0F);
        bottomGap = DisplayUtils.dp2px(context, 16.0F);
        leftOffset = DisplayUtils.dp2px(context, 24.0F);

        verticalLineDrawable = context.getResources().getDrawable(R.drawable.shape_live_auditorium_vertical_line);
        dividerDrawable = context.getResources().getDrawable(R.drawable.live_auditorium_vertical_divider);

        this.context = context;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DisplayUtils.dp2px(context, 1.0F));
        linePaint.setColor(Color.parseColor("#CFCFCF"));
        linePath = new Path();
        // Dash intervals {3dp, 3dp}: 3dp drawn, then 3dp skipped, starting at a phase of 1px.
        linePaint.setPathEffect(new DashPathEffect(new float[]{itemInset, itemInset}, 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no adapter the method returns without touching outRect.
        if (null == parent || null == parent.getAdapter()) return;
        int position = parent.getChildAdapterPosition(view);
        int itemViewType = parent.getAdapter().getItemViewType(position);
        if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE) {
            // The order is left, top, right, bottom, so live rows get 24dp, 8dp, 16dp and 0.
            outRect.set(leftOffset, topGap, bottomGap, 0);
        } else if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_TITLE) {
            // Title rows sit 16dp below the row above; their left and right offsets match live
            // rows.
            outRect.set(leftOffset, bottomGap, bottomGap, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Drawing over the children keeps the timeline on top of the row views; the visible
        // children are visited in layout order.
        int childCount = parent.getChildCount();
        // This is local to one draw pass and starts at 0 each time. Once a row draws through the
        // scroll branch, it holds the current first visible position, so later rows in the same
        // pass fail that branch's test.
        int firstVisiblePosition = 0;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getTop();
            int bottom = child.getBottom();
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Any other adapter type stops all drawing, because the group fields are read from
            // this adapter's items.
            if (null == adapter || !(adapter instanceof LiveAuditorAdapter)) break;
            LiveAuditorAdapter exAdapter = (LiveAuditorAdapter) adapter;
            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_TITLE) {
                // Title rows get the solid drawable at x = 13dp, trimmed by 3dp at the top and
                // bottom.
                verticalLineDrawable.setBounds(dividerLeft, top + itemInset, verticalLineDrawable.getIntrinsicWidth() + dividerLeft, bottom - itemInset);
                verticalLineDrawable.draw(canvas);
            } else if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE) {
                Visitable tempVisitable = exAdapter.getItem(position);
                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                    // Adapter position of the first partly visible row, used to tell that the list
                    // has scrolled.
                    int newFirstPos = layoutManager.findFirstVisibleItemPosition();
                    if (tempVisitable instanceof LiveAuditorItemModel) {
                        LiveAuditorItemModel model = (LiveAuditorItemModel) tempVisitable;
                        int groupCount = model.getGroupCount();
                        int indexInGroup = model.getIndexInGroup();
                        // indexInGroup holds the number of rows in the group. With a value of 1
                        // the row is alone, so its line spans only this row, from 8dp above it to
                        // 16dp below it.
                        if (indexInGroup == 1) {
                            linePath.reset();
                            int bottom2 = bottom + bottomGap;
                            int top2 = top - topGap;
                            linePath.moveTo(lineX, top2);
                            linePath.lineTo(lineX, bottom2);
                            canvas.drawPath(linePath, linePaint);
                        } else if (groupCount == 0 || firstVisiblePosition != newFirstPos && newFirstPos >= 2) {
                            firstVisiblePosition = newFirstPos;
                            linePath.reset();
                            int items = bottom - top + topGap;//一个条目的高度加间距
                            DisplayUtils.px2dp(items);
                            // groupIndexMax becomes the number of rows from this one to the
                            // group's end, counting this one. For example, with three 100px rows
                            // at density 3, items = 100 + 24 = 124. The leading row (groupCount 0,
                            // indexInGroup 3) gets groupIndexMax 3 and finalBottom = top + 372, so
                            // the line runs from top - 24 to top + 396.
                            int groupIndexMax = indexInGroup;
                            if (groupCount != 0) {
                                groupIndexMax -= groupCount;
                            }
                            int finalBottom = top + items * groupIndexMax;
                            int itemCount = adapter.getItemCount();
                            int top2 = top - topGap; //线的起点上移一点
                            int bottom2 = finalBottom + topGap; //线的终点下移一点
                            linePath.moveTo(lineX, top2);
                            linePath.lineTo(lineX, bottom2);
                            canvas.drawPath(linePath, linePaint);
                        }
                    }
                }
            }
        }
    }
}
