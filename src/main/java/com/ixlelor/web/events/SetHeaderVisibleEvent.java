/*
 * Shows or hides the status bar area of a BaseActivity based on the visible flag in the request.
 * The flag is parsed on the calling thread, and the view change is posted to the main handler.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;
import android.view.View;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 隐藏和显示响应事件
 *     JSText:{visible: 1}
 * </pre>
 */
public class SetHeaderVisibleEvent extends WebBridgeAction {
    /**
     * The sample uses lenient org.json syntax, with an unquoted key and a single-quoted value.
     */
    public static final String DEFAULT_VISIBLE_JSON = "{visible: '0'}";

    public SetHeaderVisibleEvent(JsController jsController) {
        super(jsController, 78);
    }

    @Override
    protected void start() {
        if (activity != null && !TextUtils.isEmpty(jsonParams)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParams);
                // optInt accepts 1 or "1". Any other value, including a missing key, hides the
                // area; for example, {visible: '0'} gives GONE.
                final boolean visible = jsonObject.optInt("visible") == 1;
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (visible) {
                            ((BaseActivity) activity).setStatusBarMode(View.VISIBLE);
                        } else {
                            ((BaseActivity) activity).setStatusBarMode(View.GONE);
                        }
                    }
                });
            } catch (JSONException e) {
                reportError(e);
                DebugDialog.getInstance().addLog(SetHeaderVisibleEvent.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            }
        }
    }
}
