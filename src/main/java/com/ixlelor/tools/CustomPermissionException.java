/*
 * Pairs an Exception type that carries a message with static helpers that build and show a
 * permission reminder dialog. Every helper ends in one of the two getPermissionHintDialog
 * builders. In those builders the message is the app name followed by the given content, or by a
 * default string resource when the content is null or empty. The positive button opens this app's
 * settings page unless a listener is supplied. The show helpers create and show the dialog at
 * once, while the getters return the builder so callers can adjust it first.
 */
package com.ixlelor.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixlelor.fql_pay.R;
import com.ixlelor.view.CustomAlertDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 权限相关异常处理
 */
public class CustomPermissionException extends Exception {

    public CustomPermissionException(String msg) {
        super(msg);
    }

    /**
     * 显示权限提醒对话框，点击后跳转到系统应用程序详情页面进行权限设置
     */
    public static void gotoSystemSetting(final Context context) {
        // Passing null content selects the default permission-failure text, and the null listener
        // makes the positive button open the app settings.
        showPermissionHintDialog(context, null, null, true);
    }

    /**
     * 显示权限提醒对话框，点击后跳转到系统应用程序详情页面进行权限设置
     */
    public static void gotoSystemSetting(final Context context, String content) {
        showPermissionHintDialog(context, content, null, true);
    }

    /**
     * 显示权限提醒对话框
     */
    public static void showPermissionHintDialog(final Context activity, DialogInterface.OnClickListener okListener) {
        // The empty content string selects the default message, just as null would.
        showPermissionHintDialog(activity, "", okListener, true);
    }

    /**
     * 显示权限提醒对话框
     *
     * @param activity     Activity
     * @param content      权限框的内容
     * @param okListener   点击确定事件的监听器
     * @param enableCancel 是否显示取消按钮
     */
    public static void showPermissionHintDialog(final Context activity, String content, DialogInterface.OnClickListener okListener, boolean enableCancel) {
        // The built dialog is shown immediately; callers that need to change it before it appears
        // use getPermissionHintDialog instead.
        getPermissionHintDialog(activity, content, okListener, enableCancel).create().show();
    }

    /**
     * 得到权限提醒对话框
     * 
     * @param activity     Activity
     * @param content      权限框的内容
     * @param okListener   点击确定事件的监听器
     * @param enableCancel 是否显示取消按钮
     */
    public static CustomAlertDialog.CustomAlertDialogBuilder getPermissionHintDialog(
            final Context activity, String content,
            DialogInterface.OnClickListener okListener, boolean enableCancel) {

    	CustomAlertDialog.CustomAlertDialogBuilder permissionDialog = new CustomAlertDialog.CustomAlertDialogBuilder(activity);
        String appName = AppUtils2.getAppName(activity);

        // TextUtils.isEmpty treats both null and "" as empty, so either one yields the default
        // message. The app name is prepended with no separator, so the content must start in a way
        // that reads on from it.
        if (!TextUtils.isEmpty(content)) {
        	permissionDialog.setMessage(appName + content);
        } else {
        	permissionDialog.setMessage(appName + activity.getString(R.string.ixlelor_request_permission_fail));
        }
        if (okListener != null) {
        	permissionDialog.setPositiveButton("去开启",okListener);
        } else {
        	// Default action: open this app's system settings page, then report the click to the
        	// Sensors Data tracker.
        	permissionDialog.setPositiveButton("去开启",new DialogInterface.OnClickListener() {
                
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SettingsUtils.openAppSettings(activity);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which) ;
                }
            });
        }
        // When enableCancel is false, only the positive button is added.
        if (enableCancel) {
        	permissionDialog.setNegativeButton("取消", null);
        }
        
        // setCancelable(false) is applied whichever buttons were added.
        permissionDialog. setCancelable(false);
        return permissionDialog;
    }

    /**
     * Follows the same message and positive-button rules as the boolean variant, but always adds a
     * cancel button, which runs cancelListener when one is given.
     */
    public static CustomAlertDialog.CustomAlertDialogBuilder getPermissionHintDialog(
            final Context activity, String content,
            DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

    	CustomAlertDialog.CustomAlertDialogBuilder permissionDialog = new CustomAlertDialog.CustomAlertDialogBuilder(activity);
        String appName = AppUtils2.getAppName(activity);

        if (!TextUtils.isEmpty(content)) {
        	permissionDialog.setMessage(appName + content);
        } else {
        	permissionDialog.setMessage(appName + activity.getString(R.string.ixlelor_request_permission_fail));
        }
        if (okListener != null) {
        	permissionDialog.setPositiveButton("去开启",okListener);
        } else {
        	permissionDialog.setPositiveButton("去开启",new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SettingsUtils.openAppSettings(activity);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which) ;
                }
            });
        }
        if (cancelListener != null) {
        	permissionDialog.setNegativeButton("取消", cancelListener);
        } else {
        	permissionDialog.setNegativeButton("取消", null);
        }

        permissionDialog. setCancelable(false);
        return permissionDialog;
    }
}
