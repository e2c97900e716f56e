/*
 * Groups all AppViews of one AppType so they move as one: AppControl pushes slot, orientation and
 * bounds into the collect, which forwards each to every view it holds. currentLayout mirrors the
 * bounds last applied. animateLayout interpolates from it to a target by registering this object
 * as a ValueAnimator update listener, so each frame ends in setBounds.
 */
package com.zaltenex.edu.app;

import android.animation.ValueAnimator;

import com.zaltenex.ghost.model.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class AppCollect implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LC:AppCollect";

    /**
     * Views are only appended here, and a view added later gets no bounds until the next layout
     * call.
     */
    private List<AppView> views = new ArrayList<>();
    private AppType type;

    public List<AppView> getViews() {
        return views;
    }

    public AppType getType() {
        return type;
    }

    /**
     * Kept in sync by setLayout and setBounds so a new animation starts from where the views are
     * now, even mid-animation; startLayout and endLayout hold the two ends of the running
     * animation.
     */
    private AppLayout currentLayout = new AppLayout();
    private AppLayout startLayout = new AppLayout();
    private AppLayout endLayout = new AppLayout();

    public AppCollect(AppType type) {
        this.type = type;
    }

    /**
     * Returns false for an empty collect and stops at the first view whose showing flag is set.
     */
    public boolean isAnyViewShowing() {
        boolean showing = false;
        for (AppView view : views) {
            if (view.isShowing()) {
                showing = true;
                break;
            }
        }
        return showing;
    }

    private ValueAnimator animator;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        float ratio = value;
        if (ratio >= 100.0f) {
            setLayout(endLayout);
            return;
        }
        // Linear interpolation per field, truncated to int: start width 100, end 300 and ratio 0.5
        // give 200.
        int width = (int) (startLayout.getWidth() + (endLayout.getWidth() - startLayout.getWidth()) * ratio);
        int height = (int) (startLayout.getHeight() + (endLayout.getHeight() - startLayout.getHeight()) * ratio);
        int top = (int) (startLayout.getTop() + (endLayout.getTop() - startLayout.getTop()) * ratio);
        int left = (int) (startLayout.getLeft() + (endLayout.getLeft() - startLayout.getLeft()) * ratio);
        setBounds(width, height, top, left);
    }

    public void addView(AppView v) {
        views.add(v);
    }

    public void setScreenOrientation(ScreenOrientation so) {
        for (AppView view : views) {
            view.setScreenOrientation(so);
        }
    }

    public void setAppSlot(AppSlot slot) {
        for (AppView view : views) {
            view.setAppSlot(slot);
        }
    }

    public void setLayout(AppLayout layout) {
        currentLayout.copyFrom(layout);
        for (AppView view : views) {
            view.setBounds(layout.getWidth(), layout.getHeight(), layout.getTop(), layout.getLeft());
        }
    }

    public void setBounds(int width, int height, int top, int left) {
        currentLayout.set(width, height, top, left);
        for (AppView view : views) {
            view.setBounds(width, height, top, left);
        }
    }

    public void animateLayout(AppLayout dstLayout, long duration) {
        // Removing the listener before cancel keeps the old animator from pushing more frames
        // through the shared start and end layouts.
        if (animator != null && animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        startLayout.copyFrom(currentLayout);
        endLayout.copyFrom(dstLayout);
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.addUpdateListener(AppCollect.this);
        animator.setTarget(AppCollect.this);
        animator.start();
    }
}
