package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.UserInfoManager;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onLogIn: H5登录成功，JSON格式 {"url":"登录后打开的页面","callBackName":"回调函数"}
 */
public class LoginHandler extends WebBridgeAction {

    public LoginHandler(@NonNull JsController controller) {
        super(controller, 26);
    }

    @Override
    protected void start() {
        String url = "";
        String callBackName = "";
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject json = new JSONObject(jsonParams);
                url = json.optString("url").trim();
                callBackName = json.optString("callBackName");
            }
        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(LoginHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            return;
        }
        UserInfoManager.getInstance().onLoginSuccess(getContext());
        if (!TextUtils.isEmpty(url)) {
            sendMessage(url);
        }
        callJsMethod(callBackName, "{\"retcode\":\"0\",\"retmsg\":\"success\"}");
    }
}
