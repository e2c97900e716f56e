package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.net.NetErrors;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getNetInfo: 返回网络类型与运营商，如 {"net_type":"wifi","carrier_name":""}
 */
public class NetInfoHandler extends WebBridgeAction {

    public NetInfoHandler(@NonNull JsController controller) {
        super(controller, 23);
    }

    @Override
    protected void start() {
        JSONObject json = new JSONObject();
        try {
            json.put("net_type", NetErrors.getNetType(getContext()));
            json.put("carrier_name", NetErrors.getCarrierName(getContext()));
        } catch (JSONException e) {
            // A failed put is only reported. Whatever was put so far is still sent, at worst {}.
            reportError(e);
        }
        // The JSON is handed to setPageTitle as a string.
        setPageTitle(json.toString());
    }
}
