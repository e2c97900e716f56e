package com.ixlelor.web.events;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getUserQQNum: 回调本机已登录的QQ号，JSON格式 {"callBackName":"回调函数"}
 */
public class QqNumberHandler extends WebBridgeAction {

    private static final String QQ_ACCOUNT_TYPE = "com.tencent.mobileqq.account";

    public QqNumberHandler(@NonNull JsController controller) {
        super(controller, 28);
    }

    @Override
    protected void start() {
        String callBackName = "";
        try {
            // Empty params leave callBackName empty, and the callback is still made with it.
            if (!TextUtils.isEmpty(jsonParams)) {
                callBackName = new JSONObject(jsonParams).optString("callBackName");
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(QqNumberHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            // On a parse error the page gets no callback at all.
            return;
        }
        JSONObject result = new JSONObject();
        try {
            JSONArray numbers = new JSONArray();
            try {
                Account[] accounts = AccountManager.get(getContext()).getAccountsByType(QQ_ACCOUNT_TYPE);
                for (Account account : accounts) {
                    numbers.put(account.name);
                }
            } catch (SecurityException e) {
                // Missing account permission is not an error: it yields an empty list and so
                // retcode 1.
                DebugDialog.getInstance().addLog(QqNumberHandler.class.getSimpleName(), "无账号权限");
            }
            // retcode and retmsg are strings: "0"/success with at least one account, "1"/fail
            // otherwise.
            result.put("retcode", numbers.length() > 0 ? "0" : "1");
            result.put("retmsg", numbers.length() > 0 ? "success" : "fail");
            result.put("data", numbers);
        } catch (Exception e) {
            reportError(e);
        }
        callJsMethod(callBackName, result.toString());
    }
}
