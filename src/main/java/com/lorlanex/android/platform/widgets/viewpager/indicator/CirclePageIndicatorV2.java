package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆点翻页指示器：当前页画成加长的圆角条
 */
public class CirclePageIndicatorV2 extends CirclePageIndicator {

    private final RectF rect = new RectF();

    public CirclePageIndicatorV2(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The selected page is a bar 4 * radius long, twice a dot's diameter, and keeps the dot's
     * height.
     */
    private float selectedWidth() {
        return 4 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Width holds count - 1 dots with their spacing plus one selected bar, with no spacing
        // after the last. For example, 3 pages, radius 4 and spacing 6 give 2 * (8 + 6) + 16 = 44,
        // plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, count - 1) * (2 * radius + spacing)
                + selectedWidth());
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        // Zero or one page draws nothing, though onMeasure still reserves room for the bar.
        if (count <= 1) {
            return;
        }
        float contentWidth = (count - 1) * (2 * radius + spacing) + selectedWidth();
        // Centres the row in the full view width.
        float x = (getWidth() - contentWidth) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == currentPage ? selectedWidth() : 2 * radius;
            rect.set(x, cy - radius, x + width, cy + radius);
            canvas.drawRoundRect(rect, radius, radius, i == currentPage ? selectedPaint : unselectedPaint);
            // x advances by the width just drawn, so every page after the bar shifts right by the
            // bar's extra length.
            x += width + spacing;
        }
    }
}
