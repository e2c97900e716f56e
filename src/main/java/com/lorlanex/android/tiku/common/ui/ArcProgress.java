package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧形的进度（底部留口的 270 度圆弧）
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from three o'clock. Starting at 135 and sweeping 270 ends at 45, which
     * leaves the 90 degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mMax = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to mMax, so the arc never runs past the background track.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke width so the stroke stays inside the view bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(Color.parseColor("#508FF1"));
        // The sweep is proportional to progress. For example, 50 of 100 gives 270 * 50 / 100 = 135
        // degrees.
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mProgress / mMax, false, mPaint);
    }
}
