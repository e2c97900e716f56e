/*
 * Implements the host side of the live-class SDK's plugin interface. Payment and share calls
 * become WeChat OpenSDK requests, Alipay payments run on a worker thread, and links, the home
 * screen and an assist mini program are opened through the app's services. Two kinds of live-room
 * events are forwarded to statistics. The WeChat methods build their own IWXAPI from the app id in
 * the info object and return an int status: 0 once WeChat accepted the request, -1 when sending
 * fails, -3 when WeChat is missing, and -2 in payment when its API level is too low. Alipay
 * outcomes come back later as a broadcast posted from the main thread.
 */
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.ILivePlugin;
import com.zaltenex.edu.PayBroadcast;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.alipay.PayResultParser;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaImage;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaMiniProgram;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaWeb;
import com.google.gson.Gson;
import com.lorlanex.android.liveplatform.stat.LiveStat;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

/**
 * 直播SDK插件，用于 Host 提供实现，供直播 SDK 调用
 */
public class LivePlugin implements ILivePlugin {
    /**
     * Log tag shared by the Log calls in this class.
     */
    final static private String TAG = "LivePlugin";

    /**
     * Cleared in onExit when the live activity leaves.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * A return of 0 only means WeChat took the request; this method never learns whether the
     * payment itself succeeded.
     */
    @Override
    public int payWithWechat(EduActivity activity, WxPayInfo info) {
        Log.i(TAG, "wechatPay");

        IWXAPI api = WXAPIFactory.createWXAPI(activity, info.getAppId());
        // The app id is registered before sendReq so WeChat can tie the request to this app.
        api.registerApp(info.getAppId());

        boolean hasWXInstalled = api.isWXAppInstalled();
        // Installation is checked first so the user gets a specific toast; the caller receives -3.
        if (!hasWXInstalled) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return -3;
        }

        // 微信支付所需的最低 SDK 版本
        boolean supportWXApi = api.getWXAppSupportAPI() >= 570425345;
        // WeChat is installed but reports an API level below the threshold above, so -2 is
        // returned without sending anything.
        if (!supportWXApi) {
            Toast.makeText(activity, "微信版本不支持支付", Toast.LENGTH_SHORT).show();
            return -2;
        }

        final PayReq payReq = new PayReq();
        payReq.appId = info.getAppId();
        payReq.partnerId = info.getPartnerId();
        payReq.prepayId = info.getPrepayId();
        payReq.packageValue = info.getPackageValue();
        payReq.nonceStr = info.getNonceStr();
        payReq.timeStamp = info.getTimeStamp();
        payReq.sign = info.getSign();
        // WeChat hands extData back in the pay response, which lets a receiver tell payments
        // started from the live SDK apart from others.
        payReq.extData = "from_live_class_sdk";

        boolean sendResult = api.sendReq(payReq);
        // sendReq returns false when the request could not be dispatched to WeChat, giving -1.
        if (!sendResult) {
            Toast.makeText(activity, "发送微信支付请求失败", Toast.LENGTH_SHORT).show();
            return -1;
        }

        return 0;
    }

    /**
     * Maps the SDK's share media onto the matching WeChat media object, records a share statistic,
     * then sends the message to either a chat or the timeline.
     */
    @Override
    public int shareToWechat(Activity activity, WxShareInfo info) {
        Log.i(TAG, "wechatShare");

        IWXAPI api = WXAPIFactory.createWXAPI(activity, info.getAppId());

        boolean hasWXInstalled = api.isWXAppInstalled();
        if (!hasWXInstalled) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return -3;
        }

        //区分分享类型
        WXMediaMessage.IMediaObject mediaObject = null;
        String mediaType = "";
        String contentType = "";
        // mediaType becomes the prefix of the transaction id, and contentType is the label
        // recorded in statistics.
        switch (info.getMedia().getType()) {
            case Web: {
                WxShareMediaWeb wxShareMediaWeb = (WxShareMediaWeb) info.getMedia();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = wxShareMediaWeb.getWebpageUrl();
                mediaObject = webpage;
                mediaType = "webpage";
                contentType = "链接";
                break;
            }
            case Image: {
                WxShareMediaImage wxShareMediaImage = (WxShareMediaImage) info.getMedia();
                WXImageObject imgObj = new WXImageObject();
                imgObj.imagePath = wxShareMediaImage.getImagePath();
                mediaObject = imgObj;
                mediaType = "image";
                contentType = "图片";
                break;
            }
            case MiniProgram:
                WxShareMediaMiniProgram wxShareMediaMiniProgram = (WxShareMediaMiniProgram) info.getMedia();
                WXMiniProgramObject mings = new WXMiniProgramObject();
                mings.userName = wxShareMediaMiniProgram.getUserName();     // 小程序原始id
                mings.path = wxShareMediaMiniProgram.getPath();    //小程序页面路径
                mings.webpageUrl = wxShareMediaMiniProgram.getWebpageUrl();// 兼容低版本的网页链接
                mediaObject = mings;
                mediaType = "miniprogram";
                contentType = "小程序";
                break;
        }

        // Any target other than WxTimeline is counted as sharing to a friend, which matches the
        // scene chosen below.
        String shareChannelType = info.getTarget() == WxShareInfo.Target.WxTimeline ? "朋友圈" : "微信好友";
        // The statistic is recorded before sending, so it is logged even when sendReq later fails.
        StatAgent.onAppShare(activity, "直播间", shareChannelType,
                LiveEntrance.channelId,
                LiveEntrance.channelKey,
                contentType);

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = info.getTitle();
        msg.description = info.getDescription();
        msg.thumbData = info.getThumbData();
        msg.mediaObject = mediaObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The media type is joined with the current millis so a response can be matched to this
        // request. For example, an image share at 1234 ms gives the id "image1234".
        req.transaction = mediaType + System.currentTimeMillis();
        // Only WxTimeline posts to the timeline; every other target goes to a chat session.
        req.scene = info.getTarget() != WxShareInfo.Target.WxTimeline ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;

        boolean sendResult = api.sendReq(req);
        if (!sendResult) {
            Toast.makeText(activity, "发送微信分享请求失败", Toast.LENGTH_SHORT).show();
            return -1;
        }

        return 0;
    }

    /**
     * Delegates to the app service and returns 0 whatever that call does.
     */
    @Override
    public int openLink(Context context, String link) {
        ServiceFactory.getAppService().openUrl(context, link);
        return 0;
    }

    @Override
    public void onEnter(EduActivity activity) {
        Log.i(TAG, "onActivityResume");
    }

    @Override
    public void onExit(EduActivity activity) {
        Log.i(TAG, "onActivityDestroy");
        // Unsubscribes anything still held so no work outlives the activity.
        subscriptions.clear();
    }

    /**
     * The home activity is resolved by name, so there is no compile-time reference to it. If the
     * class is absent at runtime, -2 is returned and no navigation happens.
     */
    @Override
    public int handleBack(final EduActivity activity) {
        Log.d(TAG, "onOpenCourseCenter");
        try {
            Class<?> clazz = Class.forName("com.zaltenex.newclass.ui.home.HomeActivity");
            Intent intent = new Intent();
            intent.setClass(activity, clazz);
            intent.setAction("zaltenex.intent.action.MAIN");
            // Sets extra_switch_course_tab to true for the receiving activity to read.
            intent.putExtra("extra_switch_course_tab", true);
            activity.startActivity(intent);
            return 0;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * The string is treated as an Alipay order and paid on a background thread. The return of 0
     * only means the thread was started.
     */
    @Override
    public int openExternalLink(EduActivity activity, String payOrder) {
        Log.i(TAG, "aliPay");
        // PayTask.pay blocks, so it has to run off the main thread.
        new AliPayThread(activity, payOrder).start();

        return 0;
    }

    /**
     * Converts AssistData to WechatSaleBean by writing it to JSON and parsing it back, which
     * copies the fields whose JSON names match. The mini program is then opened with a path built
     * from the bean and the account token. Any exception, including the NullPointerException from
     * a null input turning into a null bean, is logged and swallowed.
     */
    @Override
    public void updateAssist(Context context, AssistData pullUpMiniAppInfo) {
        try {
            Gson gson = new Gson();
            WechatSaleBean bean = gson.fromJson(gson.toJson(pullUpMiniAppInfo), WechatSaleBean.class);
            WxShareUtil.openMiniProgram(context, ServiceFactory.getAppService().getWechatAppId(context),
                    ServiceFactory.getAppService().getMiniProgramId(context),
                    bean.getPllUpMiniPramaPath(0,false, ServiceFactory.getAccountService().getToken()));
        } catch (Exception e) {
            YLog.error(this, "livePlugin openAssistMiniProgram failed", e);
        }
    }

    @Override
    public void onVisibilityChanged(EduActivity activity, boolean isReady) {

    }

    @Override
    public void onLiveEvent(EduActivity activity, LiveEventModel event) {
        // Null inputs are ignored; equals is called on the literals so a null eventName does not
        // throw.
        if (event ==null||activity ==null){
            return;
        }
        // Only LiveRoomClick and LivePopClick are forwarded to LiveStat; any other event name is
        // dropped.
        if ("LiveRoomClick".equals(event.eventName)){
            LiveStat.trackLiveRoomClick(activity,event.belongPage,event.belongSeat,event.buttonName,event.classID,event.className,event.CourselessonID
            ,event.CourselessonName,event.examinationID,event.examinationName,event.isFullScreen);
        }else if ("LivePopClick".equals(event.eventName)){
            LiveStat.trackLivePopClick(activity,event.belongPage, event.belongSeat,event.cardType,event.classID,event.className,event.CourselessonID,event.CourselessonName);
        }
    }

    /**
     * Holds the activity weakly so the blocking payment does not keep a finished activity alive.
     * The handler uses the main looper, so results are handled on the UI thread.
     */
    private static class AliPayThread extends Thread {
        private WeakReference<Activity> activityRef;
        private String payOrder;
        private Handler handler = new Handler(Looper.getMainLooper());

        public AliPayThread(Activity activity, String payOrder) {
            activityRef = new WeakReference<>(activity);
            this.payOrder = payOrder;
        }

        public void run() {
            final Activity activity = activityRef.get();
            // If the activity is already gone or finishing, the payment is not started at all.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            PayTask task = new PayTask(activity);
            // The true flag asks the Alipay SDK to show its loading UI. The call blocks until the
            // payment flow returns its raw result string.
            String result = task.pay(payOrder, true);

            postResult(result);
        }

        private void postResult(final String result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = activityRef.get();
                    // The activity is checked again because it may have finished during payment.
                    // An empty result sends no broadcast.
                    if (activity == null || activity.isFinishing() || TextUtils.isEmpty(result)) {
                        return;
                    }

                    PayResultParser parser = new PayResultParser(result);
                    String statusCode = parser.getResultStatus();

                    // 9000 maps to Success, 6001 to Cancel and 8000 to Waiting. Any other status,
                    // including null (TextUtils.equals tolerates null), is reported as Fail.
                    if (TextUtils.equals(statusCode, "9000")) {
                        PayBroadcast.sendAlipayResult(activity, PayBroadcast.Result.Success);
                    } else if (TextUtils.equals(statusCode, "6001")) {
                        PayBroadcast.sendAlipayResult(activity, PayBroadcast.Result.Cancel);
                    } else if (TextUtils.equals(statusCode, "8000")) {
                        PayBroadcast.sendAlipayResult(activity, PayBroadcast.Result.Waiting);
                    } else {
                        PayBroadcast.sendAlipayResult(activity, PayBroadcast.Result.Fail);
                    }
                }
            });
        }
    }

}
