/*
 * Fades views in and out with an AlphaAnimation of the given duration, making the view visible
 * before a fade-in and leaving it with the requested hidden state after a fade-out.
 */
package com.ixlelor.tools;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Android 动画 的工具类
 */
public class AnimUtil {

	private AnimUtil() {
	}

	/**
	 * 渐变显示View
	 * 
	 * @param v
	 * @param durationMillis
	 */
	public static void fadeIn(View v, int durationMillis) {
		// The view is made visible first so that the alpha animation runs on a view that is
		// actually drawn.
		if (v.getVisibility() != View.VISIBLE) {
			v.setVisibility(View.VISIBLE);
		}

		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(durationMillis);
		v.startAnimation(fadeIn);
	}

	/**
	 * 渐变隐藏View，结束后设为INVISIBLE
	 * 
	 * @param v
	 * @param durationMillis
	 */
	public static void fadeOutInvisible(View v, int durationMillis) {
		fadeOut(v, durationMillis, View.INVISIBLE);
	}

	/**
	 * 渐变隐藏View
	 * 
	 * @param visibility
	 *            GONE or INVISIBLE
	 */
	public static void fadeOut(View v, int durationMillis, int visibility) {
		// A view that is already hidden is left as it is, and no animation starts.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(durationMillis);
		v.startAnimation(fadeOut);
		v.setVisibility(visibility);
	}

}
