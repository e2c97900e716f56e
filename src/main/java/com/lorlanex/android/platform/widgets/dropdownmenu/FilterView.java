/*
 * Overlay that shows one content view on top of a dimming mask. It slides the content in or out
 * while the mask fades between alpha 0 and 0.7. show replaces the content view and rebuilds the
 * four animations for the chosen direction. moveIn and moveOut start them, and the animation
 * listener keeps the animating and hidden flags in step. The listener is attached only to the two
 * fade animations, so the mask's fade alone decides when an animation counts as running or
 * finished. When a fade ends with hidden set, the whole view goes GONE.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 筛选下拉view
 */
public class FilterView extends RelativeLayout implements Animation.AnimationListener {

    /**
     * Default duration in milliseconds, used by the two-argument show methods.
     */
    public static final int ANIMATION_DURATION = 500;
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private int animationDuration;

    /**
     * True when the content is closed. It starts true and is flipped by moveIn and moveOut as soon
     * as each is called, not when the animation ends.
     */
    private boolean hidden;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd.
     */
    private boolean animating;

    private Context context;

    private View contentView;
    private View maskView;

    /**
     * The fades act on the mask only. The slides act on the content only.
     */
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;

    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    private OnClickListener filterBgClickListener;
    private OnAnimationStartListener animationStartListener;
    private OnAnimationEndListener animationEndListener;

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The mask is added first, so any content view added later draws above it.
        initMaskView();
        hidden = true;
    }

    private void initMaskView() {
        maskView = new View(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(layoutParams);
        // Solid black. Its visible dimming comes from the fade animation, whose fill-after keeps
        // alpha at 0.7.
        maskView.setBackgroundColor(Color.BLACK);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Background taps are passed on only while no animation runs.
                if (!animating && filterBgClickListener != null) {
                    filterBgClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(maskView);
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
        // Checks hidden rather than which animation ended, so the view is removed from layout only
        // at the end of a closing fade.
        if (hidden) this.setVisibility(View.GONE);
        // Compared by identity with the current fade objects, so each end callback matches the
        // animation that finished.
        if (animation == fadeInAnimation) {
            if (animationEndListener != null) {
                animationEndListener.onMoveInEnd();
            }
        } else if (animation == fadeOutAnimation) {
            if (animationEndListener != null) {
                animationEndListener.onMoveOutEnd();
            }
        }
    }

    public void setFilterBgClickListener(OnClickListener filterBgClickListener) {
        this.filterBgClickListener = filterBgClickListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setOnAnimationStartListener(OnAnimationStartListener animationStartListener) {
        this.animationStartListener = animationStartListener;
    }

    /**
     * Used when the content should enter from the bottom edge.
     */
    private void alignContentToBottom() {
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.setLayoutParams(params);
    }

    /**
     * 设置筛选内容视图
     *
     * @param view       内容视图
     * @param direction  动画方向
     * @param durationMs 动画时间
     */
    public void show(View view, int direction, int durationMs) {
        // Starts hidden, so the new content stays invisible until moveIn.
        setVisibility(View.GONE);
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        // Durations below 100 ms are raised to 100. Example: 50 gives 100, and 300 stays 300.
        animationDuration = durationMs < 100 ? 100 : durationMs;
        // Adding the content view after the mask places it on top.
        addView(contentView);
        initAnimations(direction);

        // The bottom alignment is applied after addView, so it changes the layout params the view
        // now has.
        if (direction == DIRECTION_BOTTOM) {
            alignContentToBottom();
        }
    }

    /**
     * A null view clears contentView, which makes moveIn and moveOut do nothing.
     */
    public void show(View view, int direction) {
        if (view != null) {
            show(view, direction, ANIMATION_DURATION);
        } else {
            // The previous view is not removed from the layout here.
            contentView = null;
        }
    }

    /**
     * A layoutId of 0 clears contentView in the same way as a null view.
     */
    public void show(int layoutId, int direction) {
        if (layoutId != 0) {
            show(LayoutInflater.from(context).inflate(layoutId, null), direction, ANIMATION_DURATION);
        } else {
            contentView = null;
        }
    }

    /**
     * Called on every show, so the direction and duration of the latest content always apply.
     */
    private void initAnimations(int direction) {
        // The mask fades between fully clear and 0.7 alpha.
        fadeInAnimation = new AlphaAnimation(0.0f, 0.7f);
        fadeOutAnimation = new AlphaAnimation(0.7f, 0.0f);
        // RELATIVE_TO_SELF 1.0 means one content height. Bottom content starts one height below
        // its resting place and slides up, and top content starts one height above and slides
        // down.
        if (direction == DIRECTION_BOTTOM) {
            slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
            slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        } else if (direction == DIRECTION_TOP) {
            slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
            slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        }

        // Only the fades report back to this view. The slides run for the same duration, so they
        // finish together.
        fadeInAnimation.setAnimationListener(this);
        fadeOutAnimation.setAnimationListener(this);
        // Fill-after keeps each animation's end state, so the open content stays in place and the
        // mask stays dimmed after the animation stops.
        fadeInAnimation.setFillAfter(true);
        fadeOutAnimation.setFillAfter(true);
        slideInAnimation.setFillAfter(true);
        slideOutAnimation.setFillAfter(true);

        fadeInAnimation.setDuration(animationDuration);
        slideInAnimation.setDuration(animationDuration);

        fadeOutAnimation.setDuration(animationDuration);
        slideOutAnimation.setDuration(animationDuration);
    }

    /**
     * 内容展开时返回true
     */
    public boolean isHidden() {
        // Returns the inverse of the hidden flag, so true means the content is open.
        return !hidden;
    }

    public void moveIn() {
        if (contentView != null) {
            // The flag flips before the animation starts, so isHidden reports the target state
            // during the animation.
            hidden = false;
            // Made visible before animating, because show left the view GONE.
            setVisibility(View.VISIBLE);
            contentView.startAnimation(slideInAnimation);
            maskView.startAnimation(fadeInAnimation);
            if (animationStartListener != null) {
                animationStartListener.onMoveIn(contentView);
            }
        }
    }

    public void moveOut() {
        if (contentView != null) {
            hidden = true;
            // The view stays visible during the slide out. onAnimationEnd hides it afterwards.
            contentView.startAnimation(slideOutAnimation);
            maskView.startAnimation(fadeOutAnimation);
            if (animationStartListener != null) {
                animationStartListener.onMoveOut(contentView);
            }
        }
    }

    /**
     * 加入切换逻辑
     */
    public void toggle() {
        // Does nothing while an animation runs.
        if (isAnimating()) return;
        // isHidden is false when the content is closed, so a closed view opens and an open view
        // closes.
        if (!isHidden()) {
            moveIn();
        } else {
            moveOut();
        }
    }

    public OnAnimationStartListener getOnAnimationStartListener() {
        return animationStartListener;
    }

    public OnAnimationEndListener getOnAnimationEndListener() {
        return animationEndListener;
    }

    public interface OnAnimationStartListener {
        void onMoveIn(View filterView);

        void onMoveOut(View filterView);
    }

    public interface OnAnimationEndListener {
        void onMoveInEnd();

        void onMoveOutEnd();
    }
}
