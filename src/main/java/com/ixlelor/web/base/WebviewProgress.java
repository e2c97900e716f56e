/*
 * A ProgressBar that shows a page's loading progress, animating larger forward jumps and fading
 * out once loading reaches 100. setWebProgress always records the newest target; while an
 * animation runs it stops there, and the animation's end listener replays it with that target.
 * Reaching 100 starts a 1.5 s fade, after which reset clears progress, hides the bar and re-arms
 * the completion flag.
 */
package com.ixlelor.web.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class WebviewProgress extends ProgressBar {
    private boolean animating;
    private boolean completed;
    private ObjectAnimator progressAnimator;
    private int currentProgress;
    private int targetProgress;

    public WebviewProgress(Context context) {
        super(context);
    }

    public WebviewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebviewProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebProgress(int webProgress) {
        this.targetProgress = webProgress;
        // The target is already stored above, so the running animation's end listener will catch
        // up to it.
        if (animating) {
            //加载动画进行中;
            return;
        }
        //加载动画完成或将要完成
        currentProgress = getProgress();

        boolean isComplete = webProgress >= 100;
        // The completed flag keeps repeated reports of 100 from starting a second fade.
        if (isComplete && !completed) {
            completed = true;
            fadeOut();
        }

        // Jumps of 5 or more animate: 30 to 60 animates, 30 to 32 is set directly, as is any
        // backward value.
        boolean canAnimation = webProgress - currentProgress >= 5;

        if (canAnimation) {
            animateProgress(webProgress);
        } else {
            setProgress(webProgress);
        }
    }

    private void animateProgress(final int targetProgress) {
        // 20 ms per point, so 30 to 60 takes 600 ms.
        int duration = 20 * (targetProgress - currentProgress);
        progressAnimator = ObjectAnimator.ofInt(this, "progress", currentProgress, targetProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // Compares the newest target with the one this animation ran to, so updates that
                // arrived mid-animation are applied.
                if (WebviewProgress.this.targetProgress != targetProgress) {
                    setWebProgress(WebviewProgress.this.targetProgress);
                }
            }
        });
        progressAnimator.start();
    }

    private void fadeOut() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        alphaAnimator.setDuration(1500L);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
            }
        });
        alphaAnimator.start();
    }

    private void reset() {
        setProgress(0);
        setVisibility(View.GONE);
        // Alpha is restored after the fade so the bar is opaque when shown again.
        setAlpha(1.0f);
        completed = false;
        progressAnimator = null;
    }
}
