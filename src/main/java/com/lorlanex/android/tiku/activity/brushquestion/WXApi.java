/*
 * Wraps the WeChat OpenSDK IWXAPI for one activity: the constructor creates the API for an app key
 * and registers it, and each method builds a request and hands it to sendReq. Payment copies a
 * server-issued order into a PayReq. Sharing builds image, text, web page or mini program messages
 * for the scene the caller passes, while the mini program share always targets a chat session. The
 * image and web page shares first check that WeChat is installed and otherwise show a prompt toast
 * on the UI thread.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorlanex.android.tiku.pay.WXPayReq;
import com.lorlanex.android.tiku.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台服务SDK.
 */
public class WXApi {
    private IWXAPI mApi;

    /**
     * The activity given to the constructor, used for the install-prompt toasts.
     */
    private Context mContext;

    /**
     * Edge length in pixels of the thumbnail made by the Bitmap web page overload.
     */
    public static final int THUMB_SIZE = 150;

    public WXApi(Activity c, String appKey) {
        mContext = c;
        mApi = WXAPIFactory.createWXAPI(c, appKey, false);
        mApi.registerApp(appKey);
    }

    /**
     * Tags a request with its type followed by the current time in milliseconds, e.g. "img" plus
     * the millisecond count, or the bare count for a null type; two calls within one millisecond
     * give the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void detach() {
        mApi.detach();
    }

    /**
     * True only when WeChat is installed and the API level it reports is at least 0x22000001; when
     * it is missing, the short-circuit skips the level query.
     */
    public boolean isSupportWXPay() {
        return mApi.isWXAppInstalled() && mApi.getWXAppSupportAPI() >= 0x22000001;
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    /**
     * Throws IllegalArgumentException for a null order; otherwise copies the seven fields one to
     * one and sends without an install check.
     */
    public void pay(WXPayReq req) {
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
        mApi.sendReq(payReq);
    }

    public void shareImage(Activity activity, int destSceneFlag,
                           Bitmap targetBmp) {
        if (!mApi.isWXAppInstalled()) {
            // The toast is posted to the UI thread because callers may share from a background
            // thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mContext, "请安装最新版本的微信!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        // The full bitmap is carried as the image object, and the scene comes straight from
        // destSceneFlag.
        WXImageObject imgObj = new WXImageObject(targetBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = destSceneFlag;
        mApi.sendReq(req);
    }

    public void shareImg(Activity activity, int destSceneFlag,
                         Bitmap targetBmp) {
        Bitmap shareBmp = Bitmap.createScaledBitmap(targetBmp, THUMB_SIZE,
                THUMB_SIZE, true);
        shareImage(activity, destSceneFlag, targetBmp);
    }

    /**
     * Uses the text as both the content and the description, with the raw millisecond time as the
     * transaction; unlike the image and web page shares it does not check for an installed app.
     */
    public void shareText(int destSceneFlag, String text) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = destSceneFlag;

        mApi.sendReq(req);
    }

    /**
     * Title and thumbnail are set only when non-null, and the scene is fixed to a chat session
     * whatever the caller wants.
     */
    public void shareToWebPage(String webpageUrl, String path, byte[] bytes, String strTitle) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        miniProgramObj.path = path;
        miniProgramObj.userName="MINI_PROGRAM_USER_NAME";
        miniProgramObj.miniprogramType=0;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        if (strTitle != null) {
            msg.title = strTitle;
        }
        if (bytes != null) {
            msg.thumbData = bytes;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        mApi.sendReq(req);
    }

    public void shareWebPage(Activity activity, int destSceneFlag, String title,
                             String targetUrl, byte[] thumbData, String content) {
        // Same install check and UI-thread toast as shareImage.
        if (!mApi.isWXAppInstalled()) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mContext, "请安装最新版本的微信!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = targetUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webObj;
        msg.description = content;
        msg.thumbData = thumbData;
        msg.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = destSceneFlag;

        mApi.sendReq(req);
    }

    /**
     * Scales the bitmap to 150 by 150 pixels and converts it to bytes with Utils.bmpToByteArray
     * before delegating, so this work runs even when WeChat is missing.
     */
    public void shareWebPage(Activity activity, int destSceneFlag,
                             String title, String targetUrl, Bitmap targetBmp,
                             String content) {
        Bitmap sourceBmp = Bitmap.createScaledBitmap(targetBmp, THUMB_SIZE,
                THUMB_SIZE, true);
        byte[] thumbData = Utils.bmpToByteArray(sourceBmp, true);

        shareWebPage(activity, destSceneFlag, title, targetUrl, thumbData, content);
    }

}
