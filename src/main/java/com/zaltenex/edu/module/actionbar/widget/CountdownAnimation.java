/*
 * Runs a 3-2-1-0 countdown and then a mic icon that shrinks and flies to a target point inside the
 * root view. start resets the child views, shows root and schedules countDown, which chains one
 * 1000 ms scale-and-fade per number through its end listener. After 0, startMicAnimation hands the
 * shrink to MicCountdonwView, which sends message 3 to AnimatorHandler; that moves the icon to
 * (targetX, targetY), hides root and calls the listener. The finished flag is checked by every end
 * callback, so once stop or the final callback sets it, no further step runs.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;

import java.lang.ref.WeakReference;

public class CountdownAnimation {
    public static final int START_COUNT = 3;

    private View root;
    private RelativeLayout countLayout;
    private TextView countText;
    private MicCountdonwView micView;

    private float targetX;
    private float targetY;

    private AnimatorHandler handler;
    /**
     * finished halts the animation chain; running makes repeated start or stop calls no-ops.
     */
    private boolean finished = true;
    private boolean running = false;

    private Animator[] animators;
    private AnimatorSet animatorSet;
    private Listener listener;

    /**
     * Start at zero and are assigned only in startMicAnimation, from the lc_action_button
     * dimensions, then reused.
     */
    private int buttonWidth;
    private int buttonHeight;

    public CountdownAnimation(View root) {
        this.root = root;
    }

    private void startMicAnimation() {
        countLayout.setVisibility(View.GONE);

        Bitmap btmIcon = BitmapFactory.decodeResource(root.getResources(), R.drawable.lc_getmic);

        // button's width of action bar maybe unknown, check valid value
        if (buttonWidth <= 0 || buttonHeight <= 0) {
            buttonWidth = root.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_width);
            buttonHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_height);
        }
        // 缩小到按钮尺寸的2/3
        float iconEndWidth = buttonWidth * 2 / 3;
        // Integer arithmetic runs before the float conversion and truncates: a 100 px button gives
        // a 66 px end size, not 66.67.
        float iconEndHeight = buttonHeight * 2 / 3;

        micView.start(iconEndWidth, iconEndHeight, handler, btmIcon);

    }

    /**
     * Holds the animation weakly so a queued message does not keep it alive; messages arriving
     * after it is collected are dropped.
     */
    private static class AnimatorHandler extends Handler {
        private WeakReference<CountdownAnimation> animationRef;

        public AnimatorHandler(CountdownAnimation animation) {
            animationRef = new WeakReference<>(animation);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountdownAnimation animation = animationRef.get();
            if (animation == null) {
                return;
            }

            if(msg.what == 3) {
                animation.animators = new Animator[2];
                // Translation is measured from the mic view's centre in its parent's coordinates.
                // Example: left 100, right 300 and targetX 500 give a centre of 200 and a
                // translationX of 300.
                float translationX = animation.targetX - (animation.micView.getLeft() + animation.micView.getRight()) / 2;
                float translationY = animation.targetY - (animation.micView.getTop() + animation.micView.getBottom()) / 2;
                animation.animators[0] = ObjectAnimator.ofFloat(animation.micView, "translationX", new float[]{ 0, translationX});
                animation.animators[1] = ObjectAnimator.ofFloat(animation.micView, "translationY", new float[]{ 0, translationY});
                animation.animatorSet = new AnimatorSet();
                animation.animators[0].setDuration(1000);
                animation.animators[1].setDuration(1000);
                animation.animatorSet.playTogether(animation.animators);
                animation.animatorSet.start();
                animation.animatorSet.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        CountdownAnimation countdownAnim = animationRef.get();
                        if (countdownAnim == null) {
                            return;
                        }

                        // Skips finishing when stop or an earlier end already marked the run
                        // finished, so onFinish runs at most once.
                        if (countdownAnim.finished) {
                            return;
                        }
                        countdownAnim.finished = true;
                        countdownAnim.running = false;
                        countdownAnim.root.setVisibility(View.GONE);
                        if(animation.listener != null) {
                            animation.listener.onFinish();
                        }
                    }
                });
            }
        }
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;

        // Dropping the listener first means a stopped countdown never reports onFinish.
        listener = null;

        // finished is set before cancelling because cancel fires onAnimationEnd; the countDown
        // listener then sees finished and starts no next number.
        finished = true;
        cancelAnimators(animatorSet);

        root.setVisibility(View.GONE);
    }

    public boolean isRunning() {
        return running;
    }

    public void start(float targetX, float targetY, Listener listener) {
        if (running) {
            return;
        }

        running = true;

        this.targetX = targetX;
        this.targetY = targetY;
        this.listener = listener;

        finished = false;
        root.setVisibility(View.VISIBLE);

        // Each run re-finds the child views and resets alpha, scale and translation left by the
        // previous run.
        countText = (TextView) root.findViewById(R.id.tv2);
        countText.setAlpha(1);
        countText.setScaleX(1);
        countText.setScaleY(1);

        micView = (MicCountdonwView) root.findViewById(R.id.myview);
        // A zero width makes MicCountdonwView only reset its step and remeasure on its next draw,
        // without starting its thread.
        micView.start(0, 0, null, null);
        micView.setTranslationX(0);
        micView.setTranslationY(0);

        TextView tv = (TextView) root.findViewById(R.id.tv1);
        tv.setAlpha(1);

        countLayout = (RelativeLayout) root.findViewById(R.id.rl);
        countLayout.setVisibility(View.VISIBLE);

        handler = new AnimatorHandler(this);

        countText.setText("3");
        // The first step runs 50 ms later through the TextView's message queue.
        countText.postDelayed(new Runnable() {
        @Override
            public void run() {
                countDown(3);
            }
        }, 50);
    }

    private void cancelAnimators(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.cancel();
            // Clears targets and child listeners so cancelled animators stop referencing the views
            // and calling back.
            animatorSet.setTarget(null);
            java.util.List<Animator> abstractAnimations = animatorSet.getChildAnimations();
            for (Animator animation: abstractAnimations) {
                animation.removeAllListeners();
                animation.setTarget(null);
            }
        }

        if( animators != null) {
            animators = null;
        }
    }

    private void countDown(final int count) {
        countText.setText(String.valueOf(count));

        this.animators = new Animator[3];

        animators[0] = ObjectAnimator.ofFloat(countText, "scaleX", new float[]{1, 1.5f, 0.8f});
        animators[1] = ObjectAnimator.ofFloat(countText, "scaleY", new float[]{1, 1.5f, 0.8f});
        // Scaling pivots on the text's centre, using the width and height the view has at this
        // moment.
        countText.setPivotX(countText.getWidth() / 2);
        countText.setPivotY(countText.getHeight() / 2);
        animators[2] = ObjectAnimator.ofFloat(countText, "alpha", new float[]{1, 1, 0});
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animators[0].setDuration(1000);
        animators[1].setDuration(1000);
        animators[2].setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finished) {
                    return;
                }
                // Counts 3, 2, 1, 0: the step for 0 also animates, and only its end starts the mic
                // animation, giving about four seconds of countdown.
                if (count > 0) {
                    countDown(count - 1);
                } else {
                    startMicAnimation();
                }
            }
        });

        animatorSet.start();
    }

    public interface Listener {
        void onFinish();
    }
}
