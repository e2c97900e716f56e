/*
 * Builds slide-in and slide-out animations for panels entering from or leaving toward an edge of
 * the screen. Top and bottom slides are TranslateAnimations sized in multiples of the view's own
 * height, and each passes through setupAnimation so it keeps its end position. Left and right
 * slides are ObjectAnimators on the view's translationX property. The left ones travel the full
 * screen width from getLeftTranslationX, and the right ones travel a fixed 258dp from
 * getTranslationX.
 */
package com.lorlanex.android.tiku.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    private final int topHeight = 64;
    private final int bottomHeight = 64;

    /**
     * dp转化为px
     *
     * @param dpValue
     * @return
     */
    private static int dpToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating so the pixel value is rounded, not floored. For example,
        // 258dp at density 2.75 gives 709.5 + 0.5 = 710.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 底部进入显现的动画
    public static TranslateAnimation getBottomInAnimation(long duration) {
        // Every offset is relative to the view itself, so Y moves from 1.0 (one full own height
        // below its place) to 0 (its laid-out position), while X stays 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        setupAnimation(mHiddenAction, duration);
        return mHiddenAction;
    }

    // 底部消失隐藏的动画
    public static TranslateAnimation getBottomOutAnimation(long duration) {
        // The mirror of the bottom-in slide: Y moves from 0 down to one own height below.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        setupAnimation(mHiddenAction, duration);
        return mHiddenAction;
    }

    // 左侧进入显现的动画
    public static ObjectAnimator getLeftInAnimation(Context context, View view, long duration) {
        // Starts one screen width to the left, which is fully off-screen, and ends at translationX
        // 0.
        ObjectAnimator  anim = ObjectAnimator.ofFloat(view, "translationX", -getLeftTranslationX(context), 0).setDuration(duration);
        return anim;
    }

    // 左侧消失隐藏的动画
    public static ObjectAnimator getLeftOutAnimation(Context context, View view, long duration) {
        ObjectAnimator  anim = ObjectAnimator.ofFloat(view, "translationX", 0, -getLeftTranslationX(context)).setDuration(duration);
        return anim;
    }

    /**
     * Reads the default display's width in pixels, so the left slides always cover the whole
     * screen width whatever size the view is.
     */
    private static int getLeftTranslationX(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    // 右侧进入显现的动画
    public static ObjectAnimator getRightInAnimation(Context context, View view, long duration) {
        // Unlike the left slides, the distance is a fixed 258dp converted to pixels, not the
        // screen width.
        ObjectAnimator  anim = ObjectAnimator.ofFloat(view, "translationX", getTranslationX(context), 0).setDuration(duration);
        return anim;
    }

    // 右侧消失隐藏的动画
    public static ObjectAnimator getRightOutAnimation(Context context, View view, long duration) {
        ObjectAnimator  anim = ObjectAnimator.ofFloat(view, "translationX", 0, getTranslationX(context)).setDuration(duration);
        return anim;
    }

    private static int getTranslationX(Context context) {
        return dpToPx(context, 258);
    }

    // 顶部进入显现的动画
    public static TranslateAnimation getTopInAnimation(long duration) {
        // A Y offset of -1.0 places the view one own height above its position before it slides
        // down into place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        setupAnimation(mHiddenAction, duration);
        return mHiddenAction;
    }

    // 顶部消失隐藏的动画
    public static TranslateAnimation getTopOutAnimation(long duration) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        setupAnimation(mHiddenAction, duration);
        return mHiddenAction;
    }

    /**
     * With fillAfter set, the final transform stays applied after the animation ends. An out-slide
     * therefore leaves the view drawn off its place, although its layout position does not change.
     */
    private static void setupAnimation(Animation animation, long duration) {
        animation.setFillAfter(true);
        animation.setDuration(duration);
    }

}
