/*
 * Animates this image between its resting place and a side position 50 dp to the right, where it
 * is half transparent, adding an 800 ms wobble before sliding out or after sliding back.
 * playShowHideAnimation builds and starts each run, and the animating flag stops a second run from
 * starting until the listener clears it on end or cancel. A hide request that arrives mid-run is
 * not dropped: scheduleHide posts message 1, and AnimatorHandler answers it 200 ms later by
 * calling playShowHideAnimation(false) again. cancelPendingHide withdraws that queued retry.
 */
package com.lorlanex.android.examchannel.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;

public class ActivityImageView extends AppCompatImageView {

    private final int mode = 1;
    private boolean animating = false;
    /**
     * Carries the delayed hide retry as message what 1; it is assigned in the constructor and
     * never replaced.
     */
    private final AnimatorHandler handler;

    public ActivityImageView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new AnimatorHandler(this);
    }

    /**
     * Removes a queued retry so that an earlier hide request cannot move the icon back later.
     */
    public void cancelPendingHide() {
        if (handler == null) {
            return;
        }
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Removing before posting keeps at most one retry queued, so a burst of calls results in one
     * playShowHideAnimation(false) 200 ms after the last call.
     */
    public void scheduleHide() {
        if (handler == null) {
            return;
        }
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendMessageDelayed(handler.obtainMessage(1), 200);
    }

    public void playShowHideAnimation(boolean show) {
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSet imgSet = new AnimatorSet();
            // The pixel width is both the slide target and the value the early-return checks
            // compare translationX against.
            int activityWidth = DisplayUtils.dp2px(getContext(), 50);
            if (mode == 1) {
                // While a run is active, a show request is ignored and a hide request is deferred
                // through scheduleHide.
                if (!animating) {
                    animating = true;
                    if (show) {
                        // 图标已经移到侧边则直接返回
                        if (getTranslationX() == activityWidth) {
                            // The flag was set just above, so it must be cleared before returning
                            // or every later call would be blocked.
                            animating = false;
                            return;
                        }
                        // The keyframes end at -22 degrees, and the return sequence starts from
                        // -22 and ends at 0, so a full out-and-back leaves the icon upright.
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this, "rotation", 0, -22, 0, 22, 0, -22);
                        // Centring the pivot makes the rotation wobble about the middle rather
                        // than the top-left corner.
                        setPivotX(getWidth() / 2);
                        setPivotY(getHeight() / 2);
                        imgSet.playTogether(ObjectAnimator.ofFloat(this,
                                "translationX", 0, activityWidth), ObjectAnimator.ofFloat(this,
                                "alpha", 1, 0.5f));
                        objectAnimator1.setDuration(800);
                        imgSet.setDuration(300);
                        // The wobble plays first and then the 300 ms slide and fade, for 1100 ms
                        // in total.
                        animatorSet.playSequentially(objectAnimator1, imgSet);
                    } else {
                        // 图标已经回到原位则直接返回
                        if (getTranslationX() == 0) {
                            animating = false;
                            return;
                        }
                        imgSet.playTogether(ObjectAnimator.ofFloat(this, "translationX",
                                activityWidth, 0), ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1));
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this, "rotation", -22, 22, -22, 22, 0);
                        setPivotX(getWidth() / 2);
                        setPivotY(getHeight() / 2);
                        objectAnimator2.setDuration(800);
                        imgSet.setDuration(300);
                        // This is the reverse order: slide back and restore opacity, then the
                        // wobble settles at 0 degrees.
                        animatorSet.playSequentially(imgSet, objectAnimator2);
                    }
                    // The listener owns the flag for the running set; clearing it on cancel as
                    // well as on end keeps a cancelled run from locking out later calls.
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    animatorSet.start();
                } else {
                    // The retry only re-asks for hide; if the icon has already returned by then,
                    // the translationX check ends it at once.
                    if (!show) {
                        scheduleHide();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while building or starting the animation is printed and swallowed, so
            // the caller never sees it.
            e.printStackTrace();
        }
    }

    /**
     * Any message the handler receives, whatever its what value, triggers a hide on the target,
     * and a null target is ignored.
     */
    private static class AnimatorHandler extends SignalHandler<ActivityImageView> {

        public AnimatorHandler(ActivityImageView target) {
            super(target);
        }

        @Override
        protected void onTargetMessage(ActivityImageView mTarget, Message msg) {
            if (mTarget == null) {
                return;
            }
            mTarget.playShowHideAnimation(false);
        }
    }
}
