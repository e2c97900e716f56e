/*
 * Builds and shows the share sheet for a live-broadcast page. shareToWeChat asks
 * fetchShareQrBitmap for a poster. On an io thread, fetchShareQrBitmap loads a mini-program QR
 * code and the user's avatar and nickname. renderCircleBitmap then draws a layout into a bitmap
 * and hands it to a listener, which caches it in shareBitmap and opens the popup. If the QR step
 * fails, prepareAndShareCircle retries with the user info only, so a poster without the code is
 * still drawn. setShareBean swaps the bean without touching the cached bitmap or the popup.
 */
package com.zaltenex.newclass.mall.liveinfo.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.velrono.data.server.liveinfo.entity.ShareLiveCircleModelBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity;
import com.google.gson.Gson;
import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 直播详情页的分享弹窗及分享图片生成
 */

public class OnLiveShareWindowImpl {


    private Activity activity;
    private Context context;
    private View rootView;
    /**
     * Created on the first show and then kept, so its bitmap and listener stay those from the
     * first call.
     */
    private SharePopWindowV2 sharePopWindow;
    /**
     * Holds the first poster built. Once it is set, later fetches return it without a new request.
     */
    private Bitmap shareBitmap;
    /**
     * Supplied by the caller. Only the QR request is added to it, not the fallback chain.
     */
    private CompositeSubscription subscriptions;
    /**
     * May be null, in which case the title, URL and text helpers return null.
     */
    private GoodsLiveShareBean shareBean;

    /**
     * context is used for resources, Glide and inflation, while activity hosts the popup and
     * progress dialog.
     */
    public OnLiveShareWindowImpl(Activity activity, Context context, View rootView, CompositeSubscription subscriptions,
                                 GoodsLiveShareBean shareBean) {
        this.activity = activity;
        this.context = context;
        this.rootView = rootView;
        this.subscriptions = subscriptions;
        this.shareBean = shareBean;
    }

    private String getShareTitle() {
        return shareBean != null ? shareBean.getShareLiveTitle() : null;
    }

    private String getShareUrl() {
        if (shareBean != null) {
            // For live id 12 and web id 5, the result is the mini-program live path followed by
            // ?id=12&web_id=5.
            return ServiceFactory.getAppService().getMiniProgramLivePath() + "?id=" + shareBean.getShareLiveId() + "&web_id=" + ServiceFactory.getAppService().getWebId();
        }
        return null;
    }

    /**
     * 分享微信小程序
     */
    private void shareWeChatMiniProgram() {
        // 微信小程序默认图标
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_mini_program_default_icon);
        // The webpage URL, share text, path from getShareUrl, original id and default icon are
        // passed, in that order.
        sharePopWindow.shareWeChatMiniProgramType(activity, ServiceFactory.getAppService().getMiniProgramWebpageUrl(),
                buildShareText(), getShareUrl(), ServiceFactory.getAppService().getMiniProgramOriginalId(), bmp);
        // The icon is recycled as soon as the share call returns, so it cannot be used afterwards.
        bmp.recycle();
        StatAgent.onAppShare(context, shareBean.getBelongPage(), "微信好友", shareBean.getShareLiveId(),
                shareBean.getShareLiveTitle(), "小程序");
    }

    /**
     * The text starts with the nickname and ends with the live title in brackets. For nickname Ann
     * and title Math, it reads Ann邀请您一起来看免费直播【Math】. It is null when shareBean is null.
     */
    private String buildShareText() {
        String shareText = null;
        if (shareBean != null) {
            StringBuilder builder = new StringBuilder();
            String thirdUserInfo = ServiceFactory.getAppService().getThirdAddInfo();
            if (!TextUtils.isEmpty(thirdUserInfo)) {
                Gson gson = new Gson();
                try {
                    // If the JSON fails to parse, the exception is swallowed and the builder stays
                    // empty, so the text begins with the invitation phrase.
                    builder.append(gson.fromJson(thirdUserInfo, ThirdAddInfoBean.class).nickName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                builder.append(ServiceFactory.getAccountService().getNickName());
            }
            shareText = builder.append("邀请您一起来看免费直播【").append(shareBean.getShareLiveTitle()).append("】").toString();
        }
        return shareText;
    }

    public void setShareBean(GoodsLiveShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void shareToWeChat() {
        // With no bean, nothing is fetched and no popup appears.
        if (shareBean != null) {
            // Asks for a 150-pixel code. For live id 12 and web id 5, the scene string is
            // ldt,id=12,web_id=5.
            fetchShareQrBitmap(
                    ServiceFactory.getAppService().getMiniProgramUserName(),
                    ServiceFactory.getAppService().getMiniProgramLivePath(),
                    150,
                    "ldt,"+"id="+shareBean.getShareLiveId()+",web_id="+ServiceFactory.getAppService().getWebId(),
                    new OnGetShareBitmapListener() {
                        @Override
                        public void onShareBitmapReady(Bitmap bitmap) {
                            // Only the first bitmap is cached. Because fetchShareQrBitmap returns
                            // the cache when one exists, later calls show that same bitmap.
                            if (shareBitmap == null) {
                                shareBitmap = bitmap;
                            }
                            showSharePopWindow(bitmap);
                        }

                        // On failure, no popup is shown and the user gets no message.
                        @Override
                        public void onShareBitmapFailed() {

                        }
                    }
            );
        }
    }

    private void showSharePopWindow(final Bitmap bitmap) {
        // The bitmap and listener are bound only here, so the listener's bitmap stays the one from
        // the first call.
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindowV2(activity) {
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    return getPictureTypeDatas();
                }
            };
            sharePopWindow.setShareBitmap(bitmap);
            sharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onShareResult(@Nullable SHARE_MEDIA share_media) {
                    // Share credit is reported only when the host is GoodsLiveDetailActivity, and
                    // it is reported even when share_media is null.
                    if (activity != null && activity instanceof GoodsLiveDetailActivity) {
                        ((GoodsLiveDetailActivity) activity).notifyShareCredit();
                    }
                }

                @Override
                public void onShareTypeClick(ShareTypeModel type) {
                    // WeChat friends receive a mini-program card. Every other channel receives the
                    // poster image through that channel's share media.
                    if (type == ShareTypeModel.SHARE_WECHAT) {
                        shareWeChatMiniProgram();
                    } else {
                        sharePopWindow.shareWeChatImg(activity, bitmap, type.getShareMedia());
                        StatAgent.onAppShare(context, shareBean.getBelongPage(), type.getShareChannel(),
                                shareBean.getShareLiveId(),
                                shareBean.getShareLiveTitle(), "图片");
                    }
                }

                @Override
                public void onImageSaved(String filePath) {
                    AppRouter.openPublishDynamicWithPhoto(activity, filePath);
                }
            });
        }
        sharePopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * This is the fallback path after the QR request fails. It runs fillUserInfo on io and renders
     * on the main thread. The QR field stays empty, so the code image view keeps whatever the
     * layout gives it. This chain is not added to subscriptions.
     */
    private void prepareAndShareCircle(final ShareLiveCircleModelBean shareCircleBean, final OnGetShareBitmapListener listener) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // 填充用户信息
                fillUserInfo(shareCircleBean);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (null != listener) {
                            listener.onShareBitmapFailed();
                        }
                    }

                    @Override public void onNext(Boolean aBoolean) {
                        renderCircleBitmap(shareCircleBean, listener);
                    }
                });
    }

    /**
     * The cache short-circuits only when a listener is given. With a null listener and a cached
     * bitmap, the request still runs.
     */
    public void fetchShareQrBitmap(final String userName, final String path, final int size, final String scene, final OnGetShareBitmapListener listener) {
        if (shareBitmap != null && listener != null) {
            listener.onShareBitmapReady(shareBitmap);
            return;
        }
        final ShareLiveCircleModelBean shareCircleBean = new ShareLiveCircleModelBean();
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ShareLiveCircleModelBean>() {
            @Override
            public void call(Subscriber<? super ShareLiveCircleModelBean> subscriber) {
                String url;
                try {
                    url = WxShareUtil.getMiniProgramQrCodeUrl(ServiceFactory.getAppService().getWeChatAppId(), userName, path, size, scene);
                    // submit().get() blocks until the image arrives, which is why this source runs
                    // on the io scheduler. SIZE_ORIGINAL keeps the code at full size.
                    shareCircleBean.mWeChatMiniProBitmap = Glide.with(context).asBitmap().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    fillUserInfo(shareCircleBean);
                    subscriber.onNext(shareCircleBean);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn that follows it.
                        ProgressDialogUtil.showProgressDialog(activity);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareLiveCircleModelBean>() {
                    @Override
                    public void onCompleted() {
                        // observeOn keeps the event order, so the dialog closes after onNext has
                        // already rendered and delivered the poster.
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissProgressDialog();
                        // Any failure in the QR step, such as a bad URL or a failed download,
                        // falls back to a poster without the code.
                        prepareAndShareCircle(shareCircleBean, listener);
                    }

                    @Override
                    public void onNext(ShareLiveCircleModelBean bean) {
                        if (bean != null) {
                            renderCircleBitmap(bean, listener);
                        }
                    }
                }));
    }

    /**
     * Blocks on Glide, so callers run it off the main thread. Third-party info wins over account
     * data. In both branches, the nickname is set only if the avatar load succeeds, because the
     * name line comes after the blocking get. Any failure leaves both fields null. When neither
     * source has data, nothing is filled.
     */
    private void fillUserInfo(ShareLiveCircleModelBean shareCircleBean) {
        String thirdUserInfo = ServiceFactory.getAppService().getThirdAddInfo();
        if (!TextUtils.isEmpty(thirdUserInfo)) {
            Gson gson = new Gson();
            try {
                ThirdAddInfoBean info = gson.fromJson(thirdUserInfo, ThirdAddInfoBean.class);
                shareCircleBean.mUserWeChatHeaderBitmap = Glide.with(context).asBitmap().load(info.avatarUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                shareCircleBean.mUserName = info.nickName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(ServiceFactory.getAccountService().getAvatarUrl())) {
                try {
                    shareCircleBean.mUserWeChatHeaderBitmap = Glide.with(context).asBitmap().load(ServiceFactory.getAccountService().getAvatarUrl()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    shareCircleBean.mUserName = ServiceFactory.getAccountService().getNickName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called on the main thread from the Rx subscribers. A null bean still yields a poster showing
     * only the title.
     */
    public void renderCircleBitmap(ShareLiveCircleModelBean shareCircleBean, OnGetShareBitmapListener listener) {
        View circleView = LayoutInflater.from(context).inflate(R.layout.share_live_detail_circle_layout, null);

        int viewWidth = DisplayUtils.getScreenWidth(context);
        // Fixes a 750:1344 aspect ratio. For a 1080-pixel-wide screen, the height is 1080 × 1344 /
        // 750 = 1935.36, truncated to 1935.
        int viewHeight = (int) (viewWidth * 1344f / 750f);

        ImageView wxCodeImageView = circleView.findViewById(R.id.share_live_detail_wxcode_img_view);
        ImageView bgImageView = circleView.findViewById(R.id.iv_bg);

        if (shareCircleBean != null) {
            if (shareCircleBean.mWeChatMiniProBitmap != null) {
                wxCodeImageView.setImageBitmap(shareCircleBean.mWeChatMiniProBitmap);
            }
        }
        if (shareCircleBean != null && shareCircleBean.mUserWeChatHeaderBitmap != null) {
            ImageView shareLiveDetailGoodsImgView = circleView.findViewById(R.id.share_live_detail_circle_img_view);
            shareLiveDetailGoodsImgView.setImageBitmap(shareCircleBean.mUserWeChatHeaderBitmap);
        }

        TextView nickNametTextView = circleView.findViewById(R.id.share_live_detail_circle_nick_name_view);
        if (shareCircleBean != null) {
            nickNametTextView.setText(shareCircleBean.mUserName);
        }
        TextView titleTextView = circleView.findViewById(R.id.share_live_detail_circle_goods_live_name);
        titleTextView.setText(getShareTitle());

        circleView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
        // measure(0, 0) passes UNSPECIFIED for both axes. The measured height is therefore the
        // content's natural height, not viewHeight.
        circleView.measure(0, 0);
        Log.e("TAG", "OnLiveShareWindowImpl getWxShareBitmapSuccess:" + circleView.getMeasuredHeight());
        circleView.layout(0, 0, viewWidth, viewHeight);

        int measuredHeight = circleView.getMeasuredHeight();

        // The bitmap takes the measured height, not the computed ratio. At ARGB_8888's 4 bytes per
        // pixel, a 1080 × 1935 poster takes about 8.4 MB.
        Bitmap circleBitmap = Bitmap.createBitmap(viewWidth, measuredHeight, Bitmap.Config.ARGB_8888);

        Canvas circleCanvas = new Canvas(circleBitmap);
        // The view is laid out again at the measured height so that it fills the bitmap exactly
        // before drawing.
        circleView.layout(0, 0, viewWidth, measuredHeight);
        circleView.draw(circleCanvas);

        // Without a listener, the poster is built and then discarded.
        if (listener != null) {
            listener.onShareBitmapReady(circleBitmap);
        }
    }

    /**
     * Both callbacks run on the main thread. onShareBitmapFailed is raised only when the fallback
     * chain itself errors.
     */
    public interface OnGetShareBitmapListener {
        void onShareBitmapReady(Bitmap bitmap);
        void onShareBitmapFailed();
    }
}
