/*
 * Reads a url from the JSON parameters and opens it in a web view with close_history set, or calls
 * ActivityStack.finishAllActivities when the url is absent or blank; malformed JSON is reported
 * and logged with the raw parameters instead.
 */
package com.ixlelor.web.events;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.base.baseActivity.ActivityStack;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现.
 */

public class CashPageHandler extends WebBridgeAction {

    /**
     * Sample parameters holding the single url key that start() reads.
     */
    public static final String DEFAULT_PARAMS = "{" + "\"url\":\"" + "http://m.mall.example/app/cash/index.html" + "\"" + "}";

    /**
     * 构造用于处理提现界面的命令.
     * @param controller 页面控制器对象.
     */
    public CashPageHandler(@NonNull JsController controller) {
        super(controller, 40);
    }

    @Override
    public void start() {
        try {

            JSONObject temp = new JSONObject(jsonParams);
            // An empty default plus trim sends a missing key, an empty value and whitespace-only
            // text all to the finish branch.
            String url = temp.optString("url", "").trim();

            if (TextUtils.isEmpty(url)) {
                ActivityStack.finishAllActivities();
            } else {
                // The activity must be a BaseActivity, or the cast below throws.
                Bundle bundle = new Bundle();
                bundle.putBoolean("close_history", true);
                ((BaseActivity) activity).openWebView(url, 255, bundle);
            }

        } catch (JSONException e) {
            reportError(e);
            DebugDialog.getInstance().addLog(CashPageHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }

}
