package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * onCloseClicked: 关闭当前页面
 */
public class ActivityFinishHandler extends WebBridgeAction {

    public ActivityFinishHandler(@NonNull JsController controller) {
        super(controller, 16);
    }

    @Override
    protected void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!isActivityInvalid()) {
                    activity.finish();
                }
            }
        });
    }
}
