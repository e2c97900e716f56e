/*
 * When the page starts it, this plugin registers a broadcast receiver for incoming SMS and
 * forwards each message body to the JS callback named in the page's parameters. start requires the
 * SDK's SMS switch and a declared RECEIVE_SMS permission. It then reads callBackName, requests
 * runtime permission if missing, registers the receiver once and attaches the listener.
 * callbackSms wraps the body in a retcode/retmsg/data JSON object for callJsMethod. The lifecycle
 * listener added in the constructor unregisters the receiver on destroy.
 */
package com.ixlelor.web.events;

import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.risk_manage.sms.VerificationCodeSMSReceiver;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.base.LifeCycleListener;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeJsPlugin extends WebBridgeAction {
    public static final String CALLBACK_JSON = "{\"callBackName\":\"fqlcustomCallBack\"}";
    private VerificationCodeSMSReceiver smsReceiver;

    /**
     * Stays empty until start parses jsonParams; a missing key also gives an empty name, because
     * optString returns "".
     */
    private String callBackName = "";

    public SmsCodeJsPlugin(@NonNull JsController run) {
        super(run, 48);

        addLifeCycleListener(new LifeCycleListener() {
            @Override
            public void onDestroy() {
                // The receiver exists only if start got far enough to register it; otherwise there
                // is nothing to unregister.
                if (smsReceiver != null) {
                    getContext().unregisterReceiver(smsReceiver);
                }
            }

        });
    }

    /**
     * Creates and registers the receiver only on the first call; later start calls reuse the same
     * instance without registering it again.
     */
    private VerificationCodeSMSReceiver logH5Call() {
        if (smsReceiver == null) {
            smsReceiver = new VerificationCodeSMSReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(800);
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            getContext().registerReceiver(smsReceiver, intentFilter);
        }
        return smsReceiver;
    }

    public void callbackSms(String data) {
        // Null or empty bodies are only logged and never reach the page.
        if (TextUtils.isEmpty(data)) {
            DebugDialog.getInstance().addLog(SmsCodeJsPlugin.class.getSimpleName(), "接受短信的内容为空");
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("retmsg", "success");
            json.put("retcode", "0");
            json.put("data", data);

            // Example: body "123456" is sent as {"retmsg":"success","retcode":"0","data":"123456"}
            // to whatever name the latest start stored.
            callJsMethod(callBackName, json.toString());
            DebugDialog.getInstance().addLog(getClass().getSimpleName(), json.toString());

        } catch (Exception e) {
            // Catches any exception, including one thrown by callJsMethod, so a failed delivery is
            // reported and logged rather than thrown into the receiver.
            reportError(e);
            DebugDialog.getInstance().addLog(SmsCodeJsPlugin.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
        }
    }


    @Override
    public void start() {
        //未开启短信读取能力时直接返回
        if (!FqlPaySDK.canReadSms()) {
            // Returns silently, so the page gets no response.
            return;
        }

        // Checks that the permission is declared in the manifest; without it nothing is
        // registered.
        if (!PermissionUtils2.hasDeclaredPermission(activity,"android.permission.RECEIVE_SMS"))
        {
            return;
        }


        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject jsonObject = new JSONObject(jsonParams);
                String tCallBackName = jsonObject.optString("callBackName");

                //短信监听的回调函数名
                callBackName = tCallBackName;
            }
            //运行时权限
            if (!PermissionUtils2.hasSmsPermissions(activity)) {
                // The request is not awaited; the receiver is registered immediately in the same
                // call.
                PermissionUtils2.requestSmsPermissions(activity, allocateRequestId());
            }
            //监听短信
            logH5Call();
            //注册短信监听的回调函数
            if (smsReceiver != null) {
                // Each start replaces the listener, and delivery uses the callback name from the
                // most recent start.
                smsReceiver.setListener(new VerificationCodeSMSReceiver.VerificationCodeListener() {
                    @Override
                    public void onSmsReceived(String sender, String content) {
                        callbackSms(content);
                    }
                });
            }
        } catch (JSONException e) {

            // Only parsing jsonParams can throw here; in that case callBackName keeps its old
            // value and this call registers no receiver.
            reportError(e);

            DebugDialog.getInstance().addLog(SmsCodeJsPlugin.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }
}
