/*
 * Forwards a payment cancellation from the web page to FqlPaySDK.finishPay, using the retCode,
 * retInfo and attach fields parsed from the call's JSON parameters.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONObject;

/**
 * 支付界面取消.
 */

public class PayCancelHandler extends WebBridgeAction {

    /**
     * Sample parameters for this action: retCode -2 with a cancel message as retInfo.
     */
    public static final String DEFAULT_CANCEL_RESULT = "{"
            + " \"retCode\"" + ": -2,"
            + " \"retInfo\"" + ": \"取消\"" + "}";

    /**
     * 构造支付取消界面的处理器.
     * @param controller 交互对象子类.
     */
    public PayCancelHandler(JsController controller) {
        super(controller, 77);
    }

    @Override
    protected void start() {
        // Without an activity or parameters, nothing is forwarded.
        if (activity == null || TextUtils.isEmpty(jsonParams)) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(jsonParams)) {

                JSONObject temp = new JSONObject(jsonParams);
                // Missing keys become retCode -1 and retInfo "unknown", and attach may be null;
                // the last argument is always false here.
                FqlPaySDK.finishPay(temp.optInt("retCode", -1), temp.optString("retInfo", "unknown"), temp.optJSONObject("attach"), false);
            }
        } catch (Throwable t) {

            // Parse failures are logged together with the raw parameter string.
            reportError(t);
            DebugDialog.getInstance().addLog(PayCancelHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
        }
    }
}
