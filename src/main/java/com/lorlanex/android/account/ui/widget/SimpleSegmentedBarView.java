/*
 * Custom view that draws a horizontal bar split into equal segments separated by gaps, each filled
 * with its segment's selected or normal color. The height is barHeight plus vertical padding, with
 * a default of 24dp and an override from XML or setBarHeight. The width comes from the parent's
 * measure spec, because the desired width is only the padding. onDraw walks the segment list in
 * order, and drawSegment computes each segment's rectangle inside the content area, rounding the
 * outer ends of the first and last segments into semicircle caps. Setters store a new value and
 * then request both a redraw and a layout.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.account.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.List;

public class SimpleSegmentedBarView extends View {

    private int barHeight;
    private int gapWidth;
    /**
     * Held by reference; a null or empty list draws nothing.
     */
    private List<SimpleSegment> segments;
    private String text;
    private Paint paint;

    /**
     * Reused for every segment so middle segments allocate nothing during onDraw.
     */
    private Rect barRect;
    private RectF barRectF;
    /**
     * Set to half the bar height each time an end segment is drawn.
     */
    private int cornerRadius = 0;

    public SimpleSegmentedBarView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * When attrs is null or an attribute is absent, height falls back to 24dp and the gap to 0;
     * the TypedArray is recycled in finally even if a read throws.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray t = context.getTheme()
                               .obtainStyledAttributes(attrs, R.styleable.SimpleSegmentedBarView,
                                                       0, 0);
        try {
            Resources r = getResources();
            barHeight = t.getDimensionPixelSize(R.styleable.SimpleSegmentedBarView_simple_sbv_bar_height,
                                                DisplayUtils.dp2px(24));
            gapWidth = t.getDimensionPixelSize(R.styleable.SimpleSegmentedBarView_simple_sbv_segment_gap_width,
                                               0);
        }
        finally {
            t.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        barRect = new Rect();
        barRectF = new RectF();
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * The width shared among segments and gaps, with horizontal padding excluded.
     */
    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int segmentsCount = segments == null ? 0 : segments.size();

        if (segmentsCount > 0) {
            for (int i = 0; i < segmentsCount; i++) {
                SimpleSegment segment = segments.get(i);
                drawSegment(canvas, segment, i, segmentsCount);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired width is only the padding, so wrap_content gives no room for segments; the
        // view needs match_parent or a fixed width.
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        // For example, a 24dp bar with 4dp top and bottom padding asks for 32dp of height.
        int desiredHeight = barHeight + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(View.resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
                             View.resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));


    }

    /**
     * A layout is requested as well as a redraw, because the height feeds onMeasure.
     */
    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        invalidate();
        requestLayout();
    }

    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
        requestLayout();
    }

    /**
     * Later in-place edits to the list or its segments are not seen until refresh is called.
     */
    public void setSegments(List<SimpleSegment> segments) {
        this.segments = segments;
        invalidate();
        requestLayout();
    }

    public SimpleSegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    //region Drawing
    private void drawSegment(Canvas canvas, SimpleSegment segment, int position, int segmentsCount) {
        boolean firstSegment;
        boolean lastSegment;
        firstSegment = position == 0;
        lastSegment = position == segmentsCount - 1;
        boolean justOne = firstSegment && lastSegment;

        int barWidth = getContentWidth();
        // Gaps sit only between segments, so n segments share the width plus one extra gap. For
        // example, width 300, gap 6 and 3 segments give 306 / 3 - 6 = 96, with starts at 0, 102
        // and 204 and the last ending at 300. Integer division can leave a few pixels unused on
        // the right.
        int singleSegmentWidth = (barWidth + gapWidth) / segmentsCount - gapWidth;
        int currentSingleSegmentStart = position * (singleSegmentWidth + gapWidth);
        int currentEndPos = currentSingleSegmentStart + singleSegmentWidth;
        // The rectangle spans barHeight from the top padding, so any extra measured height stays
        // empty below the bar.
        barRect.set(getPaddingLeft() + currentSingleSegmentStart,
                    getPaddingTop(),
                    getPaddingLeft() + currentEndPos,
                    getPaddingTop() + barHeight);
        if (segment.isSelected()) {
            paint.setColor(segment.getSelectedColor());
        }
        else {
            paint.setColor(segment.getNormalColor());
        }
        // Only the end segments get rounded corners; middle ones fall through to a plain
        // rectangle.
        if (firstSegment || lastSegment) {
            //Create corners
            cornerRadius = this.barRect.height() / 2;
            barRectF.set(barRect.left, barRect.top, barRect.right, barRect.bottom);

            RectF rectangle = new RectF(this.barRect);
            RectF firstRect = new RectF();
            Path firstPath = new Path();
            Path otherPath = new Path();
            if (justOne) {
                // Radii come in x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners; a lone segment rounds all four, forming a pill.
                float[] r = new float[8];
                r[0] = cornerRadius;
                r[1] = cornerRadius;
                r[2] = cornerRadius;
                r[3] = cornerRadius;
                r[4] = cornerRadius;
                r[5] = cornerRadius;
                r[6] = cornerRadius;
                r[7] = cornerRadius;
                firstPath.addRoundRect(rectangle, r, Path.Direction.CCW);
                canvas.drawPath(firstPath, paint);
            }
            else {
                if (firstSegment) {
                /*
                * prepare a rounded rect of left side circle only
                */
                    float[] firstRectRadii = new float[8];
                    // The first segment rounds only its top-left and bottom-left corners, leaving
                    // the edge that faces the next segment square.
                    firstRectRadii[0] = cornerRadius;
                    firstRectRadii[1] = cornerRadius;

                    firstRectRadii[2] = 0;
                    firstRectRadii[3] = 0;
                    firstRectRadii[4] = 0;
                    firstRectRadii[5] = 0;
                    firstRectRadii[6] = cornerRadius;
                    firstRectRadii[7] = cornerRadius;
                    firstPath.addRoundRect(rectangle, firstRectRadii, Path.Direction.CCW);

                    //fill left side and draw square right side
                    canvas.drawPath(firstPath, paint);
                }
                else if (lastSegment) {
                /*
                * prepare a squared rect of right side of line
                */
                    int currentSingleSegmentStart1 = position * (singleSegmentWidth + gapWidth);
                    int currentEndPos1 = currentSingleSegmentStart1 + singleSegmentWidth;
                    barRect.set(currentSingleSegmentStart1 + getPaddingLeft(),
                                getPaddingTop(),
                                currentEndPos1 + getPaddingLeft(),
                                barHeight + getPaddingTop());

                    RectF rect = new RectF(this.barRect);

                        /* prepare a rounded rect of right side circle only */
                        {
                            float[] others = new float[8];

                            // The last segment rounds only its top-right and bottom-right corners,
                            // leaving the edge that faces the previous segment square.
                            others[0] = 0;
                            others[1] = 0;
                            others[2] = cornerRadius;
                            others[3] = cornerRadius;
                            others[4] = cornerRadius;
                            others[5] = cornerRadius;
                            others[6] = 0;
                            others[7] = 0;
                            otherPath.addRoundRect(rect, others, Path.Direction.CCW);

                        /*
                         * Draw it
                        */
                            canvas.drawPath(otherPath, paint);
                        }
                }
            }
        }
        else {
            // Middle segments are plain rectangles with no rounding.
            canvas.drawRect(barRect, paint);
        }

    }
    //endregion

    public void refresh() {
        // Use after changing the segment list or a segment's colors or selection in place, since
        // those changes trigger no redraw by themselves.
        invalidate();
        requestLayout();
    }


    /**
     * Converts dp to real pixels, according to the screen density.
     *
     * @param dp A number of density-independent pixels.
     * @return The equivalent number of real pixels.
     */
    public static int dp2px(float dp) {
        // Uses the system display density rather than the view's resources; for example, 24 dp at
        // density 2.0 gives (int) 48.5 = 48 px, and adding 0.5 rounds to the nearest pixel.
        final float scale = Resources.getSystem()
                                     .getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
