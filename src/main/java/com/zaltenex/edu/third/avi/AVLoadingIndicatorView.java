package com.zaltenex.edu.third.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: three dots pulsing one after another while shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
    }

    public void show() {
        setVisibility(VISIBLE);
        // There is only one animator, so calling show while it runs changes nothing but
        // visibility.
        if (animator == null) {
            // progress runs from 0 to 3 every 900 ms, one unit per dot.
            animator = ValueAnimator.ofFloat(0f, DOT_COUNT);
            animator.setDuration(900);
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
    }

    public void hide() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops invalidating a detached view.
        hide();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOT_COUNT;
        float maxRadius = Math.min(step, getHeight()) / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Dot i peaks when progress is i + 0.5. E.g. at 1.5, dot 1 is full size while dots 0
            // and 2 are at 0.4.
            float distance = Math.abs(progress - i - 0.5f);
            // Scale falls linearly with distance and never drops below 0.4 of the full radius.
            float scale = Math.max(0.4f, 1f - Math.min(distance, 1f) * 0.6f);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, maxRadius * scale, paint);
        }
    }
}
