package com.ixlelor.tools;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;

/**
 *  提示框工具类
 */
public class ToastDialogUtils {

    /**
     * A single shared Toast and view are reused so a new message replaces the text of the current
     * one rather than stacking toasts.
     */
    private static TextView toastView;
    private static Toast toast;

    /**
     * 显示 toast 提示
     * @param context 上下文
     * @param msg 显示内容
     * @param duration Toast.LENGTH_SHORT 时长，默认为 2000 毫秒<br/>
     * Toast.LENGTH_LONG 时长，默认为 3500 毫秒
     */
    public static void showToast(final Context context, final String msg, final int duration) {
        // Toast must be created and shown on the main thread; calls from other threads are posted
        // to the SDK main handler.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showToastNow(context, msg, duration);
            }
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            FqlPaySDK.getMainHandler().post(runnable);
        }
    }

    private static void showToastNow(Context context, String msg, int duration) {
        // A null context or empty message shows nothing and leaves any visible toast in place.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The Toast and its view are built once with the first context passed in and kept in
        // static fields, so later calls reuse objects tied to that first context.
        if (toast == null) {
            toast = new Toast(context);
            int height = DisplayUtils2.getScreenHeight(context.getApplicationContext());
            // 显示在屏幕中间向下偏移屏幕高度 6% 的位置
            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, (int) ((double) height * 0.06));
        }
        if(toastView == null) {
            toastView = new TextView(context);
            toastView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ixlelor_shape_toast_bg));
            toastView.setMinWidth((int) DisplayUtils2.dpToPx(context, 100));
            toastView.setGravity(Gravity.CENTER);
            toastView.setMinHeight((int) DisplayUtils2.dpToPx(context, 30));
            toastView.setTextColor(Color.WHITE);
            //取消字体的上下边距
            toastView.setIncludeFontPadding(false);
            int padding = (int) DisplayUtils2.dpToPx(context, 8);
            // Vertical padding is half the horizontal padding: 8dp at the sides, 4dp at top and
            // bottom.
            toastView.setPadding(padding, padding / 2, padding, padding / 2);
        }
        //更新提示内容
        toastView.setText(msg);
        // The view is re-attached on every call, so the shared toast always shows the shared view.
        toast.setView(toastView);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * 取消Toast
     */
    public static void cancelToast() {
        // Cancellation follows the same main-thread rule as showing.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
            }
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            FqlPaySDK.getMainHandler().post(runnable);
        }
    }

    /**
     * 创建 AlertDialog.Builder 对象
     * @param context 上下文
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createAlertBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 创建一个 ProgressDialog 对象
     * @param context 上下文
     * @param msg 显示内容
     * @return  ProgressDialog
     */
    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        return progressDialog;
    }

    /**
     * 创建 Alert 对话框
     * @param context 上下文
     * @param items 列表内容
     * @param listener 点击事件监听器
     * @return  AlertDialog.Builder
     */
    public static AlertDialog.Builder createListDialog(Context context,
                                                       String[] items, DialogInterface.OnClickListener listener) {
        // The empty title means no title is set.
        return createListDialogWithCancel(context, "", items, listener, null);
    }

    /**
     * 创建 Alert 对话框
     * @param context 上下文
     * @param title 标题
     * @param items 列表内容
     * @param listener 点击事件监听器
     * @param cancelListener 取消事件监听器
     * @return  AlertDialog.Builder
     */
    public static AlertDialog.Builder createListDialogWithCancel(Context context,
                                                                 String title, String[] items,  DialogInterface.OnClickListener listener,
                                                                 DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = createAlertBuilder(context);
        builder.setItems(items, listener);
        builder.setOnCancelListener(cancelListener);
        if (!TextUtils.isEmpty(title)) {
            // Only applied when a title is given; an empty or null title leaves the dialog
            // untitled.
            builder.setTitle(title);
        }
        return builder;
    }

    /**
     * 创建单选对话框
     * @param context 上下文
     * @param items 列表数据
     * @param checkedItem 被选择项目
     * @param listener 点击事件监听器
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context,
                                                               String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return createTitledSingleChoiceDialog(context, "", items, checkedItem, listener);
    }

    /**
     * 创建单选对话框
     * @param context 上下文
     * @param title 标题
     * @param items 列表数据
     * @param checkedItem 被选择项目
     * @param listener 点击事件监听器
     */
    public static AlertDialog.Builder createTitledSingleChoiceDialog(Context context,
                                                                     String title, String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        // Uses a fixed "取消" button with no listener, so tapping it only closes the dialog.
        return createSingleChoiceDialogWithButton(context, title, items, checkedItem, listener,
                "取消", null);
    }

    /**
     * 创建单选对话框
     * @param context 上下文
     * @param title 标题
     * @param items 列表数据
     * @param checkedItem 被选择项目
     * @param listener 点击事件监听器
     * @param buttonText 按钮
     * @param buttonListener 按钮监听器
     */
    public static AlertDialog.Builder createSingleChoiceDialogWithButton(Context context,
                                                                         String title, String[] items, int checkedItem, DialogInterface.OnClickListener listener,
                                                                         String buttonText, DialogInterface.OnClickListener buttonListener) {
        AlertDialog.Builder builder = createAlertBuilder(context);
        builder.setSingleChoiceItems(items, checkedItem, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            // No button is added when the button text is empty.
            builder.setNegativeButton(buttonText, buttonListener);
        }
        return builder;
    }

    /**
     * 安全关闭提示框
     * @param dialog Dialog
     */
    public static void dismissDialog(Dialog dialog) {
        // Checking isShowing avoids dismissing a dialog that was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
