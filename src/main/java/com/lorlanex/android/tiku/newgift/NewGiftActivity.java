/*
 * Runs the new-student gift web page and the image share that the page starts. The page's share
 * link reaches requestPoster through NewGiftInterceptor. requestPoster fetches poster data on an
 * io thread while a progress dialog shows. showPosterView then renders that data into an image,
 * and showSharePop offers it for sharing. A share result, or a WeChat share success message, calls
 * a JavaScript function in the page with the group id, goods id and user id. The isSharing flag
 * ties these steps together: each async step checks it, so dismissing the progress dialog abandons
 * the chain.
 */
package com.lorlanex.android.tiku.newgift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.velrono.data.server.newgift.response.GiftPosterInfoRes;
import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import org.jetbrains.annotations.Nullable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 新学员赠送礼包
 */
@RouterUri(path = "/newGiftAct")
public class NewGiftActivity extends BrowseActivity {

    /**
     * True from the poster request's subscription until the progress dialog is dismissed or a
     * failure is shown; showShareFailed, showPosterView and the image callback all return early
     * when it is false.
     */
    private boolean isSharing;
    /**
     * Both ids are kept as the raw query strings given to requestPoster and are parsed to numbers
     * only when used.
     */
    private String goodsId;
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited share button is hidden; sharing on this screen starts from requestPoster
        // instead.
        hideShareButton();
    }

    /**
     * Builds a javascript: URL and loads it into the page; for example, groupId "12", goodsId
     * "345" and user 678 give "javascript:lingqu_giveLesson(12,345,678)". Nothing is loaded when
     * the web view is null or either id is empty. A non-numeric id throws while parsing and is
     * only logged.
     */
    private void goBackOrFinish() {
        YLog.info(this, "onZengSongCourseSuccess: ");
        try {
            if (webView != null && !TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(groupId)) {
                long userId = UserHelper.getUserId().intValue();
                StringBuffer sb = new StringBuffer("javascript:lingqu_giveLesson(");
                sb.append(Integer.parseInt(groupId)).append(",");
                sb.append(Integer.parseInt(goodsId)).append(",");
                sb.append(userId);
                sb.append(")");
                String url = sb.toString();
                SensorsDataAutoTrackHelper.loadUrl(webView, url);
            }
        } catch (Exception e) {
            YLog.warn(this, "onZengSongCourseSuccess: ", e);
        }
    }

    /**
     * Does nothing unless a share is in progress, so a failure arriving after the user dismissed
     * the progress dialog shows no toast.
     */
    private void showShareFailed() {
        if (!isSharing) {
            return;
        }

        ProgressDialogUtil.dismiss();
        ToastUtil.showDefaultMessage(this, getResources().getString(R.string.share_failed_tips));
        isSharing = false;
    }

    @Override
    public void onEventMainThread(CommonMessage commonMessage) {
        // A WeChat share success message triggers the same page callback as a result from the
        // share popup.
        if (commonMessage.type == CommonMessage.Type.ON_SHARE_COURSE_WX_SUCCESS) {
            // 这时在新人礼包界面 分享到微信成功
            goBackOrFinish();
        }
    }

    /**
     * The ids are stored before the empty check, so goBackOrFinish later sees whatever the page
     * sent, even when no request is made here.
     */
    public void requestPoster(String groupId, String goodsId) {
        this.groupId = groupId;
        this.goodsId = goodsId;
        if (TextUtils.isEmpty(groupId)
                || TextUtils.isEmpty(goodsId)) {
            return;
        }

        // A non-numeric id throws in Long.parseLong before any subscription. The catch then
        // reports the failure, but showShareFailed only toasts if isSharing is already true.
        try {
            DataApiFactory.getInstance().getOtherjApi()
                    .getGiftPosterInfo(UserHelper.getAuthorization(),
                            Long.parseLong(groupId),
                            Long.parseLong(goodsId))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs on the main thread: in RxJava 1, doOnSubscribe executes on the
                            // scheduler of the nearest subscribeOn after it, so the later
                            // subscribeOn(mainThread) is what lets this show a dialog while the
                            // request itself stays on io.
                            isSharing = true;
                            Dialog dialog = ProgressDialogUtil.show(NewGiftActivity.this);
                            // If no dialog is returned, no dismiss listener exists, and isSharing
                            // is then cleared only by showShareFailed.
                            if (dialog != null) {
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // User cancellation lands here; clearing the flag makes
                                        // the pending response and image callbacks return without
                                        // showing anything.
                                        isSharing = false;
                                    }
                                });
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GiftPosterInfoRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showShareFailed();
                        }

                        @Override
                        public void onNext(GiftPosterInfoRes giftPosterInfoRes) {
                            // A null response, an unsuccessful response and one with no data are
                            // all treated as a share failure.
                            if (giftPosterInfoRes == null
                                    || !giftPosterInfoRes.isSuccessful()
                                    || giftPosterInfoRes.getData() == null) {
                                showShareFailed();
                                return;
                            }

                            showPosterView(giftPosterInfoRes.getData());
                        }
                    });
        } catch (Exception e) {
            YLog.error(this, "onShareXinRenGiftPoster Failed", e);
            showShareFailed();
        }
    }

    /**
     * Hands the poster data to a NewGiftShareContentView and waits for its image callback to
     * deliver the bitmap; the popup opens only from that callback.
     */
    private void showPosterView(final GiftPosterInfo posterInfo) {
        if (!isSharing) {
            return;
        }

        NewGiftShareContentView giftShareContentView = new NewGiftShareContentView(this);
        giftShareContentView.setOnLoadImageListener(new OnLoadImageListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onImageLoaded(Bitmap bitmap) {
                // The image arrives asynchronously, so the dialog may have been dismissed since
                // showPosterView checked the flag.
                if (!isSharing) {
                    return;
                }

                ProgressDialogUtil.dismiss();

                showSharePop(posterInfo, bitmap);
            }
        });
        giftShareContentView.setShareData(posterInfo);

    }

    /**
     * Created once and reused; each showSharePop call replaces its listener and bitmap with the
     * current ones.
     */
    private SharePopWindowV2 sharePopWindow;

    private void showSharePop(GiftPosterInfo posterInfo,
                              final Bitmap shareBitmap) {
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindowV2(this);
        }
        sharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
            // Every result, including a null media, tells the page to grant the course.
            @Override
            public void onShareResult(@Nullable SHARE_MEDIA share_media) {
                // 分享完成后通知网页领取课程
                goBackOrFinish();
            }

            @Override
            public void onImageSaved(String path) {

            }

            @Override
            public void onShareTypeClick(ShareTypeModel shareTypeModel) {
                // courseId stays 0 when goodsId is null or not numeric; the stat event is still
                // sent.
                long courseId = 0;
                try {
                    courseId = Long.parseLong(goodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StatAgent.onAppShare(getApplicationContext(),
                        "新学员礼包", shareTypeModel.getShareChannel(), courseId,
                        posterInfo != null ? posterInfo.getName() : "", "图片");

                // Shares the rendered poster bitmap as an image to the media the user picked.
                sharePopWindow.shareWeChatImg(NewGiftActivity.this, shareBitmap,
                        shareTypeModel.getShareMedia());
            }
        });
        sharePopWindow.setShareBitmap(shareBitmap);
        sharePopWindow.setFullScreen();
        // Full-screen popup anchored at the decor view's origin.
        sharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }
}
