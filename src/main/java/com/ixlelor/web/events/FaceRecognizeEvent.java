/*
 * Starts a live face recognition when an H5 page asks for it, and reports the outcome back to the
 * page. start parses the request JSON into the fields and calls FaceHelper.saveAndUploadFaceData,
 * then logH5Call checks camera and storage permissions. If both are granted it starts
 * LiveFaceManager; if not, it requests camera permission, and onRequestPermissionsResult either
 * retries logH5Call or fails. Every outcome goes through sendResult, which calls the JS function
 * named by callBackName, tracks an event and reports a status map. The parsed fields are shared
 * state, so start must run before the permission callback calls logH5Call again.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.Logger2;
import com.ixlelor.face.live.FaceHelper;
import com.ixlelor.face.live.LiveFaceManager;
import com.ixlelor.face.live.a.StatusListener;
import com.ixlelor.fql_pay.R;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tracking.ReportSender;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * <pre>
 *     功能  : 调起人脸识别，并把结果回调给H5
 * </pre>
 */

public class FaceRecognizeEvent extends WebBridgeAction {
    /**
     * Sample request payload holding each key that start reads; its ext_params object is the one
     * that becomes extParams.
     */
    public static final String DEFAULT_FACE_JSON = "{\"invoker\":303,\"scene\":\"4\",\"order_id\":\"4\",\"ext_params\":{\"type\":\"sdk_lejie\"},\"callBackName\":\"fqlcustomCallBack\"}";
    /**
     * Name of the JS function that sendResult calls; it stays empty when jsonParams is empty or
     * has no such key, because optString then returns "".
     */
    private String callBackName = "";
    private String sceneCode = "";
    private String orderId = "";
    private int invokerId;
    /**
     * Gson copy of ext_params; it stays null when the request has no such object, and is handed as
     * is to startRecognize.
     */
    private com.google.gson.JsonObject extParams;

    public FaceRecognizeEvent(@NonNull JsController jsController) {
        super(jsController, 35);
    }

    /**
     * Starts recognition only when camera and storage permissions are present. Otherwise it
     * requests camera permission under a newly allocated request code, and
     * onRequestPermissionsResult comes back here.
     */
    private void logH5Call() {
        if (PermissionUtils2.hasCameraStoragePermissions(activity)) {
            long startTime = System.currentTimeMillis();
            LiveFaceManager liveFaceManager = new LiveFaceManager();
            // onStart does nothing, onResult reports success with the returned request id, and
            // onError forwards the code and message as a failure.
            liveFaceManager.startRecognize(activity, invokerId, orderId, sceneCode, extParams, new StatusListener() {
                @Override
                public void onStart(String recognizeMode) {
                }

                @Override
                public void onResult(String recognizeMode, String requestId) {
                    // The request id is passed in the requestTime slot, so H5 receives it under
                    // the "requestTime" key.
                    sendResult(true, requestId, recognizeMode, "", 0);
                }

                @Override
                public void onError(String recognizeMode, int errorCode, String message) {
                    sendResult(false, "", recognizeMode, message, errorCode);
                }
            });
        } else {
            PermissionUtils2.requestCameraPermissions(activity, allocateRequestId());
        }
    }

    @Override
    public void start() {
        try {
            // With empty jsonParams the fields keep their defaults (empty strings, invoker 0,
            // extParams null), and recognition still starts.
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject jsonObject = new JSONObject(jsonParams);
                callBackName = jsonObject.optString("callBackName");
                sceneCode = jsonObject.optString("scene");
                invokerId = jsonObject.optInt("invoker");
                orderId = jsonObject.optString("order_id");
                JSONObject extParamsObject = jsonObject.optJSONObject("ext_params");
                if (extParamsObject != null) {
                    // The org.json object is serialised and parsed again with Gson because
                    // startRecognize takes a Gson JsonObject.
                    extParams = com.google.gson.JsonParser.parseString(extParamsObject.toString()).getAsJsonObject();
                }
            }
            // This runs before the permission check, so it happens on every call, even when
            // permission is later denied.
            FaceHelper.saveAndUploadFaceData();
            logH5Call();
        } catch (Exception e) {
            reportError(e);
            // Any exception from parsing or starting recognition ends in a failure callback with
            // code 90140005 and a localized message, so the page still gets an answer.
            sendResult(false, "", "", activity.getResources().getString(R.string.ixlelor_js_debug_json_error), 90140005);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On grant, the same recognition flow is retried with the fields that start parsed
        // earlier.
        if (allGranted(grantResults)) {
            logH5Call();
        } else {
            // On denial the user is sent toward system settings, the denial is tracked, and H5
            // gets a failure with code 90140002.
            CustomPermissionException.gotoSystemSetting(this.activity, this.activity.getResources().getString(R.string.ixlelor_request_camera_permission));
            AppEnv.trackEvent("face_recognition", "face_recognition_permission_deny");
            sendResult(false, "", "", "face_recognition_permission_deny", 90140002);
        }
    }

    /**
     * 返回结果
     *
     * @param requestTime   requestTime
     * @param recognizeMode 识别方式
     * @param errorMsg      错误信息
     * @param errorCode     错误码
     */
    public void sendResult(boolean success, String requestTime, String recognizeMode, String errorMsg, int errorCode) {
        // Failures are logged with the code in brackets before the message, for example
        // "[90140002]face_recognition_permission_deny".
        if (!success) {
            Logger2.debug("FaceRecognize", "[" + errorCode + "]" + errorMsg);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Success sends retcode "0" together with requestTime. Failure sends errcode instead,
            // with retmsg mapped by FaceHelper.getErrorMessage, so the two shapes share only
            // retmsg and recognizeMode.
            if (success) {
                jsonObject.put("retmsg", "success");
                jsonObject.put("retcode", "0");
                jsonObject.put("requestTime", requestTime);
                jsonObject.put("recognizeMode", recognizeMode);
            } else {
                jsonObject.put("retmsg", FaceHelper.getErrorMessage(errorCode, errorMsg));
                jsonObject.put("errcode", errorCode);
                jsonObject.put("recognizeMode", recognizeMode);
            }
        } catch (Exception e) {
            DebugDialog.getInstance().addLog(FaceRecognizeEvent.class.getSimpleName(), "json解析异常");
        }
        // The callback is called even if filling the JSON threw, so in that case H5 gets whatever
        // keys were already put.
        callJsMethod(callBackName, jsonObject.toString());
        AppEnv.trackEvent("face_recognition", success ? "face_recognition_all_success" : "fail:" + errorMsg + "[" + errorCode + "]");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        String status = "success";
        if (success) {
            errorMsg = "成功";
        } else {
            // A failure message that contains "取消" is reported as "cancel"; any other failure,
            // including a null message, is reported as "fail". On success errorMsg is replaced by
            // "成功" for the info field.
            if (errorMsg != null && errorMsg.contains("取消")) {
                status = "cancel";
            } else {
                status = "fail";
            }
        }
        linkedHashMap.put("status", status);
        linkedHashMap.put("info", errorMsg);
        ReportSender.report("FqlPaySDK.face_live", linkedHashMap);
    }
}
