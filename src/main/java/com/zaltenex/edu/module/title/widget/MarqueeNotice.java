/*
 * Scrolls one line of notice text from right to left across this view, marquee style. showNotice
 * sets the text, measures the inner layout to find how far it must travel, and starts a
 * ValueAnimator. The animator moves the layout's translationX on each frame through
 * onAnimationUpdate. A registered Callback hears when a pass starts and when it ends naturally.
 * Only one animator exists at a time, and stopAnimator is the single place that discards it.
 */
package com.zaltenex.edu.module.title.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * Acts as its own animator update and lifecycle listener, so every pass reports back to the
 * methods below.
 */
public class MarqueeNotice extends LinearLayout implements
        ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {
    public interface Callback {
        void onStart();

        void onEnd();
    }

    /**
     * The container that slides; contentView is the text inside it.
     */
    private View noticeLayout;
    private TextView contentView;

    private ValueAnimator animator;

    private Callback callback;

    public MarqueeNotice(Context context) {
        super(context);
        initView(context);
    }

    public MarqueeNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarqueeNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout a child of this LinearLayout, so the
     * findViewById calls below can find its ids.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.lc_widget_marquee_notice,
                this,
                true
        );

        noticeLayout = findViewById(R.id.lc_marquee_notice_layout);
        contentView = findViewById(R.id.lc_marquee_notice_content);
    }

    public void showNotice(CharSequence text) {
        setVisibility(VISIBLE);
        contentView.setText(text);
        // UNSPECIFIED specs let the layout measure to the full width of the text rather than this
        // view's width, so long text scrolls completely out.
        noticeLayout.measure(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED
        );
        // getWidth is 0 before the first layout pass, for example when showNotice runs right after
        // creation, so the screen width is used as the start instead.
        int startX = getWidth();
        if (startX == 0) {
            startX = DisplayUtils.getScreenWidth(getContext());
        }
        // Negative content width is the point where the right edge of the text has just left the
        // left edge of this view.
        int endX = -noticeLayout.getMeasuredWidth();
        startAnimation(startX, endX);
    }

    /**
     * Only changes visibility; a running pass keeps animating and still reports onEnd.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void startAnimation(int startX, int endX) {
        noticeLayout.setTranslationX(startX);

        // Duration is 5 ms per pixel travelled, so speed stays constant whatever the text length.
        // Example: startX 1080 and measured width 400 give endX -400, a distance of 1480 and a
        // duration of 7400 ms.
        int speed = 5;
        int duration = (startX - endX) * speed;
        // A running animator is stopped first, so calling showNotice again replaces the earlier
        // pass instead of running beside it.
        stopAnimator();
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setTarget(noticeLayout);
        animator.start();
    }

    /**
     * Listeners are removed before cancel(), because cancel() would otherwise invoke
     * onAnimationEnd and deliver callback.onEnd for a pass that was replaced or abandoned.
     */
    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translateX = (float) animation.getAnimatedValue();
        noticeLayout.setTranslationX(translateX);
    }

    /**
     * Runs only for a pass that finishes on its own. Cancelled passes have already lost their
     * listeners. When a callback is set, the animator is also cleared, so isAnimating returns
     * false.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            stopAnimator();
            callback.onEnd();
        }
    }

    /**
     * Stops the pass when the view leaves the window, so no further translation updates or onEnd
     * arrive.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Fires at the start of every pass, including a showNotice that replaces a running one.
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Ignore
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Ignore
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
