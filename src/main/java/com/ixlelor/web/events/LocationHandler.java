package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.lbs.FqlLbsListener;
import com.ixlelor.lbs.FqlLocation;
import com.ixlelor.lbs.LocationRequester;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONObject;

/**
 * getLBS: 定位并把经纬度回调给H5，JSON格式 {"callBackName":"回调函数"}
 */
public class LocationHandler extends WebBridgeAction {

    private String callBackName = "";

    public LocationHandler(@NonNull JsController controller) {
        super(controller, 27);
    }

    @Override
    protected void start() {
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                callBackName = new JSONObject(jsonParams).optString("callBackName");
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(LocationHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            return;
        }
        final LocationRequester requester = LocationRequester.create(getContext());
        requester.setListener(new FqlLbsListener() {
            @Override
            public void onReceiveLocation(boolean success, FqlLocation location) {
                requester.stop();
                sendLocation(success && location != null ? location : null);
            }
        }).locateIfPossible();
    }

    private void sendLocation(FqlLocation location) {
        JSONObject result = new JSONObject();
        try {
            if (location != null) {
                result.put("retcode", "0");
                result.put("retmsg", "success");
                result.put("longitude", location.getLongitude());
                result.put("latitude", location.getLatitude());
                result.put("province", location.getProvince());
                result.put("city", location.getCity());
                result.put("district", location.getDistrict());
            } else {
                result.put("retcode", "1");
                result.put("retmsg", "fail");
            }
        } catch (Exception e) {
            reportError(e);
        }
        callJsMethod(callBackName, result.toString());
    }
}
