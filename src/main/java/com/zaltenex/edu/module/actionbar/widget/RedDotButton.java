/*
 * A RelativeLayout that inflates a layout holding a dot view and controls that dot's visibility
 * and scale. showDot and hideDot toggle visibility, and showDot also resets the scale to full
 * size. showPulsing shows the dot and then runs a scale animation. One ValueAnimator is created on
 * the first pulse and reused, and each pulse cancels a running one before starting it again. All
 * scaling goes through setDotScale, which applies one factor to both axes.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;

/**
 * 红点背景按钮
 */
public class RedDotButton extends RelativeLayout {

    private View redDotView;
    private ValueAnimator pulseAnimator;

    public RedDotButton(Context context) {
        super(context);
        initView(context);
    }

    public RedDotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedDotButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this, so redDotView is set before any show or hide call. Inflating
     * with attachToRoot true adds the layout as children of this button.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lc_widget_scale_red_dot_button, this, true);
        redDotView = findViewById(R.id.lc_rdb_red_dot);
    }

    public void showDot() {
        redDotView.setVisibility(View.VISIBLE);
        setDotScale(1.0f);
    }

    public void hideDot() {
        redDotView.setVisibility(View.GONE);
    }

    /**
     * 展示红点（带呼吸动画）
     */
    public void showPulsing() {
        showDot();
        startPulse();
    }

    /**
     * 3.2 秒内循环三次，红点从 100% 缩小到 70% 再恢复到 100%
     */
    private void startPulse() {
        // Stops a running pulse so that a repeated call starts a fresh run from value 0.
        cancelPulse();
        // The listener is added only when the animator is created, so the reused animator keeps
        // exactly one listener.
        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofInt(0, 30000);
            pulseAnimator.setDuration(3200);
            pulseAnimator.setTarget(this);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // The modulo splits 0..30000 into three equal cycles of about 1067 ms each.
                    value = value % 10000;
                    float scale;
                    if (value < 5000) {
                        // Shrinking half of a cycle, for example 12500 becomes 2500, giving scale
                        // 1 - 0.5 * 0.3 = 0.85.
                        scale = 1 - (value / 5000f) * 0.3f;
                    } else {
                        // Growing half of a cycle, for example 7500 gives 2500 / 5000 * 0.3 + 0.7
                        // = 0.85, reaching 1.0 at the cycle's end.
                        scale = ((value - 5000) / 5000f) * 0.3f + 0.7f;
                    }
                    setDotScale(scale);
                }
            });
        }
        pulseAnimator.start();
    }

    private void cancelPulse() {
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
    }

    private void setDotScale(float scale) {
        redDotView.setScaleX(scale);
        redDotView.setScaleY(scale);
    }
}
