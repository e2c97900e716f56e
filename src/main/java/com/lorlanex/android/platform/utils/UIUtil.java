package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * 视图相关：扩大点击区域、避让状态栏、收起软键盘
 */
public class UIUtil {

    /**
     * 把 view 的点击区域向四边各扩大若干像素（通过父布局的 TouchDelegate）
     */
    public static void expandTouchArea(final View view, final int left, final int top,
                                       final int right, final int bottom) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after layout; values are pixels. The parent holds one
        // TouchDelegate, so expanding a second child of the same parent replaces the first.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                // The hit rect is in the parent's coordinates, which TouchDelegate expects.
                view.getHitRect(bounds);
                bounds.left -= left;
                bounds.top -= top;
                bounds.right += right;
                bounds.bottom += bottom;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static void expandViewTouchArea(View view, int left, int top, int right, int bottom) {
        expandTouchArea(view, left, top, right, bottom);
    }

    /**
     * 沉浸式状态栏下，给 view 顶部留出状态栏的高度
     */
    public static void fitStatusBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only fixed heights grow; MATCH_PARENT and WRAP_CONTENT are negative and rely on the
        // padding alone. Calling twice adds the height twice.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the system status_bar_height dimen; 0 when it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must not be null; a null view is ignored.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
