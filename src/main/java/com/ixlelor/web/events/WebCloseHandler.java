package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.FQLSDKWebView;
import com.ixlelor.web.view.WebBridgeAction;
import com.ixlelor.web.view.WebViewHost;

/**
 * goBack: 网页能后退时后退，否则关闭页面
 */
public class WebCloseHandler extends WebBridgeAction {

    public WebCloseHandler(@NonNull JsController controller) {
        super(controller, 17);
    }

    @Override
    protected void start() {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable because the activity may finish between the post and
                // the run.
                if (isActivityInvalid()) {
                    return;
                }
                FQLSDKWebView webView = bridge instanceof WebViewHost ? ((WebViewHost) bridge).getWebView() : null;
                // With no web view, or no history left, the whole activity is finished.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }
}
