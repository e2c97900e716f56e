package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence msg, int duration) {
        // A null context or empty text is silently ignored, so callers need no checks.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to the calling Activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        if (context != null) {
            showShort(context, context.getString(resId));
        }
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, CharSequence msg) {
        showShort(context, msg);
    }
}
