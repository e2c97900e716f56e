/*
 * Builds ready-made slide animations for player views, in two forms. TranslateAnimation factories
 * move by fractions of the view's own size, and each one passes through applyFillAndDuration so
 * the view stays where the slide ends. ObjectAnimator factories change the view's real
 * translationX or translationY by pixel distances. Those distances come from a fixed dp width, a
 * bottom-controller dimension resource or the default display's width. Callers must start the
 * returned animation themselves.
 */
package io.vov.vitamio.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lorlanex.android.player.R;

public class AnimationUtils {
    private final int offsetSmall = 50;
    private final int offsetLarge = 55;

    public static TranslateAnimation createSlideUpAnimation(float start, long duration) {
        // Create animation to slide up
        float destination = 0 - start;
        // RELATIVE_TO_SELF makes every value a fraction of the view's own width or height, and the
        // arguments run xFrom, xTo, yFrom, yTo.
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                destination);
        applyFillAndDuration(slide, duration);
        return slide;
    }

    public static TranslateAnimation createSlideDownAnimation(long duration) {
        // Create animation to slide down from 0 to 1
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

        applyFillAndDuration(slide, duration);
        return slide;
    }

    public static TranslateAnimation createSlideFromTopAnimation(long duration) {
        // Animation to slide animation from the top (to 0)
        // xFrom, xTo, yFrom, yTo
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        applyFillAndDuration(slide, duration);

        return slide;
    }

    public static TranslateAnimation createSlideOutUpAnimation(long duration) {
        // Slide out from 0 to -1
        // xFrom, xTo, yFrom, yTo
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        applyFillAndDuration(slide, duration);

        return slide;
    }

    public static ObjectAnimator slideInFromRight(Context context, View view, long duration) {
        // A property animation moves the view itself, so touches follow it, unlike
        // TranslateAnimation, which only moves the drawing. The view starts the fixed slide
        // distance to the right of its resting place and ends at it.
        return ObjectAnimator.ofFloat(view, "translationX", getSlideDistancePx(context), 0).setDuration(duration);
    }

    public static ObjectAnimator slideOutToRight(Context context, View view, long duration) {
        return ObjectAnimator.ofFloat(view, "translationX", 0, getSlideDistancePx(context)).setDuration(duration);
    }

    public static TranslateAnimation createSlideFromBottomAnimation(long duration) {
        // Animation to slide animation from bottom (to 0)
        // xFrom, xTo, yFrom, yTo
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        applyFillAndDuration(slide, duration);
        return slide;
    }

    public static ObjectAnimator slideOutToBottom(Context context, View view, long duration) {
        // The view moves down from its resting place by the height of the bottom controller, in
        // pixels.
        return ObjectAnimator.ofFloat(view, "translationY", 0, getControllerBottomHeight(context)).setDuration(duration);
    }

    public static ObjectAnimator slideInFromScreenRight(Context context, View view, long duration) {
        return ObjectAnimator.ofFloat(view, "translationX", getScreenWidth(context), 0).setDuration(duration);
    }

    public static ObjectAnimator slideOutToLeft(Context context, View view, long duration) {
        // Moving by minus the full display width puts a view that rests at the left edge wholly
        // off screen.
        return ObjectAnimator.ofFloat(view, "translationX", 0, -getScreenWidth(context)).setDuration(duration);
    }

    public static ObjectAnimator slideInFromBottom(Context context, View view, long duration) {
        return ObjectAnimator.ofFloat(view, "translationY", getControllerBottomHeight(context), 0)
                .setDuration(duration);
    }

    private static int getSlideDistancePx(Context context) {
        // 258 dp is the fixed slide distance, so on a 2.0-density screen the view moves 516 px.
        int distancePx = dpToPx(context, 258);
        return distancePx;
    }

    private static int getControllerBottomHeight(Context context) {
        // getDimension already gives pixels for the current density, and the cast drops any
        // fraction.
        return (int) context.getResources().getDimension(
                R.dimen.rlyt_controller_bottom_height);
    }

    private static void applyFillAndDuration(Animation animation, long duration) {
        // Fill-after keeps the view drawn at its end point once the animation stops; without it
        // the view snaps back to where it began.
        animation.setFillAfter(true);
        animation.setDuration(duration);
    }


    /**
     * Convert DP to PX.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values, so 3 dp at
        // density 1.5 gives 5 px and not 4.
        int pixels = (int) (dp * scale + 0.5f);
        return pixels;
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place, and widthPixels is the width of the default
        // display.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
