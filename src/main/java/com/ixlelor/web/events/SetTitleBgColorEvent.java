/*
 * Reads title_bg_color from the request and, on the main thread, hands it to the BaseActivity
 * through setRightText with the flag true. Empty params are logged and ignored before anything is
 * posted.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONObject;

/**
 * <pre>
 *     任务 : 设置标题的背景颜色
 *           JSText:{"title_bg_color":"#E91E63"}
 * </pre>
 */
public class SetTitleBgColorEvent extends WebBridgeAction {
    public static final String DEFAULT_TITLE_BG_JSON = "{\"title_bg_color\":\"#E91E63\"}";
    /**
     * Holds the last color string read; it is "" when the key is missing, because optString
     * returns an empty string.
     */
    private String titleBgColor;

    public SetTitleBgColorEvent(@NonNull JsController jsController) {
        super(jsController, 54);
    }

    @Override
    public void start() {
        // The check runs before posting, so empty params never reach the main thread.
        if (TextUtils.isEmpty(jsonParams)) {
            DebugDialog.getInstance().addLog("SetTitleBgEvent", "解析参数json异常，请检查参数json是否正确\n" + jsonParams);
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonParams);
                    titleBgColor = jsonObject.optString("title_bg_color");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) getContext()).setRightText(titleBgColor, true);
                        DebugDialog.getInstance().addLog("SetTitleBgEvent", "titleBgColor：" + titleBgColor);
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by the activity call, is logged with the
                    // raw params and then reported.
                    DebugDialog.getInstance().addLog("SetTitleBgEvent", "解析参数json异常，请检查参数json是否正确\n" + jsonParams);
                    reportError(e);
                }

            }
        });
    }
}
