/*
 * Sends payment requests through the WeChat OpenSDK. The constructor creates and registers an API
 * object for one app id. pay and payWithExtData copy the server-issued fields of a WXPayReq into a
 * PayReq and dispatch it, and payWithExtData also attaches caller data. isWxPayAvailable lets
 * callers check the installed WeChat before paying.
 */
package com.lorlanex.android.tiku.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Desc :微信支付
 */
public class WXPay {

    private IWXAPI wxApi;
    private String appId;

    public WXPay(Activity activity, String appId) {
        this.appId = appId;
        // Registration happens once here, so every later sendReq uses this app id.
        wxApi = WXAPIFactory.createWXAPI(activity, appId, false);
        wxApi.registerApp(appId);
    }

    /**
     * 调起支付
     */
    public void pay(WXPayReq wxPayReq) {
        // A missing request fails fast with an exception instead of sending an empty PayReq.
        if (wxPayReq == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }
        // Each field is copied verbatim. The signature covers them, so any change to the values
        // would invalidate the request.
        PayReq request = new PayReq();
        request.appId = wxPayReq.appid;
        request.partnerId = wxPayReq.partnerid;
        request.prepayId = wxPayReq.prepayid;
        request.packageValue = wxPayReq.packageValue;
        request.nonceStr = wxPayReq.noncestr;
        request.timeStamp = wxPayReq.timestamp;
        request.sign = wxPayReq.sign;
        wxApi.sendReq(request);
    }

    public void payWithExtData(WXPayReq wxPayReq, String extData) {
        if (wxPayReq == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }
        PayReq request = new PayReq();
        request.appId = wxPayReq.appid;
        request.partnerId = wxPayReq.partnerid;
        request.prepayId = wxPayReq.prepayid;
        request.packageValue = wxPayReq.packageValue;
        request.nonceStr = wxPayReq.noncestr;
        request.timeStamp = wxPayReq.timestamp;
        request.sign = wxPayReq.sign;
        // Identical to pay except for this extra payload attached to the request.
        request.extData = extData;

        wxApi.sendReq(request);
    }

    /**
     * 检测是否支持微信支付
     */
    public boolean isWxPayAvailable() {
        // 支持支付所需的最低微信 API 版本
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345;
    }
}
