/*
 * Sets the title bar of a BaseActivity on the main thread, either as text or as an image source,
 * chosen by the type field. Parsing happens inside the posted runnable, so its errors are caught
 * there. Other activity types are parsed but not changed.
 */
package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     任务 : 设置标题栏的标题
 *           JSON格式："{\"type\":1,\"title\":\"标题名称\"}"
 *           备注 :
 *           1、type为1时，title字段为文字标题
 *           2、type为2时,title字段为图片链接地址
 * </pre>
 */
public class SetTitleEvent extends WebBridgeAction {

    /**
     * Sample payload for a text title.
     */
    public static final String DEFAULT_TITLE_JSON = "{\"type\":1,\"title\":\"标题名称\"}";

    public SetTitleEvent(@NonNull JsController jsController) {
        super(jsController, 15);
    }

    @Override
    public void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject jsonObject = new JSONObject(jsonParams);
                    final String title = jsonObject.optString("title");
                    // type defaults to 1, so {"title":"abc"} sets text. The value 2 passes title
                    // to setTitleImage, and any other value, such as 3, is only logged.
                    int type = jsonObject.optInt("type", 1);
                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) getContext();
                        if (type == 1) {
                            baseActivity.setTitleText(title);
                            DebugDialog.getInstance().addLog("SetTitleEvent", "设置头部为文字类型" + title);
                            // The early returns keep the invalid-type log line for values other
                            // than 1 and 2.
                            return;
                        }
                        if (type == 2) {
                            baseActivity.setTitleImage(title);
                            DebugDialog.getInstance().addLog("SetTitleEvent", "设置头部为图片类型" + title);
                            return;
                        }
                        DebugDialog.getInstance().addLog("SetTitleEvent", "type 类型错误（支持1和2）" + type);
                    }
                } catch (JSONException e) {
                    reportError(e);
                    DebugDialog.getInstance().addLog("SetTitleEvent", "解析参数json异常，请检查参数json是否正确\n" + jsonParams);
                }
            }
        });
    }
}
