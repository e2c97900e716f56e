package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lorlanex.android.platform.databinding.PlatformLoadingDialogProgressBarBinding;

/**
 * 全局唯一的加载中对话框：再次 show 时先关掉上一个
 */
public class ProgressDialogUtil {

    /**
     * Holds the dialog, and so its Activity, until dismissed; accessed without locking, so use
     * from the main thread only.
     */
    private static Dialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        // Showing on a finishing Activity would fail with a bad window token.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        PlatformLoadingDialogProgressBarBinding binding =
                PlatformLoadingDialogProgressBarBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Back closes the dialog without clearing the field; the next dismiss sees it not showing
        // and only clears it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Zero dim keeps the screen behind unchanged; only the spinner shows.
            window.setDimAmount(0f);
        }
        // One full turn per second around the view's centre, repeated forever; the linear
        // interpolator keeps the speed constant.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        binding.loadingProgressBar.startAnimation(rotate);
        progressDialog = dialog;
        dialog.show();
    }

    public static void dismissProgressDialog() {
        Dialog dialog = progressDialog;
        // Cleared before dismissing so a nested call cannot dismiss the same dialog twice.
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 所在的 Activity 已销毁
            }
        }
    }

    /**
     * Returns the dialog shown, or null when the context is finishing.
     */
    public static Dialog show(Context context) {
        showProgressDialog(context);
        // Reads the static field, so null when nothing was shown.
        return progressDialog;
    }

    public static void showDialog(Context context) {
        showProgressDialog(context);
    }

    public static void showProgress(Context context) {
        showProgressDialog(context);
    }

    public static void dismiss() {
        dismissProgressDialog();
    }

    public static void dismissDialog() {
        dismissProgressDialog();
    }

    public static void dismissProgress() {
        dismissProgressDialog();
    }

    public static void hideProgressDialog() {
        dismissProgressDialog();
    }

    public static void closeProgressDialog() {
        dismissProgressDialog();
    }

    public static void showProgressDia(Context context) {
        showProgressDialog(context);
    }

    public static void dismissProgressDia() {
        dismissProgressDialog();
    }
}
