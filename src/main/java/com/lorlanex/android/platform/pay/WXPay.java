/*
 * Wraps the WeChat open SDK to start an app payment. The constructor creates and registers an API
 * handle for the app id. isSupportWXPay checks the installed app. pay copies the request fields
 * into the SDK's PayReq and sends it.
 */
package com.lorlanex.android.platform.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {

    private String mAppId;
    private IWXAPI mApi;

    public WXPay(Activity activity, String appId) {
        mAppId = appId;
        mApi = WXAPIFactory.createWXAPI(activity, mAppId, false);
        mApi.registerApp(appId);
    }

    public boolean isSupportWXPay() {
        // Both checks must hold, so an installed app that reports a lower API level gives false.
        return mApi.isWXAppInstalled() && mApi.getWXAppSupportAPI() >= 0x22000001;
    }

    public void pay(WXPayReq req) {
        if (req == null) {
            // A null request fails fast here instead of sending an empty PayReq.
            throw new IllegalArgumentException("WxPayReq is null");
        }
        PayReq payReq = new PayReq();
        payReq.appId = req.appid;
        payReq.partnerId = req.partnerid;
        payReq.prepayId = req.prepayid;
        payReq.packageValue = req.packageValue;
        payReq.nonceStr = req.noncestr;
        payReq.timeStamp = req.timestamp;
        payReq.sign = req.sign;
        mApi.sendReq(payReq);
    }

    public void pay(WXPayReq req, String extData) {
        if (req == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }
        PayReq payReq = new PayReq();
        payReq.appId = req.appid;
        payReq.partnerId = req.partnerid;
        payReq.prepayId = req.prepayid;
        payReq.packageValue = req.packageValue;
        payReq.nonceStr = req.noncestr;
        payReq.timeStamp = req.timestamp;
        payReq.sign = req.sign;
        // The only difference from the one-argument pay.
        payReq.extData = extData; // optional
        mApi.sendReq(payReq);
    }

}
