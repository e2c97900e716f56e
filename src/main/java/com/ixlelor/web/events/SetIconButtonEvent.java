/*
 * Sets up the right-side button of a BaseActivity from the request JSON and ties its click to a JS
 * callback. All parsing and UI work run in one runnable posted to the main handler, so parse
 * errors are caught and reported on that thread. Activities that are not a BaseActivity are
 * skipped without parsing.
 */
package com.ixlelor.web.events;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     任务 : 设置右侧图标按钮
 *           JSText:
 *           {
 *              "visible":"0", //0不显示,1显示
 *              "type":"text", //类型
 *              "content":"按钮",
 *              "needRedPoint":"1",
 *              "callBackName":"fqlcustomCallBack"
 *           }
 * </pre>
 */
public class SetIconButtonEvent extends WebBridgeAction {
    /**
     * Sample payload holding each key that start reads, with the button visible and showing a red
     * point.
     */
    public static final String DEFAULT_BUTTON_JSON = "{\"visible\":1,\"type\":\"text\",\"content\":\"测试按钮\",\"needRedPoint\":\"1\",\"callBackName\":\"fqlcustomCallBack\"}";

    public SetIconButtonEvent(@NonNull JsController jsController) {
        super(jsController, 27);
    }

    @Override
    public void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && activity instanceof BaseActivity) {
                    try {
                        // Empty jsonParams fails to parse here and is only reported and logged by
                        // the catch.
                        JSONObject jsonObject = new JSONObject(jsonParams);
                        // visible and needRedPoint are on only for the value 1, as a number or as
                        // "1". Missing keys read as false, and missing strings read as "".
                        final boolean visible = jsonObject.optInt("visible") == 1;
                        final String type = jsonObject.optString("type");
                        final String content = jsonObject.optString("content");
                        final boolean needRedPoint = jsonObject.optInt("needRedPoint") == 1;
                        final String callBackName = jsonObject.optString("callBackName");
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // The click calls the named callback with an empty argument
                                // string; if the request had no callBackName, the name passed is
                                // "".
                                callJsMethod(callBackName, "");
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        };
                        ((BaseActivity) activity).showDialog(visible, type, content, needRedPoint, listener);
                        DebugDialog.getInstance().addLog(getClass().getSimpleName(), "已设置icon" + jsonParams);
                    } catch (JSONException e) {
                        reportError(e);
                        DebugDialog.getInstance().addLog(getClass().getSimpleName(), "JsonString解析异常" + jsonParams);
                    }
                }
            }
        });
    }
}
