/*
 * Runs an ID card scan for a web page and reports the outcome both to a JavaScript callback and to
 * ReportSender. start parses the callback name, order id, extra parameters and orientation, then
 * starts the scan or first asks for camera and storage permission under cameraRequestCode.
 * onActivityResult handles only the code stored by startIdCardScan. It maps success, cancel and
 * each scanner result code to a retcode, an errcode and a message. sendIdCardResult builds the
 * JSON, calls the page, calls logH5Call, may show an error dialog, and reports a fixed status.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ixlelor.base.Logger2;
import com.ixlelor.face.idcard.IDCardHelper;
import com.ixlelor.face.idcard.IDCardMsg;
import com.ixlelor.fql_pay.R;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tracking.ReportSender;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 扫描身份证
 */
public class StartIdCardIdentifyEvent extends WebBridgeAction {
    private static final String EVENT_TAG = "StartIDCardIdentifyEvent";

    /**
     * Sample parameters: order_id, screenVertical, callBackName and an ext_params object that is
     * passed on as a JSON string.
     */
    public static final String DEFAULT_PARAMS_JSON = "{\"order_id\":\"\",\"screenVertical\":1,\"callBackName\":\"fqlcustomCallBack\",\"ext_params\":{\"diy\":\"123456789\"}}";

    // 校验相机权限
    public static final int ERROR_CAMERA_PERMISSION = 90003501;

    public static final int ERROR_CODE_2 = 90003502;

    public static final int ERROR_CODE_3 = 90003503;

    public static final int ERROR_CODE_4 = 90003504;

    public static final int ERROR_CODE_5 = 90003505;

    public static final int ERROR_CODE_6 = 90003506;

    private volatile String callbackName;

    private volatile String orderId;
    private String extParams;

    /**
     * 0 means not yet assigned. cameraRequestCode is assigned once and reused for repeated
     * requests, while idCardRequestCode gets a fresh id for each scan.
     */
    private volatile short idCardRequestCode = 0;
    private volatile short cameraRequestCode = 0;
    /**
     * 1 turns on vertical scanning through setScreenVertical(true). Any other value, including the
     * default 0 for a missing key, turns it off.
     */
    private int screenVertical = 0;

    public StartIdCardIdentifyEvent(@NonNull JsController controller) {
        super(controller, 60);
    }

    /**
     * Calls IDCardHelper.setAppCredentials with nulls. sendIdCardResult calls it after each result
     * is sent.
     */
    public static void logH5Call() {
        IDCardHelper.setAppCredentials(null, null);
    }

    private void startIdCardOrRequestPermission() {
        if (PermissionUtils2.hasCameraStoragePermissions(activity)) {
            startIdCardScan();
        } else {
            // The code is kept so onRequestPermissionsResult can recognise its own request.
            if (cameraRequestCode == 0) {
                cameraRequestCode = allocateRequestId();
            }
            PermissionUtils2.requestCameraPermissions(activity, cameraRequestCode);
        }
    }

    private void startIdCardScan() {
        // Stored before launch so onActivityResult can ignore results meant for other actions.
        idCardRequestCode = allocateRequestId();
        IDCardHelper.setScreenVertical(screenVertical == 1);
        IDCardHelper.startIdCardScanSimple(activity, true, orderId, extParams, idCardRequestCode);
    }

    @Override
    public void start() {
        try {
            // Missing keys fall back to empty strings or 0 through the opt getters, and a missing
            // ext_params leaves extParams null. Malformed JSON stops here without any callback to
            // the page.
            JSONObject paramObj = new JSONObject(jsonParams);
            callbackName = paramObj.optString("callBackName");
            orderId = paramObj.optString("order_id");
            JSONObject extParamsObj = paramObj.optJSONObject("ext_params");
            if (extParamsObj != null) {
                extParams = extParamsObj.toString();
            }
            screenVertical = paramObj.optInt("screenVertical", 0);
        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(EVENT_TAG, "Json入参异常\n" + e.getMessage());
            return;
        }

        startIdCardOrRequestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results for other request codes belong to other actions and are ignored.
        if (requestCode != cameraRequestCode) {
            return;
        }
        if (allGranted(grantResults)) {
            startIdCardScan();
        } else {
            // 跳转到权限设置页面
            CustomPermissionException.gotoSystemSetting(activity, activity.getString(R.string.ixlelor_request_camera_permission));
            // A denial answers retcode 10 with ERROR_CAMERA_PERMISSION and no dialog, and records
            // a tracking event.
            sendIdCardResult(null, 10, ERROR_CAMERA_PERMISSION, "相机权限请求失败", false);
            AppEnv.trackEvent("IDCardIdentify", "IDCardIdentify_Camera_OpenFail");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities started by other actions are ignored.
        if (requestCode != idCardRequestCode) {
            return;
        }
        // An OK result whose Intent yields no IDCardMsg is answered as retcode 10 with errcode
        // 90110006 and an error dialog.
        if (requestCode == idCardRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            IDCardMsg eidCardMsg = IDCardHelper.getIdCardMsg(data);
            if (eidCardMsg != null) {// 得到返回的 身份证信息
                sendIdCardResult(eidCardMsg, 0, 0, "", false);
            } else {
                sendIdCardResult(null, 10, 90110006, "身份证数据获取失败", true);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //用户主动取消
            sendIdCardResult(null, 2, 0, "用户取消", false);
        } else {
            //失败回调
            switch (resultCode) {
                //扫描出错
                case 90110002:
                    // Other result codes are passed through as errcode. retcode groups them: 10,
                    // 20 or 30 by case. Only 90110008 and unlisted codes also show the error
                    // dialog.
                    sendIdCardResult(null, 10, resultCode, "相机打开失败", false);
                    break;
                case 90110003:
                    sendIdCardResult(null, 10, resultCode, "图片编码失败", false);
                    break;
                case 90110004:
                case 90110005:
                    sendIdCardResult(null, 20, resultCode, "SDK初始化失败", false);
                    break;
                case 90110006:
                    sendIdCardResult(null, 30, resultCode, "身份证识别失败", false);
                    break;
                case 90110007:
                    sendIdCardResult(null, 10, resultCode, "图片截取失败", false);
                    break;
                case 90110008:
                    sendIdCardResult(null, 10, resultCode, "图片解码失败", true);
                    break;
                default:
                    sendIdCardResult(null, 10, resultCode, "身份证扫描失败", true);
                    break;
            }
        }
    }

    /**
     * 向H5返回识别结果
     *
     * @param eidCardMsg idCard成功时，数据比传
     * @param retcode    识别成功：0；取消：2；其他失败状态码
     * @param errcode    失败错误码
     * @param retmsg     失败信息
     * @param isShowErrorDialog 是否需要弹出错误框
     */
    private void sendIdCardResult(IDCardMsg eidCardMsg, int retcode, int errcode, String retmsg, boolean isShowErrorDialog) {
        //返回h5
        JSONObject resultJson = new JSONObject();
        // Only retcode 0 counts as success, and callers pass a non-null eidCardMsg only then.
        boolean isSuccess = retcode == 0;
        String resultStatus = "success";

        try {
            if (isSuccess) {
                resultJson.put("retcode", "0");// 一定成功
                resultJson.put("retmsg", "success");
                resultJson.put("idcard_name", eidCardMsg.name);// 姓名
                resultJson.put("idcard_num", eidCardMsg.idNumber);// 身份证号
                // The image fields are always empty strings.
                resultJson.put("img_front", "");// 正面照，地址
                resultJson.put("img_back", "");// 反面照，地址
            } else {
                // A failure gives, for example,
                // {"retcode":"10","retmsg":...,"errcode":"90003501"}. A cancel (retcode 2) omits
                // errcode.
                resultJson.put("retcode", retcode + "");
                resultJson.put("retmsg", retmsg);
                if (retcode != 2) {
                    resultJson.put("errcode", errcode + "");
                }
            }
        } catch (Exception e) {
            // A JSON error is only logged, and the page is still called with whatever fields were
            // already put.
            Logger2.error(EVENT_TAG, "returnIDCardResult", e);
            DebugDialog.getInstance().addLog(EVENT_TAG, "返回前端的json，构建异常\n" + e.getMessage());
        }

        callJsMethod(callbackName, resultJson.toString());
        logH5Call();

        if(isShowErrorDialog){
            // The dialog text looks like "[10][90110008]" followed by the message.
            showConfirmDialog("[" + retcode +"][" + errcode + "]" + retmsg);
        }

        // java层埋点，processInfo只传固定字符串
        LinkedHashMap<String, String> processInfo = new LinkedHashMap<>();
        // The report's status is success, cancel or fail. info is replaced with fixed text for
        // success and cancel, and keeps the caller's message for failures.
        if (retcode == 0) {
            resultStatus = "success";
            retmsg = "成功";
        } else if (retcode == 2) {
            resultStatus = "cancel";
            retmsg = "用户取消";
        } else {
            resultStatus = "fail";
        }
        processInfo.put("status", resultStatus);
        processInfo.put("info", retmsg);
        //端内API扫描身份证 id_card_ocr
        ReportSender.report("FqlPaySDK.id_card_ocr", processInfo);
    }
}
