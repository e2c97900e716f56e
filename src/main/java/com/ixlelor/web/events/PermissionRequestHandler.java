/*
 * Checks or requests Android runtime permissions for a web page and returns the outcome to a named
 * JavaScript callback as a digit string, one digit per character of authorityValue: 1 for granted,
 * 0 for refused or not requested, 2 below Android 6.0. start() parses the options into fields that
 * later calls reuse, so it must run before onRequestPermissionsResult and the settings dialog.
 * When permissions are requested, the answer arrives in onRequestPermissionsResult, which reports
 * all granted, reports refusal, or shows a dialog whose cancel button reports refusal and whose
 * confirm button opens app settings.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ixlelor.fql_pay.R;
import com.ixlelor.permission.PermissionType;
import com.ixlelor.tools.AppUtils2;
import com.ixlelor.tools.SettingsUtils;
import com.ixlelor.view.CustomAlertDialog;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求用户授权操作，根据提供的权限，进行授权检查并回调给H5界面.
 */

public class PermissionRequestHandler extends WebBridgeAction {

    // alertTitle: 授权失败引导弹窗标题
    // alertContent: 授权失败引导弹窗内容
    // confirmBtnTitle: 提醒弹窗的确定按钮名称，默认名称为【去开启】
    // cancelBtnTitle: 提醒弹窗的取消按钮名称，默认名称为【取消】
    public static final String DEFAULT_PARAMS = "{" + " \"authorityType\": 5," + " \"authorityValue\": \"12\"," + " \"isApplyForAuthority\": 1," + " \"isShowGotoSetting\": 1," + " \"alertTitle\": \"通讯录权限未开启\"," + " \"alertContent\": \"您可以点击【去开启】，开启通讯录权限，以便继续操作。\"," +
            " \"cancelBtnTitle\": \"\"," + " \"confirmBtnTitle\": \"\"," + " \"callBackName\": \"fqlcustomCallBack\" " + "}";

    /**
     * 承载用于判断的权限项数.
     */
    private int authorityLength = 0;
    /**
     * 调用回调方法时需要的名称.
     */
    private String callBackName;

    /**
     * 是否需要在用户拒绝权限时做出提示.
     */
    private boolean gotoSettingEnabled;
    /**
     * 授权失败引导弹窗标题.
     */
    private String alertTitle = "";
    /**
     * 授权失败引导弹窗内容.
     */
    private String alertContent = "";
    /**
     * 取消按钮名.
     */
    private String cancelBtnTitle = "";
    /**
     * 确认按钮名.
     */
    private String confirmBtnTitle = "";

    /**
     * 构造一个用于处理权限获取的对象.
     * @param controller 页面控制器对象.
     */
    public PermissionRequestHandler(@NonNull JsController controller) {
        super(controller, 75);
    }

    /**
     * 发送权限检查结果给JS端，并通知已经被授权.
     */
    private void sendAllGranted() {
        // Repeats the digit authorityLength times, so the reply length follows the character count
        // of authorityValue, not the number of permissions requested; with length 0 the reply is
        // an empty string.
        StringBuilder authorizeResult = new StringBuilder();
        for (int idx = 0; idx < authorityLength; ++idx) {
            authorizeResult.append(1);
        }
        // 发送结果
        sendResult(true, authorizeResult.toString());
    }

    /**
     * 发送权限检查结果给JS端，并通知已经被拒绝过.
     */
    private void sendAllDenied() {
        // Used only below Android 6.0, where every item is reported as 2.
        StringBuilder authorizeResult = new StringBuilder();
        for (int idx = 0; idx < authorityLength; ++idx) {
            authorizeResult.append(2);
        }
        // 发送结果
        sendResult(true, authorizeResult.toString());
    }

    /**
     * 发送权限检查结果给JS端，并通知需要某种权限，但是目前未授权.
     */
    private void sendAllRefused() {
        // Digit 0 per item; reached when requesting is disabled, when the request is not fully
        // granted, or when the dialog's cancel button is pressed.
        StringBuilder authorizeResult = new StringBuilder();
        for (int idx = 0; idx < authorityLength; ++idx) {
            authorizeResult.append(0);
        }
        // 发送结果
        sendResult(true, authorizeResult.toString());
    }

    /**
     * 弹出引导用户去设置界面开启权限的对话框.
     */
    public void logH5Call() {
        // Uses the texts parsed in start(); only the cancel button reports back to JS, while the
        // confirm button opens settings and sends no result.
        buildPermissionDialog(activity, alertTitle, alertContent, cancelBtnTitle, confirmBtnTitle, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                sendAllRefused();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create().show();
    }

    @Override
    public void start() {
        // These defaults stay if parsing throws, so the code below still runs with type 0 and an
        // empty value, while authorityLength keeps whatever it already held.
        int authorityType = 0;
        String authorityValue = "";
        boolean gotoAuthority = false;
        try {
            JSONObject options = new JSONObject(jsonParams);
            callBackName = options.optString("callBackName");
            authorityType = options.optInt("authorityType");
            authorityValue = options.optString("authorityValue");
            authorityLength = authorityValue.length();

            // Only the integer 1 enables these flags; a missing key reads as 0.
            gotoAuthority = options.optInt("isApplyForAuthority") == 1;
            gotoSettingEnabled = options.optInt("isShowGotoSetting") == 1;
            alertTitle = options.optString("alertTitle");
            alertContent = options.optString("alertContent");
            cancelBtnTitle = options.optString("cancelBtnTitle");
            confirmBtnTitle = options.optString("confirmBtnTitle");
            // Falls back to the comfirmBtnTitle key when confirmBtnTitle is missing or empty.
            if (TextUtils.isEmpty(confirmBtnTitle)) {
                confirmBtnTitle = options.optString("comfirmBtnTitle");
            }
        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(PermissionRequestHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
        // 低于6.0的系统，直接发送结果.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            sendAllDenied();
            return;
        }

        ArrayList<String> permissions = new ArrayList<>();
        PermissionType[] typeManager = PermissionType.values();
        // Every PermissionType whose value equals authorityType adds its permissions for
        // authorityValue to the same list; if none matches, the list stays empty.
        for (int i = 0; i < typeManager.length; i++) {
            PermissionType temp = typeManager[i];
            if (temp.value == authorityType) {
                temp.getPermissionList(permissions, authorityValue);
            }
        }

        if (permissions.size() <= 0) {
            // 没有给出检查的权限项，认为已经不需要再检查了，直接发送结果给JS
            sendAllGranted();
        } else {
            // 6.0以上系统，检查权限，并根据需要申请权限
            if (gotoAuthority) {
                // The request code comes from allocateRequestId; the outcome is delivered later to
                // onRequestPermissionsResult.
                requestPermissions(activity, allocateRequestId(), permissions);
            } else {
                sendAllRefused();
            }
        }
    }

    /**
     * 发送结果给JS端.
     * @param success true-执行成功，false-执行失败.
     * @param authStatusResult 权限检查或申请的结果.
     */
    private void sendResult(boolean success, String authStatusResult) {
        try {
            JSONObject result = new JSONObject();

            // Every caller in this class passes true, so replies carry retcode "0" and the digit
            // string under authorStatus_Android.
            if (success) {
                result.put("retmsg", "success");
                result.put("retcode", "0");
                result.put("authorStatus_Android", authStatusResult);
            } else {
                result.put("retmsg", "fail");
                result.put("retcode", "1");
            }
            // The reply goes to the function the page named in callBackName.
            callJsMethod(callBackName, result.toString());
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(PermissionRequestHandler.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }

    }

    /**
     * 为当前界面的activity申请权限.
     * @param activity 对应的当前界面Activity.
     * @param requestCode 本次请求的唯一码.
     * @param permissions 需要申请的权限.
     */
    private void requestPermissions(Activity activity, int requestCode, ArrayList<String> permissions) {
        // ActivityCompat.requestPermissions takes an array, so the list is converted first.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When allGranted accepts the results every item is reported as 1; otherwise the reply
        // depends on whether the settings dialog is enabled.
        if (WebBridgeAction.allGranted(grantResults)) {
            sendAllGranted();
        } else {
            if (gotoSettingEnabled) {
                logH5Call();//如果配置允许弹出授权提示框,直接弹
            } else {
                sendAllRefused();
            }
        }
    }

    /**
     * 构造一个打开APP设置界面，提示用户去开启权限的对话框.
     * @param context 当前的Context.
     * @param title 对话框的标题.
     * @param message 提示信息.
     * @param cancelText 取消按钮文本.
     * @param confirmText 确定按钮文本.
     * @param canceledListener 用户按下取消时的回调方法.
     * @return 构造好的对话框.
     */
    private CustomAlertDialog.CustomAlertDialogBuilder buildPermissionDialog(final Context context, String title, String message, String cancelText, String confirmText,
            DialogInterface.OnClickListener canceledListener) {

        // Only builds the dialog; logH5Call creates and shows it.
        CustomAlertDialog.CustomAlertDialogBuilder builder = new CustomAlertDialog.CustomAlertDialogBuilder(context);
        String appName = AppUtils2.getAppName(context);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // An empty message falls back to the app name followed by the permission-failure string
        // resource; an empty title leaves the title unset.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        } else {
            builder.setMessage(appName + context.getString(R.string.ixlelor_request_permission_fail));
        }
        // Empty button texts default to 取消 and 去开启.
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = "取消";
        }

        if (TextUtils.isEmpty(confirmText)) {
            confirmText = "去开启";
        }

        // Both branches set the negative button; a null listener leaves cancel with no callback.
        if (canceledListener != null) {
            builder.setNegativeButton(cancelText, canceledListener);
        } else {
            builder.setNegativeButton(cancelText, null);
        }
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SettingsUtils.openAppSettings(context);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);

        return builder;
    }
}
