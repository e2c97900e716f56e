/*
 * Posts a call to the main handler that sets the title of a BaseActivity visible. It reads no
 * parameters and does nothing for other activity types.
 */
package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * <pre>
 *     任务 : 设置加载进度条
 * </pre>
 */
public class ShowProgressEvent extends WebBridgeAction {
    public ShowProgressEvent(@NonNull JsController jsController) {
        super(jsController, 11);
    }

    @Override
    public void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setTitleVisibility(true);
                }
            }
        });
    }
}
