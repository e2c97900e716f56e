package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorlanex.android.platform.config.WXConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 直接调用微信 OpenSDK 的分享（小程序卡片、图片）；WxShareUtilV2 走友盟分享
 */
public class WxShareUtil {

    /** 微信要求小程序卡片缩略图不超过 128KB */
    private static final int MINI_PROGRAM_THUMB_MAX_BYTES = 128 * 1024;
    /** 普通分享缩略图不超过 32KB */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * createApi reads this on every send, so setAppId has to run before any share.
     */
    private static String appId;

    public static void setAppId(String wxAppId) {
        appId = wxAppId;
    }

    /**
     * A new IWXAPI is created and registered for each request; none is kept between calls.
     */
    private static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        return api;
    }

    public static void launchMiniProgram(Context context, String wxAppId, String userName, String path) {
        WxShareUtilV2.launchMiniProgram(context, wxAppId, userName, path);
    }

    /**
     * Same as launchMiniProgram; both go through WxShareUtilV2.
     */
    public static void openMiniProgram(Context context, String wxAppId, String userName, String path) {
        WxShareUtilV2.launchMiniProgram(context, wxAppId, userName, path);
    }

    public static String getMiniProgramQrCodeUrl(String host, String mpId, String page, int width, String scene) {
        return WxShareUtilV2.buildMiniProgramQrUrl(host, mpId, page, width, scene);
    }

    /**
     * 小程序卡片的缩略图：按 5:4 裁剪（拼接图从中间取），再压缩到微信允许的大小
     */
    public static Bitmap toThumb(Bitmap bitmap, boolean isComposite) {
        if (bitmap == null) {
            return null;
        }
        Bitmap cropped = ImageUtil.cropBitmap(bitmap, 5, 4, isComposite, false);
        // The bitmap goes through a JPEG round trip, so its pixel size may already be reduced when
        // shareMiniProgram compresses it again.
        byte[] bytes = compressToLimit(cropped, MINI_PROGRAM_THUMB_MAX_BYTES);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 以小程序卡片分享到微信好友
     */
    public static void shareImage(Activity activity, String webUrl, String title, String path,
                                  String userName, Bitmap bitmap, boolean isComposite) {
        // toThumb returns null for a null bitmap, and the card is then sent without thumbData.
        // WXConfig.sharedValue decides release or preview.
        shareMiniProgram(activity, userName, path, webUrl, title, toThumb(bitmap, isComposite),
                WXConfig.sharedValue == WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE);
    }

    public static void shareMiniProgram(Activity activity, String userName, String path, String webpageUrl,
                                        String title, Bitmap thumbnail, boolean isReleaseVersion) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.userName = userName;
        miniProgram.path = path;
        miniProgram.miniprogramType = isReleaseVersion ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        // The description repeats the title.
        msg.description = title;
        if (thumbnail != null) {
            msg.thumbData = compressToLimit(thumbnail, MINI_PROGRAM_THUMB_MAX_BYTES);
        }
        send(activity, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession（好友）或 WXSceneTimeline（朋友圈）
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap travels in WXImageObject, while thumbData is a separate JPEG capped at
        // 32KB.
        msg.thumbData = compressToLimit(bitmap, THUMB_MAX_BYTES);
        send(activity, msg, "img", scene);
    }

    /**
     * 把图片资源分享给微信好友
     */
    public static void shareResource(Activity activity, int drawableId, String title, String content) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = content;
        msg.thumbData = compressToLimit(bitmap, THUMB_MAX_BYTES);
        send(activity, msg, "img", SendMessageToWX.Req.WXSceneSession);
    }

    private static void send(Context context, WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is the type followed by the millisecond clock, for example "img" plus the
        // current time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        createApi(context).sendReq(req);
    }

    /**
     * JPEG 压缩，质量不够时再缩小尺寸，直到不超过 maxBytes
     */
    private static byte[] compressToLimit(Bitmap bitmap, int maxBytes) {
        Bitmap current = bitmap;
        while (true) {
            // Tries quality 90, 70, 50 and 30 in turn. If none fits, both sides are halved and the
            // qualities are tried again, for example 800x600, then 400x300, then 200x150.
            for (int quality = 90; quality >= 30; quality -= 20) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, output);
                // Once the width reaches 1, the loop ends and returns the last output even if it
                // is still over maxBytes.
                if (output.size() <= maxBytes || current.getWidth() <= 1) {
                    return output.toByteArray();
                }
            }
            // Math.max keeps each side at least 1, since createScaledBitmap rejects a zero size.
            current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                    Math.max(1, current.getHeight() / 2), true);
        }
    }
}
