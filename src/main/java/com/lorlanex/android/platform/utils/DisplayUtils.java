package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

/**
 * 屏幕尺寸与 dp / px / sp 换算
 */
public class DisplayUtils {

    /**
     * A null context falls back to the system resources' metrics, so callers without a context
     * still get a value.
     */
    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds non-negative results to nearest: 5dp at density 1.5 is
        // 7.5 + 0.5, giving 8px.
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dp2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    /**
     * Not rounded, and always uses the system metrics.
     */
    public static float dp2pxFloat(float dpValue) {
        return dpValue * metrics(null).density;
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / metrics(context).density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return px2dp(null, pxValue);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same px gives a smaller sp
        // when fonts are enlarged.
        return (int) (pxValue / metrics(context).scaledDensity + 0.5f);
    }

    public static int pxToSp(Context context, float pxValue) {
        return px2sp(context, pxValue);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 屏幕是否有刘海/挖孔（Android P 起由系统给出 DisplayCutout）
     */
    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Insets are null until the decor view is attached, so an early call reports no notch.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 有刘海时状态栏不能透明，内容不应画到状态栏下面
     */
    public static boolean needsOpaqueStatusBar(Activity activity) {
        return hasNotch(activity);
    }
}
