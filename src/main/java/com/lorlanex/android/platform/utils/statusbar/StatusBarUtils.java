package com.lorlanex.android.platform.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        // Before Lollipop, this does nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Without this flag, the window does not paint the status bar itself and the color does
        // not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param light true：浅色状态栏，图标和文字为深色；false：图标和文字为白色
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so other system UI
        // flags stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * @param dark true：状态栏文字为深色
     */
    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        // Dark text is the light mode.
        setLightMode(activity, dark);
    }

    /**
     * @param darkMode true：深色背景上的白色状态栏文字
     */
    public static void setStatusBarMode(Activity activity, boolean darkMode) {
        // Inverted: true gives white icons.
        setLightMode(activity, !darkMode);
    }
}
