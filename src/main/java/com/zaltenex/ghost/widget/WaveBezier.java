package com.zaltenex.ghost.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Moving wave drawn with quadratic bezier curves, e.g. as a volume meter. The wave height is a
 * fraction (0..1) of half the view height.
 */
public class WaveBezier extends View {

    private static final int WAVE_COLOR = 0xFF31B066;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;
    private float waveHeight;

    public WaveBezier(Context context) {
        this(context, null);
    }

    public WaveBezier(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveBezier(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(WAVE_COLOR);
    }

    public void setWaveHeight(float height) {
        // Clamped to 0..1, e.g. 1.5 becomes 1, so the wave stays inside the view height.
        this.waveHeight = Math.max(0f, Math.min(1f, height));
        invalidate();
    }

    public void startAnimations() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimations() {
        if (animator != null) {
            animator.cancel();
            // There is no redraw here, so the last wave frame stays on screen until something else
            // invalidates.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window, so it no longer calls
        // invalidate.
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // Control points sit amplitude away from the centre line. A quadratic curve reaches half
        // that, so height 100 and waveHeight 0.5 give 25 px of control offset and a 12.5 px crest.
        float amplitude = centerY * waveHeight;
        float waveLength = width / 2f;
        // Guards against zero width before layout. A waveLength of 0 would keep x from advancing
        // in the loop below.
        if (waveLength <= 0) {
            return;
        }
        path.reset();
        // Starting one wavelength left of 0 keeps the left edge covered as the wave slides right.
        // Phase 1 looks like phase 0, so the repeat is seamless.
        float start = -waveLength + phase * waveLength;
        path.moveTo(start, centerY);
        for (float x = start; x < width; x += waveLength) {
            // Each wavelength is a crest then a trough. With width 400, waveLength is 200, and the
            // crest control sits at x+50 with the mid point at x+100.
            path.quadTo(x + waveLength / 4, centerY - amplitude, x + waveLength / 2, centerY);
            path.quadTo(x + waveLength * 3 / 4, centerY + amplitude, x + waveLength, centerY);
        }
        canvas.drawPath(path, paint);
    }
}
