/*
 * Draws the page indicator as rounded bars instead of plain lines. init sets a 2 dp bar thickness
 * and a 1.5 dp corner radius, and creates one Path and one RectF that drawLines reuses for every
 * bar. The bar for currentPage uses the selected width and paint.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.viewpager.indicator.EffectLinePageIndicator;

public class HomeLinePageIndicator extends EffectLinePageIndicator {
    private int halfHeight;
    private float[] cornerRadii;
    private Path path;
    private RectF rect;

    public HomeLinePageIndicator(Context context) {
        super(context);
    }

    public HomeLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);
        // Half of the bar thickness: each bar spans from 1 dp above centreY to 1 dp below it.
        halfHeight = DisplayUtils.dp2px(1f);
        int radius = DisplayUtils.dp2px(1.5f);
        // Path takes eight values, an x and y radius for each of the four corners; all are 1.5 dp
        // here.
        cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        path = new Path();
        rect = new RectF();
    }


    @Override
    protected void drawLines(Canvas canvas, int pageCount, float lineStep, float centreY, float startOffset) {
        for (int i = 0; i < pageCount; ++i) {
            // For example, with lineStep 20 and startOffset 10, bar 2 starts at x = 50.
            float startX = i * lineStep + startOffset;
            // The current page gets selectedLineWidth; both the width and the paint follow
            // currentPage.
            float stopX = i == this.currentPage ? startX + this.selectedLineWidth : startX + this.lineWidth;
            // Without the reset, the path would keep earlier bars and each call would redraw them
            // in this bar's paint.
            path.reset();
            rect.set(startX, centreY - halfHeight, stopX, centreY + halfHeight);
            path.addRoundRect(rect, cornerRadii, Path.Direction.CCW);
            canvas.drawPath(path, i == this.currentPage ? this.selectedPaint : this.unselectedPaint);
        }
    }
}
