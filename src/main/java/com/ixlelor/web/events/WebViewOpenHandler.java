package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * openUrl: 在新的SDK网页打开url，JSON格式 {"url":"..."}
 */
public class WebViewOpenHandler extends WebBridgeAction {

    public WebViewOpenHandler(@NonNull JsController controller) {
        super(controller, 1);
    }

    @Override
    protected void start() {
        try {
            // Final so the runnable can read it. optString gives an empty string for a missing
            // url.
            final String url = new JSONObject(jsonParams).optString("url").trim();
            // A host that is not a BaseActivity cannot open the page and is logged under the
            // empty-url message.
            if (TextUtils.isEmpty(url) || !(activity instanceof BaseActivity)) {
                DebugDialog.getInstance().addLog(WebViewOpenHandler.class.getSimpleName(), "url为空：" + jsonParams);
                return;
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((BaseActivity) activity).openWebView(url);
                }
            });
        } catch (JSONException e) {
            // Only JSON errors are caught here.
            reportError(e);
            DebugDialog.getInstance().addLog(WebViewOpenHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }
}
