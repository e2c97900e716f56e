package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * loadUrl: 在当前网页加载url，JSON格式 {"url":"..."}
 */
public class IntroPageHandler extends WebBridgeAction {

    public IntroPageHandler(@NonNull JsController controller) {
        super(controller, 18);
    }

    @Override
    protected void start() {
        try {
            String url = new JSONObject(jsonParams).optString("url").trim();
            if (TextUtils.isEmpty(url)) {
                DebugDialog.getInstance().addLog(IntroPageHandler.class.getSimpleName(), "url为空：" + jsonParams);
                return;
            }
            sendMessage(url);
        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(IntroPageHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }
}
