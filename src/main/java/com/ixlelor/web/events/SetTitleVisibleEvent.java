/*
 * Shows or hides the left button of a BaseActivity from the visible field. Parsing runs on the
 * calling thread, and the view change runs on the main handler.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 隐藏和显示响应事件
 *     JSText:{visible: '0'}
 *     remark:是否需要左按钮
 * </pre>
 */
public class SetTitleVisibleEvent extends WebBridgeAction {
    /**
     * The sample hides the left button; it uses lenient org.json syntax with an unquoted key.
     */
    public static final String DEFAULT_VISIBLE_JSON = "{visible: '0'}";

    public SetTitleVisibleEvent(@NonNull JsController jsController) {
        super(jsController, 30);
    }

    @Override
    public void start() {
        if (activity != null && activity instanceof BaseActivity && !TextUtils.isEmpty(jsonParams)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParams);
                // The value is read as a string, so 1 and "1" both give "1". Values other than "1"
                // and "0", or a missing key, leave the button unchanged.
                final String visible = jsonObject.optString("visible");
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The two checks are independent, and at most one can match.
                        if ("1".equals(visible)) {
                            ((BaseActivity) activity).setLeftButtonVisible(View.VISIBLE);
                        }
                        if ("0".equals(visible)) {
                            ((BaseActivity) activity).setLeftButtonVisible(View.GONE);
                        }
                    }
                });
            } catch (JSONException e) {
                reportError(e);
                DebugDialog.getInstance().addLog(SetTitleVisibleEvent.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            }
        }
    }
}
