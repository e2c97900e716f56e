package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.tools.PhoneInfo;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * getPhoneNum: 返回本机号码，取不到时为空串
 */
public class PhoneNumberHandler extends WebBridgeAction {

    public PhoneNumberHandler(@NonNull JsController controller) {
        super(controller, 21);
    }

    @Override
    protected void start() {
        // Passed to setPageTitle as a plain string, without the JSON wrapping getNetInfo uses.
        setPageTitle(PhoneInfo.getPhoneNumber(getContext()));
    }
}
