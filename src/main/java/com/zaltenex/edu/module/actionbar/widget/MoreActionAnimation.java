/*
 * Animates a group of extra actions: show rotates the rotating views to -315 degrees and slides
 * the sliding views into place at full alpha; hide rotates back to 0 and pushes the sliding views
 * right while fading them, each over 500 ms. toggle picks show or hide from the first rotating
 * view's current rotation.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class MoreActionAnimation {

    private static final String TAG = "LC:MoreActionAnimation";

    private long duration = 500;

    private List<View> rotatingViews = new ArrayList<>();
    private List<View> slidingViews = new ArrayList<>();

    public void addRotatingView(View view) {
        rotatingViews.add(view);
    }

    public void addSlidingView(View view) {
        slidingViews.add(view);
    }

    public void show() {
        for (View view : rotatingViews) {
            ViewCompat.animate(view).rotation(-315).setDuration(duration).start();
        }

        for (View view : slidingViews) {
            ViewCompat.animate(view).translationX(0.0F).alpha(1.0f).setDuration(duration).start();
        }
    }

    public void toggle() {
        if (rotatingViews.size() > 0) {
            View action = rotatingViews.get(0);

            // Any negative rotation, such as -315 after show, counts as shown; nothing happens
            // when no rotating view was added.
            if (action.getRotation() < 0) {
                hide();
            } else {
                show();
            }
        }
    }

    public void hide() {

        for (View view : rotatingViews) {
            ViewCompat.animate(view).rotation(0.0F).setDuration(duration).start();
        }

        int offsetX = 0;
        // Visible views move right by the running sum of visible widths: widths 40 and 50 give
        // translations 40 and 90. Non-visible views are placed at once, without animation.
        for (View view : slidingViews) {
            if (view.getVisibility() == View.VISIBLE) {
                offsetX += view.getWidth();

                ViewCompat.animate(view).translationX(offsetX).alpha(0.0F).setDuration(duration).start();
            } else {
                view.setTranslationX(view.getWidth() + offsetX);
                view.setAlpha(0.0F);
            }
        }
    }

    public void resetSlide() {
        // Same placement as hide, applied immediately with no animation.
        int offsetX = 0;
        for (View view : slidingViews) {
            if (view.getVisibility() == View.VISIBLE) {
                offsetX += view.getWidth();

                view.setTranslationX(offsetX);
                view.setAlpha(0.0F);
            } else {
                view.setTranslationX(view.getWidth() + offsetX);
                view.setAlpha(0.0F);
            }
        }
    }
}
