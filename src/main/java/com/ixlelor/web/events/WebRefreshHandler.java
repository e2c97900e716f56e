package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;
import com.ixlelor.web.view.WebViewHost;

/**
 * hideLoading: 页面已加载好，关闭加载框
 */
public class WebRefreshHandler extends WebBridgeAction {

    public WebRefreshHandler(@NonNull JsController controller) {
        super(controller, 13);
    }

    @Override
    protected void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The two loading indicators are hidden independently. Failing one host check does
                // not skip the other.
                if (bridge instanceof WebViewHost && ((WebViewHost) bridge).getWebView() != null) {
                    ((WebViewHost) bridge).getWebView().hideLoading();
                }
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
            }
        });
    }
}
