package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.report.DeviceInfo2;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * getDeviceInfo: 返回设备信息JSON
 */
public class DeviceInfoHandler extends WebBridgeAction {

    public DeviceInfoHandler(@NonNull JsController controller) {
        super(controller, 20);
    }

    @Override
    protected void start() {
        setPageTitle(String.valueOf(DeviceInfo2.getDeviceInfo()));
    }
}
