package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 线条翻页指示器：每页一段横线，当前页的线更长、颜色高亮；子类可覆盖 drawLines 改变线条样式
 */
public class EffectLinePageIndicator extends CirclePageIndicator {

    protected float lineWidth;
    protected float selectedLineWidth;
    protected float gapWidth;
    protected float strokeWidth;

    public EffectLinePageIndicator(Context context) {
        this(context, null);
    }

    public EffectLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Runs from the constructor after super. It sets stroke width and cap on the inherited paints,
     * so the lines use them. Round caps reach half a stroke past each end of a line.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        lineWidth = dp(6);
        selectedLineWidth = dp(12);
        gapWidth = dp(4);
        strokeWidth = dp(2);
        selectedPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        unselectedPaint.setStrokeWidth(strokeWidth);
        unselectedPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Same layout as the dot indicator, with lines. For example, 4 pages at 6, 12 and 4 dp
        // give 3 * (6 + 4) + 12 = 42 dp, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, count - 1) * (lineWidth + gapWidth)
                + selectedLineWidth);
        // Height is never less than 4 dp, even when the stroke is thinner.
        int height = (int) (getPaddingTop() + getPaddingBottom() + Math.max(strokeWidth, dp(4)));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count <= 1) {
            return;
        }
        // lineStep is handed to drawLines for subclasses. The default drawLines ignores it and
        // advances by each line's own width.
        float lineStep = lineWidth + gapWidth;
        float contentWidth = (count - 1) * lineStep + selectedLineWidth;
        float startOffset = (getWidth() - contentWidth) / 2;
        drawLines(canvas, count, lineStep, getHeight() / 2f, startOffset);
    }

    /**
     * @param lineStep    相邻两条线起点的间距
     * @param startOffset 第一条线的起点 x
     */
    protected void drawLines(Canvas canvas, int pageCount, float lineStep, float centreY, float startOffset) {
        float x = startOffset;
        for (int i = 0; i < pageCount; i++) {
            float width = i == currentPage ? selectedLineWidth : lineWidth;
            canvas.drawLine(x, centreY, x + width, centreY, i == currentPage ? selectedPaint : unselectedPaint);
            // The selected line is longer, so lines after it sit selectedLineWidth - lineWidth
            // further right than startOffset + i * lineStep.
            x += width + gapWidth;
        }
    }
}
