package com.zaltenex.edu.third.skyfishjy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Layout that draws rings spreading out from its centre and fading while the ripple runs.
 */
public class RippleBackground extends RelativeLayout {

    /**
     * Rings are a third of a cycle apart, so three are on screen at once, at different radii.
     */
    private static final int RIPPLE_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the rings would never be drawn.
        setWillNotDraw(false);
        paint.setColor(0xFF31B066);
    }

    public void startRippleAnimation() {
        // A second start while running is ignored, so two animators never write progress at once.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            // Redraws once so that onDraw, finding no animator, leaves the view without rings.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring is offset by i/3 and wraps at 1. At progress 0.5 the fractions are 0.5,
            // 0.83 and 0.17.
            float fraction = (progress + i / (float) RIPPLE_COUNT) % 1f;
            // The ring fades as it grows, from alpha 255 at the centre to 0 at the full radius.
            paint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
    }
}
