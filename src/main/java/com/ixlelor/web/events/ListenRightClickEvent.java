/*
 * Registers on the hosting WebViewSDKActivity whether clicks on the right-hand button go to H5,
 * and which JS callback gets them. It parses listenerFlag and the callback name from the request.
 * Empty params do nothing, and other activity types are left untouched.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.ixlelor.web.view.WebViewSDKActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     设置右侧按钮的点击回调
 * </pre>
 */
public class ListenRightClickEvent extends WebBridgeAction {
    public static final String DEFAULT_CALLBACK_JSON = "{\"listenerFlag\":\"1\", \"callBackName\":\"fqlcustomCallBack\"}";

    public ListenRightClickEvent(@NonNull JsController jsController) {
        super(jsController, 28);
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(jsonParams)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            // getInt throws when listenerFlag is missing or not numeric, and that throw lands in
            // the catch. Only the value 1, as a number or as "1", turns listening on.
            boolean listenerFlag = jsonObject.getInt("listenerFlag") == 1;
            String callbackName = jsonObject.optString("callBackName");
            // Both spellings, callBackName and callbackName, are accepted; callBackName wins when
            // both are present.
            if (TextUtils.isEmpty(callbackName)) {
                callbackName = jsonObject.optString("callbackName");
            }
            if (activity instanceof WebViewSDKActivity) {
                ((WebViewSDKActivity) activity).setJsCallback(listenerFlag, callbackName);
                DebugDialog.getInstance().addLog(getClass().getSimpleName(), "已设置右边的点击事件"+jsonParams);
            }
        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ListenRightClickEvent.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }
}
