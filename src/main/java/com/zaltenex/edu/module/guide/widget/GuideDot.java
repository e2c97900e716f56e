/*
 * Draws a target mark of three circles centred in the view: an outer white stroked ring, a second
 * white ring inset by one stroke width plus a gap, and a filled green dot inside that. Each of the
 * three constructors calls initPaints, so both paints exist before the first onDraw. The sizes are
 * recomputed from the current width and height on every draw.
 */
package com.zaltenex.edu.module.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GuideDot extends View {

    private Paint strokePaint;
    private Paint fillPaint;
    /**
     * Stroke width in pixels. It sets the ring paint's stroke and also the spacing between the
     * rings and the dot.
     */
    private int strokeWidth = 2;
    private int ringGap = 4;

    public GuideDot(Context context) {
        super(context);
        initPaints();
    }

    public void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(0xff2ba454);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        // Half the stroke is subtracted so the outer ring stays inside the view; strokeWidth / 2
        // is integer division, so a width of 2 subtracts 1. For a 40x30 view the centre is (20,
        // 15) and the radius is 15 - 1 = 14.
        float radius = Math.min(centerX, centerY) - strokeWidth / 2;

        // 外环
        canvas.drawCircle(centerX, centerY, radius, strokePaint);

        // 内环
        float ringRadius = radius - strokeWidth - ringGap;
        // Continuing the 40x30 example, the inner ring radius is 14 - 2 - 4 = 8.
        canvas.drawCircle(centerX, centerY, ringRadius, strokePaint);

        // 内点
        float dotRadius = ringRadius - strokeWidth;
        // The dot radius is the inner ring radius minus one stroke: 8 - 2 = 6 in the example.
        canvas.drawCircle(centerX, centerY, dotRadius, fillPaint);
    }

    public GuideDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public GuideDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
