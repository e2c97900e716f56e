/*
 * Scrolls one line of notice text from right to left by animating the inner TextView's
 * translationX with a ValueAnimator. showNotice measures the text and hands start and end
 * positions to startScroll, which replaces any running animator. The view listens to its own
 * animator, moving the text on each frame and passing start and end to the Callback, and a click
 * on the text becomes Callback.onClick. hide and window detachment cancel the animator without
 * reporting an end.
 */
package com.zaltenex.edu.module.discuss.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class DiscussMarqueeNotice extends HorizontalScrollView implements
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private TextView contentView;
    /**
     * Non-null only while a scroll is set up; cancelAnimator clears it, and onAnimationEnd clears
     * it when a callback is set.
     */
    private ValueAnimator animator;
    private Callback callback;

    public DiscussMarqueeNotice(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Listeners are removed before cancel, so cancelling here never reaches onAnimationEnd and no
     * Callback.onEnd is sent.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void hide() {
        setVisibility(INVISIBLE);
        cancelAnimator();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            // Releasing the animator before onEnd means isAnimating already returns false inside
            // the callback.
            cancelAnimator();
            callback.onEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is a Float because startScroll builds the animator with ofFloat.
        contentView.setTranslationX((Float) animation.getAnimatedValue());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setContextClickable(boolean clickable) {
        if (contentView != null) {
            contentView.setClickable(clickable);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lc_widget_marquee_notice1, this, true);
        setHorizontalScrollBarEnabled(false);
        contentView = findViewById(R.id.lc_marquee_notice_content);
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
    }

    public DiscussMarqueeNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscussMarqueeNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void showNotice(CharSequence text) {
        setVisibility(VISIBLE);
        contentView.setText(text);
        Paint paint = contentView.getPaint();
        // The text starts at endX, near the right edge, and moves to startX, which is minus its
        // own measured width and 12 dp, so it ends fully off the left edge; e.g. endX 906 and a
        // 300 px text with a 36 px offset give startX -336.
        int endX = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 58f);
        int startX = -((int) paint.measureText(text.toString()) + DisplayUtils.dip2px(getContext(), 12f));//12,增加一些偏移量
        startScroll(endX, startX);
    }

    /**
     * A previous animator is cancelled first, with its listeners removed, so it cannot end the
     * new notice.
     */
    private void startScroll(final int endX, final int startX) {
        cancelAnimator();
        contentView.setTranslationX(endX);
        animator = ValueAnimator.ofFloat(endX, startX);
        // Five milliseconds per pixel travelled keeps the speed the same for any text length: 906
        // - (-336) = 1242 px gives 6210 ms.
        animator.setDuration((endX - startX) * 5);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setTarget(contentView);
        animator.start();
    }

    public void stopScroll() {
        // end() jumps to the final value and fires onAnimationEnd, so unlike hide the Callback
        // still gets onEnd.
        if (animator != null && isAnimating()) {
            animator.end();
        }
    }

    public interface Callback {
        void onClick();

        void onStart();

        void onEnd();
    }
}
