package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * hideTitle: 隐藏标题栏
 */
public class TitleBarHandler extends WebBridgeAction {

    public TitleBarHandler(@NonNull JsController controller) {
        super(controller, 12);
    }

    @Override
    protected void start() {
        // Posted to the main thread because it changes views. A host that is not a BaseActivity
        // keeps its title bar.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setTitleVisibility(false);
                }
            }
        });
    }
}
