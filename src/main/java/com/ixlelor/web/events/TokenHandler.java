package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * getFraudmetrixToken: 返回设备指纹（反欺诈令牌）
 */
public class TokenHandler extends WebBridgeAction {

    public TokenHandler(@NonNull JsController controller) {
        super(controller, 24);
    }

    @Override
    protected void start() {
        // The device fingerprint goes to setPageTitle as a plain string, not JSON.
        setPageTitle(DeviceIdManager.getInstance().getDeviceFingerprint());
    }
}
