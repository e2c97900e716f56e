/*
 * Keeps classroom display settings. The screen orientation and the landscape slide-view choice are
 * saved in the app's default SharedPreferences, while three static flags hold in-memory state for
 * the running process. The saved values and the static flags are separate; reset() touches only
 * two of the flags.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * 界面设置项
 */
public class OrientationSetting {
    public static boolean orientationApplied = false;
    public static boolean slideViewShown = false;
    public static boolean inPictureInPictureMode = false;

    /**
     * 获取横竖屏显示模式
     * @param context 上下文
     * @return 横屏(Landscape) or 竖屏(Portrait)
     */
    public static ScreenOrientation getScreenOrientation(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields Portrait's stored value, so a fresh install reads as Portrait.
        int i = sharedPrefs.getInt("screen_orientation", ScreenOrientation.Portrait.getVal());
        return ScreenOrientation.fromVal(i);
    }

    public static boolean isSlideViewShown(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields true, so the slide view counts as shown until it is saved
        // otherwise.
        return sharedPrefs.getBoolean("screen_landscape_show_slide_view", true);
    }

    /**
     * 设置横竖屏显示模式
     * @param context 上下文
     * @param orientation 横屏(Landscape) or 竖屏(Portrait)
     */
    public static void setScreenOrientation(Context context, ScreenOrientation orientation) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("screen_orientation", orientation.getVal());
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public static void setSlideViewShown(Context context, boolean shown) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("screen_landscape_show_slide_view", shown);
        editor.commit();
    }

    /**
     * inPictureInPictureMode and the saved preferences are left as they are.
     */
    public static void reset() {
        slideViewShown = false;
        orientationApplied = false;
    }
}
