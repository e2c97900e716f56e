package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * isFQLAppInstalled: 已安装返回"1"，否则"0"
 */
public class AppInstalledHandler extends WebBridgeAction {

    public AppInstalledHandler(@NonNull JsController controller) {
        super(controller, 22);
    }

    @Override
    protected void start() {
        setPageTitle(FqlPaySDK.isIxlelorAppInstalled() ? "1" : "0");
    }
}
