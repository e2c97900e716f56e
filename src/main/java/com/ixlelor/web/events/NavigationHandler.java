package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;
import com.ixlelor.web.view.WebViewHost;

/**
 * hideProgress: 隐藏网页加载进度条
 */
public class NavigationHandler extends WebBridgeAction {

    public NavigationHandler(@NonNull JsController controller) {
        super(controller, 14);
    }

    @Override
    protected void start() {
        // WebView methods must be called on the UI thread, so the change is posted to the main
        // handler.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Setting progress to 100 is what hides the bar. A host without a web view is left
                // alone.
                if (bridge instanceof WebViewHost && ((WebViewHost) bridge).getWebView() != null) {
                    ((WebViewHost) bridge).getWebView().setProgress(100);
                }
            }
        });
    }
}
