package com.ixlelor.tools;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下的着色：在窗口顶部放一块与状态栏等高的着色视图
 */
public class StatusBarConfig {

    private final View statusBarTintView;
    private boolean statusBarTintEnabled;

    public StatusBarConfig(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, StatusBarHelper.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 只为状态栏着色，导航栏保持系统默认
     */
    public void setNavigationBarTintEnabled(boolean enabled) {
    }

    /**
     * 状态栏着色颜色（ARGB）
     */
    public void setTintColor(int color) {
        if (statusBarTintEnabled) {
            statusBarTintView.setBackgroundColor(color);
        }
    }
}
