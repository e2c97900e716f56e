/*
 * Builds and shows the share dialog, and turns a button tap into either a clipboard copy or a
 * WeChat share request. ShareView creates the inner ShareDialog on the first showShareDialog call
 * and reuses it after that; destroy detaches from the presenter and tears the dialog down. Each
 * share button carries its ShareType as a view tag. A tap asks the presenter for ShareData on an
 * IO thread and handles the result on the main thread. The result either copies text or posts a
 * WxShareEvent, then reports the click over EventBus and closes the dialog. Destroying the dialog
 * stops any load still in flight.
 */
package com.zaltenex.edu.module.share.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaImage;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaMiniProgram;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaWeb;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 分享弹出框
 */
public class ShareView implements ShareContract.View {
    private static final String TAG = "ShareView";
    private Context context;
    /**
     * Created on the first show and reused; set back to null by destroy.
     */
    private ShareDialog dialog;
    /**
     * Must be set through setPresenter before destroy runs, because destroy calls it without a
     * null check.
     */
    private ShareContract.Presenter presenter;
    private GroupManager groupManager;

    public ShareView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void destroy() {
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            // Dismiss first, then destroy, which also fires destroySubject and cancels pending
            // share loads.
            dialog.destroy();
            dialog = null;
        }
    }

    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        this.presenter = presenter;
        // Registering with the presenter is what lets a ShowShareEvent reach showShareDialog.
        presenter.attachView(this);
    }

    @Override
    public void showShareDialog() {
        // Built lazily so the layout and listeners are set up once, then reused on every later
        // show.
        if (dialog == null) {
            dialog = new ShareDialog(context, groupManager);
        }
        dialog.show();
    }

    /**
     * Dialog holding the three share buttons and a close button; the enclosing ShareView owns it
     * and destroys it.
     */
    private class ShareDialog extends FineDialog {
        /**
         * Emits and completes when the dialog is destroyed; each share request subscribes with
         * takeUntil on it, so a result arriving after teardown is not handled.
         */
        private PublishSubject<String> destroySubject = PublishSubject.create();

        @Override
        public void destroy() {
            super.destroy();
            destroySubject.onNext("destroy");
            destroySubject.onCompleted();
        }

        public ShareDialog(Context context, GroupManager groupManager) {
            super(context);
            applyWindowStyle();
            applyWindowLayout();
            attach(groupManager);
            setPriority(450);

            // 设置横竖屏切换
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    // Portrait puts the dialog at the bottom without dimming; any other
                    // orientation centres it and dims the background.
                    if (orientation == ScreenOrientation.Portrait) {
                        // 竖屏
                        dialog.setCenterStyle(false);
                        dialog.setDimEnabled(false);
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    } else {
                        //横屏
                        dialog.setCenterStyle(true);
                        dialog.setDimEnabled(true);
                        dialog.setGravity(Gravity.CENTER);
                    }
                }
            });

            setContentView(R.layout.lc_dlg_share);
            // Width is set once here to ViewLayout.shortSide and is not changed when the
            // orientation flips.
            setWidth(ViewLayout.shortSide);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is set in the button loop below, so this listener relies on being
                    // attached only to those three buttons.
                    final ShareType shareType = (ShareType) v.getTag();
                    // The load runs on the IO scheduler and results come back on the main thread,
                    // where toasts, the clipboard and dismiss are safe to touch.
                    presenter.loadShareData(shareType)
                            .subscribeOn(Schedulers.io())
                            .takeUntil(destroySubject)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ShareData>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed load shows the error text and leaves the dialog
                                    // open, since dismiss is reached only from onNext.
                                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(ShareData shareData) {
                                    // Key does not go to WeChat; the share title itself is the
                                    // text copied to the clipboard.
                                    if (shareData.getType() == ShareType.Key) {
                                        // 复制口令
                                        ClipboardManager clipboard = (ClipboardManager)
                                                getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The clip label is the app's package name and the clip
                                        // text is the title.
                                        ClipData clip = ClipData.newPlainText(getContext().getPackageName(), shareData.getTitle());
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                        if (ShareView.this.context != null) {
                                            reportLiveClick(getOuterView().context.getResources().getString(R.string.event_button_share_kl));
                                        }
                                    } else {
                                        // Moment shares to the WeChat timeline; every other
                                        // non-Key type, meaning Wechat here, shares to a chat
                                        // session.
                                        WxShareInfo.Target target;
                                        if (shareData.getType() == ShareType.Moment) {
                                            target = WxShareInfo.Target.WxTimeline;
                                        } else {
                                            target = WxShareInfo.Target.WxSession;
                                        }
                                        String title = shareData.getTitle();
                                        String desc = shareData.getDescription();
                                        WxShareMedia shareMedia;
                                        // Media is chosen in priority order: mini program if a
                                        // WeChat user name is present, else an image if a code URL
                                        // is present, else a web page.
                                        if (!TextUtils.isEmpty(shareData.getWxUserName())) {
                                            // 小程序
                                            title = shareData.getWxTitle();
                                            desc = shareData.getWxDesc();
                                            shareMedia = new WxShareMediaMiniProgram(shareData.getWxUserName(), shareData.getWxPath(), shareData.getWebPageUrl());
                                        } else if (!TextUtils.isEmpty(shareData.getWxCodeUrl())) {
                                            // 图片
                                            shareMedia = new WxShareMediaImage(shareData.getWxCodePath());
                                        } else {
                                            // 网页
                                            shareMedia = new WxShareMediaWeb(shareData.getUrl());
                                        }
                                        WxShareInfo shareInfo = new WxShareInfo(target, title, desc, null, shareMedia);

                                        // Posting the event is the whole hand-off to the WeChat
                                        // share; this dialog does not wait for any reply.
                                        EventBus.getDefault().post(new WxShareEvent(shareInfo));
                                        if (ShareView.this.context != null) {
                                            // Report keys follow the ShareType: Wechat reports the
                                            // wx string, and anything else here, which is Moment,
                                            // reports the pyq string.
                                            if (shareData.getType() == ShareType.Wechat) {
                                                reportLiveClick(getOuterView().context.getResources().getString(R.string.event_button_share_wx));
                                            } else {
                                                reportLiveClick(getOuterView().context.getResources().getString(R.string.event_button_share_pyq));
                                            }
                                        }
                                    }
                                    // Goes through the overridden dismiss below, so a successful
                                    // share is also reported as a close click.
                                    dismiss();
                                }
                            });
                    // Passes the tap to the analytics helper after the load has been started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            };

            // Parallel arrays matched by index: a button id and the ShareType at the same position
            // belong together, so adding a button means adding to both.
            int[] btnIds = {R.id.lc_dlg_share_moments, R.id.lc_dlg_share_wechat, R.id.lc_dlg_share_key};
            ShareType[] shareTypes = {ShareType.Moment, ShareType.Wechat, ShareType.Key};
            for (int i = 0; i < btnIds.length; i++) {
                // Each id must exist in lc_dlg_share, or setClickable throws on a null view.
                View shareBtn = findViewById(btnIds[i]);
                shareBtn.setClickable(true);
                shareBtn.setTag(shareTypes[i]);
                shareBtn.setOnClickListener(clickListener);
            }

            // The close button only dismisses; the close click is reported by the dismiss
            // override.
            View closeBtn = findViewById(R.id.lc_dlg_share_close);
            closeBtn.setClickable(true);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Posts a LiveRoomClick report under the share seat, with clickStr naming which control
         * was used.
         */
        private void reportLiveClick(String clickStr) {
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    ShareView.this.context.getResources().getString(R.string.event_belong_seat_share),
                    clickStr, null));
        }

        /**
         * Gives the anonymous subscriber a named path to the enclosing ShareView.
         */
        final ShareView getOuterView() {
            return ShareView.this;
        }

        /**
         * Every dismissal, whether from the close button or after a share, posts a close report
         * when a context is present.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            if (ShareView.this.context != null) {
                reportLiveClick(ShareView.this.context.getResources().getString(R.string.event_button_close));
            }
        }
    }
}
