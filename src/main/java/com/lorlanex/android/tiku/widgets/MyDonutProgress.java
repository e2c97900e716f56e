package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress: the finished part of the ring in one colour, the rest in another, the text (when
 * one is set) in the middle with a "%" sub text.
 */
public class MyDonutProgress extends View {

    /**
     * Both rings share one stroke width, dp(8); onDraw insets the ring by half of it.
     */
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    /**
     * max stays above 0, so the sweep in onDraw never divides by zero.
     */
    private int max = 100;
    private int progress;
    private String text;
    private String subText = "%";

    public MyDonutProgress(Context context) {
        this(context, null);
    }

    public MyDonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = dp(8);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(Color.parseColor("#2F80ED"));
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.parseColor("#E3E3E3"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#010B16"));
        textPaint.setTextSize(dp(28));
        textPaint.setFakeBoldText(true);
        subTextPaint.setTextAlign(Paint.Align.LEFT);
        subTextPaint.setColor(Color.parseColor("#616A73"));
        subTextPaint.setTextSize(dp(12));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Also the property that an ObjectAnimator drives ("Progress").
     */
    public void setProgress(int progress) {
        // Clamped to 0..max, e.g. 150 with max 100 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSubTextColor(int color) {
        subTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the stroke's outer edge stays inside the padding.
        float half = finishedPaint.getStrokeWidth() / 2;
        ring.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // E.g. progress 25 of max 100 gives a sweep of 90 degrees.
        float sweep = 360f * progress / max;
        // -90 is twelve o'clock. The unfinished arc covers the rest of the circle from the end of
        // the finished one; it is drawn first so the finished arc's round cap lies on top.
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);

        // the screens show their numbers in their own text views: a text only where one is set
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String shown = text;
        // Centres the glyphs vertically: ascent is negative, so the baseline moves down by half
        // the text height.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        float textWidth = textPaint.measureText(shown);
        float subWidth = subTextPaint.measureText(subText);
        // The text is centred at centerX and the sub text starts at its right edge; moving left by
        // half the sub text width centres the pair. E.g. width 200, text 60, sub 20: text 60..120,
        // sub 120..140.
        float centerX = getWidth() / 2f - subWidth / 2;
        canvas.drawText(shown, centerX, baseline, textPaint);
        // The sub text is left aligned, so x is where it begins.
        canvas.drawText(subText, centerX + textWidth / 2, baseline, subTextPaint);
    }
}
