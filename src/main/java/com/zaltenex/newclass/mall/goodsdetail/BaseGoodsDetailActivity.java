/*
 * Abstract base screen for a goods (course) detail page that builds the scrolling detail list,
 * keeps a tab strip in step with it, and runs an optional cover or video header with landscape
 * full screen. Subclasses load data, set goodsDetail, then call bindDetailModel and
 * bindRelativeInfo; these fill the adapter and the service, gift and coupon rows. Each add*Section
 * method appends one tab and one start index to tabPositions, which the scroll listener and tab
 * clicks use to map between list rows and tabs. The header video, share popup and coupon dialog
 * are created lazily on first use. onCreate must run first, since it looks up every view that the
 * binders and listeners touch.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.IVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.DataApiFactory;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.discover.entity.GoodsArea;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.GoodsEvaluateListBean;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.integration.share.NotifyShareCreditContract;
import com.velrono.data.server.integration.share.NotifyShareCreditPresenter;
import com.velrono.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailAdapter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.BaseGoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.AllInfoViewModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCommentModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsRecommendGoodsItemModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsTeacherModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GrayItemDividerModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCourseHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsIntroduceHolder;
import com.zaltenex.newclass.mall.goodsdetail.widget.CustomCoordinatorLayout;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsDetailActivityView;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsRelatedBottomListDialog;
import com.zaltenex.newclass.storage.DbStore;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 商品详情页基类
 */
@SuppressLint("SourceLockedOrientationActivity")
public abstract class BaseGoodsDetailActivity extends OneKeyLoginActivity
        implements IBassDataUI, View.OnClickListener, NotifyShareCreditContract.INotifyShareCreditMvpView {

    private static final String TAG = "BaseGoodsDetailActivity";

    /**
     * Set together by bindRelativeInfo and read by the bind*Info methods and by onClick; a null or
     * empty list hides its summary row, and onClick opens no dialog for a null list.
     */
    protected List<GoodsServiceInfo> serviceList;
    protected List<GoodsGiftInfo> giftList;
    protected List<UserCouponBean> couponList;

    protected View serviceDivider;
    protected View serviceContentView;
    protected TextView serviceText;
    protected View presentContentView;
    protected TextView presentText;
    protected View couponContentView;
    protected TextView couponText;
    /**
     * Holds the most recent coupon dialog so couponClickListener can mark a claimed coupon inside
     * that dialog's adapter; it is replaced each time showCouponDialog runs.
     */
    private GoodsRelatedBottomListDialog relatedDialog;

    protected View saleTotalLayout;
    /**
     * Set by subclasses before bindDetailModel. Most binders check it for null, but getPriceText
     * and initVideoViews read it directly, so it must be set before they run.
     */
    protected GoodsGroupDetailBean goodsDetail;
    protected List<GoodsGroupMultiSpecificationBean> specificationList = new ArrayList<>();
    protected List<GoodsGroupProductList> productLists;
    protected List<EvaluateBean> evaluateList;


    protected TitleBar titleBar;
    private SharePopWindowV2 sharePopWindow;

    protected RecyclerView recyclerView;
    protected AppBarLayout appBarLayout;
    protected CustomCoordinatorLayout coordinatorLayout;
    protected FrameLayout bottomContentLayout;

    /**
     * Set to true by addProductSection as soon as a displayed product supports preview;
     * hasProductPreListen returns true at once while it is set.
     */
    protected boolean productPreListen = false;

    protected TextView nameText;
    /**
     * Screen y of the goods name, captured whenever the app bar is fully expanded (offset 0); the
     * offset listener compares scroll distance with it to decide when the title bar shows the
     * name.
     */
    private int titleTopOffset;
    protected TextView timeRangeText;
    protected View courseContentLayout;
    protected View courseInfoLayout;

    protected ViewStub detailViewStub;
    /**
     * Null until bindCoverByMediaType inflates the stub for media type 1 or 2; the null check
     * makes sure the stub is inflated and initVideoViews runs only once.
     */
    protected View inflatedVideoView;

    protected FrameLayout contentLayout;
    protected View imgLayout;
    protected ImageView backImage;
    protected ImageView bannerImage;
    protected ImageView shareImage;
    protected ImageView playIcon;
    protected CourseDetailMediaController mediaController;
    protected LoadingDataStatusView dataErrorView;

    protected TabLayout tabLayout;

    protected GoodsDetailActivityView activityView;

    protected View shadowView;
    protected View courseInfoView;

    /**
     * screenWidth and videoHeight are computed in setupVideoPlayer, and videoHeight is restored by
     * exitFullScreen; isFullScreen is true while the screen is in landscape and is set by
     * setLandscape, setPortrait and onConfigurationChanged.
     */
    protected int screenWidth;
    protected int videoHeight;
    protected boolean isFullScreen = false;

    protected int goodsId;

    protected int commentTotal;
    protected int giftCount;
    /**
     * -1 means no channel; shareResultReceiver records a success event only when this is 0 or 1.
     */
    protected int shareChannel = -1;
    protected long startTime;
    protected long endTime;

    /**
     * When true, hasStagePreListen returns true without scanning the schedule.
     */
    protected boolean stagePreListen = false;
    protected CourseScheduleInfo courseSchedule;

    protected GoodsDetailAdapter detailAdapter;

    protected OrientationEventListener orientationListener;
    private CourseRecordDetailBean courseRecord;
    /**
     * Set when playback pauses and cleared on first play; on return to portrait, a paused,
     * non-playing video keeps its controller visible.
     */
    private boolean wasPaused;
    /**
     * Created at the end of onCreate and returned by getCompositeSubscription; the coupon claim
     * request is added to it.
     */
    private CompositeSubscription subscriptions;
    NotifyShareCreditContract.INotifyShareCreditMvpPresenter shareCreditPresenter;
    /**
     * Previous app bar offset, compared with the new one to tell the scroll direction.
     */
    private int lastOffset = 0;
    /**
     * Reused on every offset callback instead of allocating a new Rect.
     */
    private Rect visibleRect = new Rect();
    /**
     * Adapter index where each tab's section starts, in tab order, so tab i scrolls to
     * tabPositions.get(i). Each add*Section call appends one entry together with one tab to keep
     * the two aligned.
     */
    private List<Integer> tabPositions = new ArrayList<>(4);
    protected List<GoodsArea> goodsAreas;
    /**
     * Cancelled in onDestroy if a subclass has started it.
     */
    protected CountDownTimer countDownTimer;

    private View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCouponCollect");

            // Claiming needs a logged-in account; otherwise the login screen opens and nothing is
            // requested.
            if (!ServiceFactory.getAccountService().isLogin()) {
                AppRouter.startLogin(BaseGoodsDetailActivity.this);
                return;
            }

            // The coupon comes from the clicked view's tag; a null tag means no request is made.
            UserCouponBean coupon = (UserCouponBean) v.getTag();
            if (coupon != null) {
                IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
                // The claim runs on the io scheduler and its result is delivered on the main
                // thread. The subscription is added to the composite so it is tracked with the
                // activity.
                getCompositeSubscription().add(serverApi.submitNamedItem(coupon.couponId, ServiceFactory.getAccountService().getToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // doOnSubscribe comes after subscribeOn, so this runs on the
                                // thread that calls subscribe (the UI thread here), which allows
                                // the dialog to be shown.
                                ProgressDialogUtil.showProgressDialog(BaseGoodsDetailActivity.this);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                // The progress dialog is dismissed both on completion and on
                                // error, so it never stays open after the request ends.
                                ProgressDialogUtil.dismissProgressDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                ProgressDialogUtil.dismissProgressDialog();
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                // On success, the coupon with the same couponId in the open dialog
                                // gets state 1 and its row is redrawn. Every item in that adapter
                                // is a GoodsCouponInfoModel, since showCouponDialog builds only
                                // those. If no id matches, position stays 0 and the first row is
                                // refreshed.
                                if (baseRes.isSuccessful()) {
                                    if (relatedDialog != null) {
                                        List<Visitable> datas = relatedDialog.getAdapter().getDatas();
                                        int position = 0;
                                        if (datas != null && datas.size() > 0) {
                                            for (int i = 0; i < datas.size(); i++) {
                                                Visitable visitable = datas.get(i);
                                                if (((GoodsCouponInfoModel) visitable).coupon.couponId == coupon.couponId) {
                                                    ((GoodsCouponInfoModel) visitable).coupon.state = 1;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                        }
                                        relatedDialog.getAdapter().notifyItemChanged(position);
                                    }
                                } else {
                                    // On failure, the server message is shown only when a status
                                    // object came back.
                                    if (baseRes.mStatus != null) {
                                        ToastUtil.showDefaultMessage(getApplicationContext(), baseRes.mStatus.msg);
                                    }
                                }
                            }
                        }));
            }
        }
    };

    /**
     * title bar 分享点击事件
     */
    protected void initTitleBar() {
        // 设置自定义右侧view
        ImageView iv = new ImageView(this);
        // The right-side share icon gets 10dp padding on each side. The button opens the share
        // popup and stays hidden until showTitleBarShare makes it visible.
        iv.setImageResource(R.mipmap.mall_goods_live_detail_share_icon);
        int padding = DisplayUtils.dip2px(getApplicationContext(), 10);
        iv.setPadding(padding, padding, padding, padding);
        titleBar.setRightCustomView(iv);
        titleBar.setOnRightClickListener((view, titleBar) -> showSharePopup());
        titleBar.setMiddleGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // 初始时隐藏
        titleBar.setRightCustomVisibility(View.GONE);
    }

    /**
     * The popup is built once on first use and reused afterwards, so its share URL is fixed from
     * goodsId at that moment.
     */
    protected void showSharePopup() {
        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_clickCourseShare");
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindowV2(this, getShareUrl());
            sharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {

                @Override
                public void onImageSaved(String channel) {

                }

                @Override
                public void onShareResult(@Nullable SHARE_MEDIA media) {
                    // Every share result, including a null media, triggers the points
                    // notification.
                    notifyShareCredit();
                }

                @Override
                public void onShareTypeClick(ShareTypeModel shareTypeModel) {
                    // The friend-share type goes through the mini-program path and every other
                    // type shares a web link; the chosen path label is passed to the share
                    // statistics.
                    String path = "小程序";
                    if (shareTypeModel.isWeChatShare()) { //微信好友分享
                        shareMiniProgram();
                        path = "小程序";
                    } else { //其他链接分享
                        shareWeb(shareTypeModel);
                        path = "链接";
                    }

                    StatAgent.onAppShare(getApplicationContext(), "课程详情页", shareTypeModel.getShareChannel(), goodsId, goodsDetail != null ? goodsDetail.name : "", path);
                }
            });
        }

        // The popup is shown anchored to the title bar at the bottom of the screen.
        sharePopWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Returns an empty string when there is no detail or no teacher. For several teachers, the
     * first name is followed by a count, so three teachers with first name A give "A等3名老师" in the
     * formatted title.
     */
    private String getShareTitle() {
        String title = "";
        if (goodsDetail != null) {
            List<GoodsGroupDetailBean.GoodsGroupTeacher> teachers = goodsDetail.teachers;
            if (teachers != null && teachers.size() > 0) {
                GoodsGroupDetailBean.GoodsGroupTeacher teacher = goodsDetail.teachers.get(0);
                if (teacher != null) {
                    title = goodsDetail.teachers.size() > 1 ?
                            getResources().getString(R.string.mall_category_share_title,
                                    teacher.name + "等" + goodsDetail.teachers.size() + "名老师", goodsDetail.name) :
                            getResources().getString(R.string.mall_category_share_title, teacher.name, goodsDetail.name);
                }
            }
        }
        return title;
    }

    @NotNull
    private String getShareUrl() {
        // The base URL from app config is joined with a resource-formatted path containing
        // goodsId.
        return ServiceFactory.getAppConfigService().getBaseUrl() +
                getResources().getString(R.string.mall_category_share_url, goodsId);
    }

    /**
     * @return 分享的文案
     */
    private String getShareText() {
        // The fixed prefix is always present; the goods name is added only when goodsDetail is
        // loaded.
        StringBuilder sb = new StringBuilder();
        sb.append("星辰学堂官方精品课程——");
        if (goodsDetail != null) {
            sb.append(goodsDetail.name);
        }
        return sb.toString();
    }

    private void notifyShareCredit() {
        // The presenter is created and attached to this view on first use only; it is detached in
        // onDestroy, and its results arrive in onNotifyShareCreditSuccess or
        // onNotifyShareCreditFailed.
        if (shareCreditPresenter == null) {
            shareCreditPresenter = new NotifyShareCreditPresenter();
            shareCreditPresenter.onAttach(this);
        }
        shareCreditPresenter.notifyShareCredit(
                ServiceFactory.getAccountService().getToken(),
                ShareCrediteRes.TYPE_SHARE,
                ShareCrediteRes.CONTENT_TYPE_OTHER,
                ShareCrediteRes.TASK_OTHER_SAHRE,
                goodsId);
    }

    private BroadcastReceiver shareResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra reads as -1; only 0 counts as success, and the event name
            // then depends on shareChannel.
            int shareResult = intent.getIntExtra("extra_params_result", -1);
            if (shareResult == 0) {
                switch (shareChannel) {
                    case 0:
                        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseShare_FriendSuccess");
                        break;
                    case 1:
                        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseShare_CommunitySuccess");
                        break;
                }
            }
        }
    };

    private void registerShareReceiver() {
        // Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_wx_share_result");
        registerReceiver(shareResultReceiver, filter);
    }

    private void initClickListeners() {
        // 加载失败后重新加载
        dataErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying without a network connection only shows a toast; with a connection, the
                // subclass's retryLoad runs.
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    retryLoad();
                } else {
                    ToastUtil.showDefaultMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                }
            }
        });

        // All three summary rows are handled by this activity's onClick, which opens the matching
        // bottom dialog.
        serviceContentView.setOnClickListener(this);
        presentContentView.setOnClickListener(this);
        couponContentView.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // In full screen the header fills the screen, so title changes are skipped to keep
                // the title bar hidden.
                if (isFullScreen) {
                    return;
                }

                if (goodsDetail != null) {
                    // Media types 1 and 2 have an image or video header that the title bar would
                    // cover, so the bar is hidden while the app bar is fully expanded.
                    boolean hasVideo = goodsDetail.getGoodsMediaType() == 2 || goodsDetail.getGoodsMediaType() == 1;
                    // Offset 0 means fully expanded; the name's screen position is sampled here,
                    // while it is on screen at its resting place.
                    if (offset == 0) {
                        nameText.getGlobalVisibleRect(visibleRect);
                        titleTopOffset = visibleRect.top;

                        //商品名标题默认隐藏
                        titleBar.setTitle("");
                        if (hasVideo) { //有视频在播放或者显示视频播放封面时，隐藏标题栏
                            titleBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (hasVideo) {
                            titleBar.setVisibility(View.VISIBLE);
                        }

                        // The offset turns negative as the app bar scrolls up. The name moves to
                        // the title bar once it has passed under the bar: with titleTopOffset 600
                        // and a bar 150 high, the title appears when |offset| reaches 450.
                        if (Math.abs(offset) >= titleTopOffset - titleBar.getHeight()) { //appbarLayout向上滑动完全不可见时，显示商品标题
                            titleBar.setTitle(goodsDetail.name);
                        } else {
                            titleBar.setTitle("");
                        }
                    }
                }

                // A rising offset calls onAppBarCollapse and a falling one calls onAppBarExpand;
                // an unchanged offset calls neither.
                if (offset > lastOffset) {
                    onAppBarCollapse();
                } else if (offset < lastOffset) {
                    onAppBarExpand();
                }


                lastOffset = offset;
            }
        });
    }

    /**
     * Empty hooks for subclasses, called both from app bar offset changes and from list scrolling.
     */
    protected void onAppBarCollapse() {

    }

    protected void onAppBarExpand() {

    }

    private void initRecyclerScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The dragging, idle and settling states all fall through to the same block, so
                // the tab sync runs on every scroll state change.
                switch (newState) {
                    //正在滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //fling 过程 滚动状态为settling 惯性引起
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        if (manager != null) {
                            int firstPos = manager.findFirstVisibleItemPosition();
                            int tabPos = tabLayout.getSelectedTabPosition();
                            // Finds the tab whose section holds the first visible row, and selects
                            // it only when it differs from the current tab, so no extra select
                            // events fire.
                            int selectPos = findTabIndex(firstPos, tabPos);
                            if (selectPos != tabPos && tabLayout.getTabAt(selectPos) != null) {
                                tabLayout.getTabAt(selectPos).select();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy (content moving up) calls onAppBarExpand and a negative dy calls
                // onAppBarCollapse, the same pairing as the offset listener.
                if (dy > 0) {
                    onAppBarExpand();
                } else if (dy < 0) {
                    onAppBarCollapse();
                }
            }
        });
    }

    /**
     * 搜索某个位置下，当前所在的标题
     *
     * @param currentPosition 列表当前的开始可视条目位置
     * @param topTabPos       列表头部当前TAB位置
     */
    private int findTabIndex(int currentPosition, int topTabPos) {
        // No selected tab (-1) maps to tab 0. Otherwise tabPositions must hold an entry for
        // topTabPos, or get throws.
        if (topTabPos < 0) return 0;

        int size = tabPositions.size();
        int topPos = tabPositions.get(topTabPos);
        if (currentPosition == topPos) {
            return topTabPos;
        }

        // Walks one tab at a time and recurses until the row lies between a section start and the
        // next one. With tabPositions [0,2,7,12], tab 2 and row 1: step to tab 1 (start 2, row
        // still before it), recurse, step to tab 0 (start 0, row after it), return 0.
        if (currentPosition < topPos) {
            if (topTabPos - 1 >= 0) {
                topTabPos = topTabPos - 1;
                topPos = tabPositions.get(topTabPos);
                if (currentPosition == topPos) {
                    return topTabPos;
                }

                if (currentPosition > topPos) {
                    return topTabPos;
                }

                return findTabIndex(currentPosition, topTabPos);
            } else {
                return topTabPos;
            }
        }

        // Moving forward with the same positions, tab 0 and row 8: step to tab 1 (2 < 8) and
        // recurse, step to tab 2 (7 < 8) and recurse, then tab 3 starts at 12 > 8, so the result
        // is 2. Past the last start, the last tab is returned.
        if (topTabPos + 1 < tabPositions.size()) {
            topTabPos = topTabPos + 1;
            topPos = tabPositions.get(topTabPos);
            if (currentPosition == topPos) {
                return topTabPos;
            }

            if (currentPosition < topPos) {
                topTabPos = topTabPos - 1;
                return topTabPos;
            }

            return findTabIndex(currentPosition, topTabPos);
        }

        return topTabPos;
    }

    private void initTabListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Relies on the tab strip being the TabLayout's first child and on each tab view
                // holding its title text at child index 1; unselecting resets the text style and
                // selecting makes it bold.
                LinearLayout tabViewLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabViewLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabView.getChildAt(1);
                textView.setTextAppearance(getApplicationContext(), Typeface.NORMAL);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabViewLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabViewLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabView.getChildAt(1);
                textView.getPaint().setFakeBoldText(true);
                // The statistics event is chosen by tab index only, and indexes 0 to 3 follow the
                // order in which sections added their tabs.
                switch (tab.getPosition()) {
                    case 0:
                        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCourseIntroduction");
                        break;
                    case 1:
                        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCourseCatalogue");
                        break;
                    case 2:
                        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickTeacher");
                        break;
                    case 3:
                        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_clickCourseReviews");
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each custom tab view is tagged with its index so its click can look up that section's
        // start in tabPositions.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().setTag(i);
                tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        // Collapsing the app bar first gives the list the full height before it
                        // scrolls.
                        appBarLayout.setExpanded(false, true);

                        // scroll to the target position
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 puts the section's first row at the top of the list.
                        manager.scrollToPositionWithOffset(tabPositions.get(index), 0);

                        if (tabLayout.getTabAt(index) != null) {
                            tabLayout.getTabAt(index).select();
                        }
                    }
                });
            }
        }
    }

    protected void addTab(String title) {
        addTabWithSign(title, false, null);
    }

    /**
     * The sign label is filled and shown only when show is true; otherwise it keeps the visibility
     * set in the tab layout file.
     */
    protected void addTabWithSign(String title, boolean show, String sign) {
        TabLayout.Tab tab = tabLayout.newTab();
        View tabView = LayoutInflater.from(this).inflate(R.layout.mall_goods_detail_tablayout_item_view, null);
        tab.setCustomView(tabView);
        TextView titleView = tabView.findViewById(R.id.tab_text);
        titleView.setText(title);
        TextView signView = tabView.findViewById(R.id.tab_text_sign);
        if (show) {
            signView.setText(sign);
            signView.setVisibility(View.VISIBLE);
        }
        tabLayout.addTab(tab);
    }

    protected void bindRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo info) {
        serviceList = info.serviceList;
        giftList = info.giftList;
        couponList = info.couponList;
        // The divider above the rows hides only when all three lists are null or empty.
        if ((serviceList == null || serviceList.size() == 0) &&
                (giftList == null || giftList.size() == 0) &&
                (couponList == null || couponList.size() == 0)) {
            serviceDivider.setVisibility(View.GONE);
        } else {
            serviceDivider.setVisibility(View.VISIBLE);
        }

        bindServiceInfo();
        bindGiftInfo();
        bindCouponInfo();

        List<GoodsGroupListBean> recommendList = info.recommendList;
        // Recommendations are appended straight to the adapter after its current items and get no
        // tab, so they must follow the sections set by bindDetailModel.
        if (recommendList != null && recommendList.size() > 0) {
            addRecommendItems(info.recommendList);
            detailAdapter.notifyDataSetChanged();
        }
    }

    protected void bindCouponInfo() {
        if (couponList != null && couponList.size() > 0) {
            StringBuilder couponSb = new StringBuilder();
            for (UserCouponBean coupon : couponList) {
                // Joins the tips with " · " and then deletes the last three characters, which are
                // the trailing separator: tips X and Y give "X · Y".
                couponSb.append(coupon.getCouponConditionTips() + " · ");
            }
            couponSb.delete(couponSb.length() - 3, couponSb.length());
            couponText.setText(couponSb.toString());
            couponContentView.setVisibility(View.VISIBLE);
        } else {
            couponContentView.setVisibility(View.GONE);
        }
    }

    protected void bindGiftInfo() {
        if (giftList != null && giftList.size() > 0) {
            giftCount = giftList.size();
            StringBuilder presentSb = new StringBuilder();
            // Bit 0x01 records a type 1 or 2 gift and bit 0x02 a type 0 gift; other types set no
            // bit. Types [0, 1] give "图书 · 其他课程", with books always listed first. If every type is
            // unknown the text is empty, but the row is still shown.
            int giftType = 0;
            for (GoodsGiftInfo gift : giftList) {
                switch (gift.getGiftType()) {
                    case 0:
                        giftType |= 0x02;
                        break;
                    case 1:
                    case 2:
                        giftType |= 0x01;
                        break;
                }
            }

            if ((giftType & 0x01) != 0) {
                presentSb.append("图书");
            }

            if ((giftType & 0x02) != 0) {
                if (presentSb.length() > 0) {
                    presentSb.append(" · ");
                }
                presentSb.append("其他课程");
            }

            presentText.setText(presentSb.toString());
            presentContentView.setVisibility(View.VISIBLE);
        } else {
            presentContentView.setVisibility(View.GONE);
        }
    }

    protected void bindServiceInfo() {
        if (serviceList != null && serviceList.size() > 0) {
            StringBuilder serverSb = new StringBuilder();
            for (GoodsServiceInfo service : serviceList) {
                serverSb.append(service.getName() + " · "); //服务名称
            }
            // Same join as the coupon row: the three-character trailing separator is removed after
            // the loop.
            serverSb.delete(serverSb.length() - 3, serverSb.length());
            serviceText.setText(serverSb.toString());
            serviceContentView.setVisibility(View.VISIBLE);
        } else {
            serviceContentView.setVisibility(View.GONE);
        }
    }

    protected void bindCoverByMediaType() {
        if (goodsDetail != null) {
            switch (goodsDetail.getGoodsMediaType()) {
                // With no media, the name is pushed down by the title bar's height so the bar does
                // not cover it. This adds to the current margin each time it runs.
                case 0:
                    final ViewGroup.LayoutParams layoutParams = nameText.getLayoutParams();
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                        lp.topMargin = lp.topMargin + titleBar.getHeight();
                        nameText.setLayoutParams(lp);
                    }
                    break;
                case 2:
                    // Type 2 shows the cover image over the player; the play icon keeps the
                    // visibility it has in the inflated layout.
                    if (inflatedVideoView == null) {
                        inflatedVideoView = detailViewStub.inflate();
                        initVideoViews();
                    }

                    Glide.with(this).load(goodsDetail.goodsPic)
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_portrait_video_play_bg_img).centerCrop()).into(bannerImage);
                    break;
                case 1:
                    if (inflatedVideoView == null) {
                        inflatedVideoView = detailViewStub.inflate();
                        initVideoViews();
                    }

                    // Type 1 shows only the cover image: the player area and the play icon are
                    // hidden.
                    contentLayout.setVisibility(View.GONE);
                    imgLayout.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);

                    Glide.with(this).load(goodsDetail.goodsPic)
                            .apply(RequestOptions.placeholderOf(R.mipmap.mall_portrait_video_play_bg_img).centerCrop()).into(bannerImage);
                    break;
            }
        }
    }

    /**
     * Needs goodsDetail to be set, since the playlist reads goodsVideo. It runs once, right after
     * the stub is inflated.
     */
    private void initVideoViews() {
        imgLayout = inflatedVideoView.findViewById(R.id.category_detail_img_layout);
        backImage = inflatedVideoView.findViewById(R.id.category_detail_back_img);
        bannerImage = inflatedVideoView.findViewById(R.id.category_detail_banner_img);
        shareImage = inflatedVideoView.findViewById(R.id.category_detail_share_img);
        playIcon = inflatedVideoView.findViewById(R.id.btn_course_play_icon);
        contentLayout = inflatedVideoView.findViewById(R.id.course_content_layout);

        // The controller is added into contentLayout, which stays hidden behind the cover until
        // the play icon is clicked.
        mediaController = new CourseDetailMediaController(this);
        mediaController.sendNetSpeedMessage();
        mediaController.showWindow();
        mediaController.setSeeMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllScheduleActivity.start(BaseGoodsDetailActivity.this, goodsId);
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickMoreAudition");
            }
        });
        contentLayout.addView(mediaController);

        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        playIcon.setOnClickListener(this);

        contentLayout.setVisibility(View.GONE);
        imgLayout.setVisibility(View.VISIBLE);
        // The title bar is hidden because the header supplies its own back and share buttons.
        titleBar.setVisibility(View.GONE);

        setupVideoPlayer();

        // A one-item playlist is built from the goods video; the record is kept in courseRecord so
        // the play click can start it.
        List<CourseRecordDetailBean> courseRecords = new ArrayList<>(1);
        CourseRecordDetailBean record = new CourseRecordDetailBean();
        record.videoUrl = goodsDetail.goodsVideo;
        record.videoName = "";
        courseRecord = record;
        courseRecords.add(record);
        mediaController.setCourseRecordBeansList(courseRecords);
    }

    protected void setupVideoPlayer() {
        screenWidth = DisplayUtils.getScreenWidth(this);
        // The header is sized 16:9 from the screen width using integer math: width 1080 gives
        // 1080*9/16 = 607. Both views must sit in FrameLayouts because setViewSize casts their
        // layout params, and -1 is MATCH_PARENT.
        videoHeight = screenWidth * 9 / 16;
        setViewSize(imgLayout, -1, videoHeight);
        setViewSize(contentLayout, -1, videoHeight);

        // The listeners are attached only once a controller exists, which happens only after
        // initVideoViews.
        if (null != mediaController) {
            mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);
            mediaController.setOnCourseMediaControlClickListener(mediaControlClickListener);
            mediaController.getCommonVideoView().setOnErrorListener(errorListener);
            mediaController.getCommonVideoView().setOnCompletionListener(completionListener);
        }
    }

    private IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onPlayStart() {
            mediaController.setPlayStatus(true);
            mediaController.showController();
        }

        @Override
        public void onFirstPlay() {
            Log.i(TAG, "mOnPlayStateChangeListener onFirstPlay");
            wasPaused = false;
            if (null != mediaController) {
                mediaController.hideLoadingTips();
                mediaController.hideTipsOverlay();
                mediaController.setPlayStatus(true);
            }
        }

        @Override
        public void onPause() {
            // The flag is kept for onConfigurationChanged. In portrait the controller stays
            // visible while paused; in full screen it does not.
            wasPaused = true;
            mediaController.setPlayStatus(false);
            if (!isFullScreen) {
                mediaController.showControllerPersistent();
            }
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }
    };

    private IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer player) {
            // A completion more than 5000 ms before the end counts as a failure: with duration
            // 60000, position 50000 is below 55000 and shows the loading error, while 58000 shows
            // replay and see-more. A null player skips this check.
            if (player != null &&
                    player.getCurrentPosition() < player.getDuration() - 5000) {
                if (null != mediaController) {
                    mediaController.showLoadingError();
                }
                return;
            }
            if (null != mediaController) {
                mediaController.showReplay();
                mediaController.showSeeMoreButton();
                if (!isFullScreen) {
                    mediaController.showControllerPersistent();
                }
            }
        }
    };

    private IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer player, int what, int extra) {
            // Logs and shows the player's what/extra codes, and shows the loading error on the
            // controller when one exists.
            YLog.warn(this, "player onError: " + what + "/" + extra);
            if (null != mediaController) {
                mediaController.showLoadingError();
            }
            ToastUtil.showDefaultMessage(getApplicationContext(), "播放器出错(" + what + "/" + extra + ")");
            return false;
        }
    };

    private CourseDetailMediaController.OnCourseMediaControlClickListener mediaControlClickListener = new CourseDetailMediaController.OnCourseMediaControlClickListener() {
        @Override
        public void onVideoItemClick(int position) {

        }

        @Override
        public void onSpeedChanged(int newSpeed) {

        }

        @Override
        public void onItemStateChanged(View view, boolean isVideoItem) {

        }

        @Override
        public void onLockToggled(boolean isScreenLocked) {
            // Locking stops sensor-driven rotation so the current landscape side stays fixed;
            // unlocking lets rotation follow the sensor again.
            if (isScreenLocked) {
                StatAgent.onEvent(getApplicationContext(), "FullScreen_clickScreenLock");
                orientationListener.disable();
            } else {
                orientationListener.enable();
            }
        }

        @Override
        public void onNextLessonClick() {

        }

        @Override
        public void onScreenToggle() {
            // The screen toggle only enters landscape; leaving landscape goes through back
            // handling.
            setLandscape();
        }

        @Override
        public void onBackClick() {
            // In landscape, back returns to portrait; in portrait it closes the screen.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setPortrait();
            } else {
                finish();
            }
        }

        @Override
        public void onNetworkReconnect() {

        }

        @Override
        public void onHomeworkEnterClick() {
            StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickHomework");
        }

        @Override
        public void onPlaybackError() {

        }

        @Override
        public void onNextVideoSelected(int positon) {

        }
    };

    protected void refreshViews() {
        // Runs the title, action and course hooks in this order; bindGoodsInfo calls it after
        // setupBottomLayout.
        refreshTitle();
        refreshActions();
        refreshCourseViews();
    }

    protected void refreshTitle() {

    }

    protected void refreshActions() {

    }

    protected abstract void refreshCourseViews();

    protected abstract void retryLoad();

    public void handleBack() {
        // Toggles orientation: full screen goes to portrait, anything else goes to landscape.
        if (isFullScreen) {
            setPortrait();
        } else {
            setLandscape();
        }
    }

    public void setLandscape() {
        // Only requests the orientation and sets the flag; the layout changes happen in
        // onConfigurationChanged once the change arrives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullScreen = true;
    }

    public void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = false;
    }

    /** 内容区初始化后的钩子 */
    protected void initContentView() {
    }

    /** 底部栏：子类可替换其内容 */
    protected void setupBottomLayout() {
    }

    protected void onVideoPlayClick() {
    }

    protected void onDataLoaded() {

    }

    protected void onDataFailed() {

    }

    protected void enterFullScreen() {
        // Does nothing unless the video header was built, because contentLayout is set only by
        // initVideoViews.
        if (contentLayout != null) {
            //全屏
            setViewSize(contentLayout, -1, DisplayUtils.getScreenHeight(this));
            adjustVideoSize();

            saleTotalLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);

            // Touch interception by the coordinator is turned off so gestures reach the player
            // while it fills the screen.
            coordinatorLayout.setInterceptTouchEvent(false);

            // Records which overlays it hid, so exitFullScreen restores only those and leaves the
            // others as they were.
            if (activityView.getVisibility() == View.VISIBLE) {
                activityViewHidden = true;
                activityView.setVisibility(View.GONE);
            }

            if (titleBar.getVisibility() == View.VISIBLE) {
                titleBarHidden = true;
                titleBar.setVisibility(View.GONE);
            }

            //不管appbar是什么状态，移到0
            int offset = getAppBarOffset();
            if (offset < 0) {
                savedOffset = offset;
                setAppBarOffset(0);
            }
        }
    }

    protected void exitFullScreen() {
        // Reverses enterFullScreen: the header returns to videoHeight, interception comes back,
        // and the saved overlays and app bar offset are restored.
        if (contentLayout != null) {
            //非全屏
            setViewSize(contentLayout, -1, videoHeight);

            saleTotalLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            coordinatorLayout.setInterceptTouchEvent(true);

            if (activityViewHidden) {
                activityViewHidden = false;
                activityView.setVisibility(View.VISIBLE);
            }

            if (titleBarHidden) {
                titleBarHidden = false;
                titleBar.setVisibility(View.VISIBLE);
            }

            // A saved offset of 0 means nothing was changed on entry, so there is nothing to
            // restore.
            if (savedOffset != 0) {
                setAppBarOffset(savedOffset);
                savedOffset = 0;
            }
        }
    }

    protected void adjustVideoSize() {
        if (contentLayout == null) {
            return;
        }
        View videoView = contentLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            // Sizes the video surface to 16:9 at full screen height: a height of 1080 gives a
            // width of 1920.
            layoutParams.width = DisplayUtils.getScreenHeight(this) * 16 / 9;
            layoutParams.height = DisplayUtils.getScreenHeight(this);
            videoView.setLayoutParams(layoutParams);
        }
    }

    protected void setViewSize(View v, int width, int height) {
        // Casts to FrameLayout params, so the view must be a FrameLayout child; width and height
        // are raw params, so -1 means MATCH_PARENT.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        v.setLayoutParams(layoutParams);
    }

    protected void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque).
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Restore flags written by enterFullScreen and cleared by exitFullScreen.
     */
    private boolean activityViewHidden = false;
    private boolean titleBarHidden = false;
    private int savedOffset = 0;

    public void showTitleBarShare() {
        if (titleBar != null) {
            // Reveals the share icon that initTitleBar adds hidden.
            titleBar.setRightCustomVisibility(View.VISIBLE);
        }
    }

    protected void bindDetailModel(final BaseGoodsDetailInfoModel detailInfoModel) {
        courseContentLayout.setVisibility(View.VISIBLE);

        boolean hasTimeInfo = false;
        // Page 2 decides whether the time row shows from stages; other pages decide it from group
        // products.
        if (detailInfoModel.pageNum == 2) {
            hasTimeInfo = detailInfoModel.hasStages();
        } else {
            hasTimeInfo = detailInfoModel.hasGroupProducts();
        }

        bindGoodsInfo(hasTimeInfo);
        bindCoverByMediaType();

        // A fresh list is built in section order: introduction, schedule or products, teachers,
        // reviews. Each section appends its tab and start index before adding its rows. Tabs and
        // tabPositions are only ever appended, so they stay aligned only while every section adds
        // exactly one of each.
        ArrayList<Visitable> tempList = new ArrayList<>();
        if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.contentHtml)) {
            // Training-camp courses keep only the introduction, and it gets no trailing divider.
            addIntroduceSection(goodsDetail.contentHtml, !isTrainingCampCourse(), tempList);
        }
        // 培优课去除课表，老师，评价
        if (!isTrainingCampCourse()) {
            // The schedule section needs page 2 with stages; otherwise group products are used if
            // present. Teachers appear only after one of these two sections.
            if (detailInfoModel.pageNum == 2 && detailInfoModel.hasStages()) {
                addScheduleSection(detailInfoModel.courseSchedule, tempList, detailInfoModel.mode);
                if (goodsDetail != null && goodsDetail.hasTeachers()) {
                    addTeacherSection(goodsDetail.teachers, tempList);
                }
            } else if (detailInfoModel.hasGroupProducts()) {
                addProductSection(detailInfoModel.groupProductList, tempList);
                if (goodsDetail != null && goodsDetail.hasTeachers()) {
                    addTeacherSection(goodsDetail.teachers, tempList);
                }
            }
            if (detailInfoModel.hasEvaluate()) {
                addEvaluateSection(detailInfoModel.evaluateList, tempList);
            }
        }

        // With one tab or none, the strip is hidden because there is nothing to switch between.
        if (tabLayout.getTabCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }

        initTabListeners();

        detailAdapter.setData(tempList);
        detailAdapter.notifyDataSetChanged();
    }


    /**
     * 添加课表列表
     */
    private void addScheduleSection(CourseScheduleInfo scheduleInfo, List<Visitable> datas, int mode) {
        // courseSchedule is stored before hasStagePreListen runs, because that method scans it to
        // decide the "试听" sign.
        productPreListen = false;
        courseSchedule = scheduleInfo;
        if (hasStagePreListen()) {
            addTabWithSign("课表", true, "试听");
        } else {
            addTab("课表");
        }
        tabPositions.add(datas.size());
        ItemTitleModel titleModel = new ItemTitleModel();
        titleModel.bold = true;
        titleModel.title = "课表";
        datas.add(titleModel);

        CourseScheduleModel scheduleModel = new CourseScheduleModel();
        scheduleModel.setScheduleInfo(scheduleInfo);
        datas.add(scheduleModel);

        // Only a mode above 1 adds the see-all row that opens the full schedule.
        if (mode > 1) {
            AllInfoViewModel allInfoModel = new AllInfoViewModel();
            allInfoModel.clickListener = allScheduleClickListener;
            datas.add(allInfoModel);
        }

        datas.add(new GrayItemDividerModel());
    }

    /**
     * 添加产品列表
     */
    private void addProductSection(List<GoodsGroupProductList> productList, List<Visitable> datas) {
        // productLists is set before hasProductPreListen runs so the sign reflects every product,
        // including ones not displayed.
        productPreListen = false;
        productLists = productList;
        if (hasProductPreListen()) {
            addTabWithSign("课表", true, "试听");
        } else {
            addTab("课表");
        }
        tabPositions.add(datas.size());
        ItemTitleModel titleModel = new ItemTitleModel();
        titleModel.title = "课表";
        datas.add(titleModel);

        int showNum = 0;
        int totalCount = 0;
        // At most 8 rows are shown, with category headers and products counted together, while
        // totalCount counts them all. Categories with 3 and 6 products show header, 3 products,
        // header and 3 more (8 rows); totalCount is 4 + 7 = 11 > 8, so the see-all row is added.
        // Each goodsProductBean list must be non-null.
        final int INDEX_TOTAL = 8;
        for (int i = 0; i < productList.size(); i++) {
            GoodsGroupProductList productType = productList.get(i);
            // category title
            totalCount += 1 + productType.goodsProductBean.size();
            if (showNum < INDEX_TOTAL) {
                ScheduleCategoryModel scheduleCategoryModel = new ScheduleCategoryModel();
                scheduleCategoryModel.categoryId = productType.categoryId;
                scheduleCategoryModel.name = productType.categoryName;
                datas.add(scheduleCategoryModel);
                showNum++;

                // category product items
                for (int j = 0; j < productType.goodsProductBean.size(); j++) {
                    if (showNum < INDEX_TOTAL) {
                        ScheduleCourseModel scheduleCourseModel = new ScheduleCourseModel();
                        GoodsGroupProductList.GoodsGroupProductBean goodsGroupProductBean = productType.goodsProductBean.get(j);
                        scheduleCourseModel.product = goodsGroupProductBean;

                        // has product preListen, update flag
                        if (!productPreListen) {
                            // Once a displayed product supports preview, the flag stays true for
                            // later rows.
                            productPreListen = goodsGroupProductBean.isSupportPreListen();
                        }

                        datas.add(scheduleCourseModel);
                        showNum++;
                    }
                }
            }
        }

        if (totalCount > INDEX_TOTAL) { // add see all info item
            AllInfoViewModel allInfoModel = new AllInfoViewModel();
            allInfoModel.clickListener = allScheduleClickListener;
            datas.add(allInfoModel);
        }

        datas.add(new GrayItemDividerModel()); // add divider
    }

    /**
     * 添加老师列表
     */
    private void addTeacherSection(List<GoodsGroupDetailBean.GoodsGroupTeacher> teacherList, List<Visitable> datas) {
        addTab(getString(R.string.mall_category_course_detail_tab_third));
        tabPositions.add(datas.size());
        ItemTitleModel titleModel = new ItemTitleModel();
        titleModel.title = "老师";
        datas.add(titleModel);

        for (int i = 0; i < teacherList.size(); i++) {
            GoodsGroupDetailBean.GoodsGroupTeacher teacher = teacherList.get(i);
            GoodsTeacherModel teacherModel = new GoodsTeacherModel();
            teacherModel.teacher = teacher;
            datas.add(teacherModel);
        }

        datas.add(new GrayItemDividerModel()); // add divider
    }

    /**
     * 添加评价列表
     */
    private void addEvaluateSection(GoodsEvaluateListBean evaluateList, List<Visitable> datas) {
        // commentTotal takes the server total, but whether the see-all row appears depends on the
        // size of the returned list.
        commentTotal = evaluateList.total;
        addTab(getString(R.string.mall_category_course_detail_tab_four));
        tabPositions.add(datas.size());
        // Up to three comments are shown: a list of 5 gives 3 comment rows plus a see-all row, and
        // a list of 3 gives no see-all row.
        final int INDEX_TOTAL = 3;
        ItemTitleModel titleModel = new ItemTitleModel();
        titleModel.title = "评价";
        datas.add(titleModel);

        int showNum = 0;
        int totalCount = evaluateList.commentList.size();
        for (int j = 0; j < evaluateList.commentList.size(); j++) {
            if (showNum < INDEX_TOTAL) {
                EvaluateBean evaluateBean = evaluateList.commentList.get(j);
                GoodsCommentModel commentModel = new GoodsCommentModel();
                commentModel.evaluate = evaluateBean;
                datas.add(commentModel);
                showNum++;
            }
        }

        if (totalCount > INDEX_TOTAL) { // add see all info item
            AllInfoViewModel allInfoModel = new AllInfoViewModel();
            allInfoModel.clickListener = allCommentClickListener;
            datas.add(allInfoModel);
        }

        datas.add(new GrayItemDividerModel()); // add divider
    }

    /**
     * 添加简介列表
     */
    private void addIntroduceSection(String introduce, boolean datasAdd, List<Visitable> datas) {
        // There is no title row here, so the tab position points directly at the introduction
        // item.
        addTab("详情");
        GoodsIntroduceModel introduceModel = new GoodsIntroduceModel();
        introduceModel.introduce = introduce;
        tabPositions.add(datas.size());
        datas.add(introduceModel);
        if (datasAdd) {
            datas.add(new GrayItemDividerModel());
        }
    }

    /**
     * 添加推荐列表
     */
    private void addRecommendItems(List<GoodsGroupListBean> goodsGroupListBeanList) {
        // Added to the adapter's current data rather than to a list, so it depends on
        // bindDetailModel having set the data first.
        ItemTitleModel titleModel = new ItemTitleModel();
        titleModel.title = "推荐";
        detailAdapter.addData(titleModel);

        for (int i = 0; i < goodsGroupListBeanList.size(); i++) {
            GoodsGroupListBean goodsGroupListBean = goodsGroupListBeanList.get(i);
            GoodsRecommendGoodsItemModel goodsItemModel = new GoodsRecommendGoodsItemModel();
            goodsItemModel.goodsItem = goodsGroupListBean;
            detailAdapter.addData(goodsItemModel);
        }

        GrayItemDividerModel divider = new GrayItemDividerModel();
        detailAdapter.addData(divider);
    }

    /**
     * 绑定商品信息
     *
     * @param scheduleInfo 课表信息
     */
    protected void bindGoodsInfo(boolean scheduleInfo) {
        // When goodsDetail is null, the whole method is skipped, including setupBottomLayout and
        // refreshViews.
        if (goodsDetail != null) {
            titleBar.setTitle(goodsDetail.name);
            nameText.setText(goodsDetail.name);

            if (scheduleInfo) {
                timeRangeText.setVisibility(View.VISIBLE);
            } else {
                timeRangeText.setVisibility(View.GONE);
            }

            // The time text is always set even when hidden, in the form "showTime · N次课".
            timeRangeText.setText(goodsDetail.showTime + " · " + goodsDetail.lessonCount + "次课");
            setupBottomLayout();
            refreshViews();
        }
    }

    public boolean isTrainingCampCourse() {
        // Returns false while no detail is loaded.
        return goodsDetail != null && goodsDetail.isTrainingCampCourse();
    }

    /**
     * @return 商品价格文案
     */
    protected String getPriceText() {
        String priceText;
        // goodsDetail must be set. Free goods show "免费". Group-buy goods show the activity price
        // range, and all other goods show the sale range.
        if (goodsDetail.isFree()) {
            priceText = "免费";
        } else {
            StringUtils.formatPrice(goodsDetail.getMinPrice());
            StringUtils.formatPrice(goodsDetail.getMaxPrice());
            float minSalePrice;
            float maxSalePrice;
            if (!goodsDetail.isPinTuanActivity() && !goodsDetail.isShowDisCountInfo()) {
                minSalePrice = goodsDetail.getMinSalePrice();
                maxSalePrice = goodsDetail.getMaxSalePrice();
            } else if (goodsDetail.isPinTuanActivity()) {
                minSalePrice = goodsDetail.getActivityMinPrice();
                maxSalePrice = goodsDetail.getActivityMaxPrice();
            } else {
                minSalePrice = goodsDetail.getMinSalePrice();
                maxSalePrice = goodsDetail.getMaxSalePrice();
            }
            String minPriceText = StringUtils.formatNumber(minSalePrice);
            StringUtils.formatPrice(maxSalePrice);
            // The choice between a single price and a "from" price always compares getMinSalePrice
            // with getMaxSalePrice, whichever range supplied minPriceText.
            priceText = goodsDetail.getMinSalePrice() == goodsDetail.getMaxSalePrice() ? "¥" + minPriceText + " 元"
                    : "¥" + minPriceText + " 元起 ";
        }
        return priceText;
    }

    private View.OnClickListener allScheduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AllScheduleActivity.start(BaseGoodsDetailActivity.this, goodsId);
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickAllTimetable");
        }
    };

    private View.OnClickListener allCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Two statistics events are sent for the same click, one before and one after opening
            // the full review list.
            StatAgent.onEvent(BaseGoodsDetailActivity.this, "Home_CourseDetail_clickAllCourseReviews");
            TabTotalGoodsEvaluateListActivity.launch(BaseGoodsDetailActivity.this, goodsId);
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickAllComment");
        }
    };

    private GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener scheduleCourseClickListener = new GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener() {
        @Override
        public void onCourseClick(GoodsGroupProductList.GoodsGroupProductBean product) {
            String firstCategory = "";
            String secondCategory = "";


            // Category id 0 uses a fixed name from resources; other ids are looked up in the local
            // category store, and the name stays empty if the id is not found.
            if (product.categoryId == 0) {
                firstCategory = getString(R.string.mall_tab_course_schedule_zero_secondcategory_name);
            } else {
                Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(product.categoryId);
                if (category != null) {
                    firstCategory = category.name;
                }
            }

            if (product.isSupportPreListen()) {
                StatAgent.onEvent(BaseGoodsDetailActivity.this, "Home_CourseDetail_CourseCatalogue_clickAudition");
            }

            // The second category name is looked up only for positive ids; otherwise it stays
            // empty.
            if (product.secondCategory > 0) {
                secondCategory = DbStore.getInstance().getCategoryStorage().getCategoryName(product.secondCategory);
            }
            CourseScheduleDetailActivity.start(BaseGoodsDetailActivity.this,
                    product.categoryId,
                    firstCategory,
                    product.productName,
                    product.objId,
                    product.type,
                    product.secondCategory,
                    secondCategory
            );
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share library so it can finish share flows that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The header's back button leaves full screen through handleBack (which goes to portrait)
        // and otherwise closes the screen.
        if (id == R.id.category_detail_back_img) {
            if (isFullScreen) {
                handleBack();
            } else {
                finish();
            }
        } else if (id == R.id.category_detail_share_img) {
            showSharePopup();
        } else if (id == R.id.view_service_content) {
            if (serviceList != null) {
                showServiceDialog(serviceList);
            }
        } else if (id == R.id.view_present_content) {
            if (giftList != null) {
                showGiftDialog(giftList);
            }
        } else if (id == R.id.view_coupon_content) {
            if (couponList != null) {
                showCouponDialog(couponList);
            }
        } else if (id == R.id.btn_course_play_icon) {
            // courseRecord exists only after initVideoViews. Playing loads the one-item playlist,
            // runs the subclass hook, then swaps the cover for the player.
            if (courseRecord != null) {
                mediaController.setCurrentCourse(courseRecord, true);
                mediaController.setPlayVideoPath(true);
                onVideoPlayClick();

                contentLayout.setVisibility(View.VISIBLE);
                imgLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showCouponDialog(List<UserCouponBean> couponList) {
        if (couponList != null && couponList.size() > 0) {
            List<Visitable> datas = new ArrayList<>(couponList.size());
            for (UserCouponBean couponBean : couponList) {
                GoodsCouponInfoModel model = new GoodsCouponInfoModel();
                model.coupon = couponBean;
                model.clickListener = couponClickListener;
                datas.add(model);
            }
            // The dialog is kept in relatedDialog so a successful claim can update its rows. Items
            // get 15dp side margins and a 7dp gap below, and the first item also gets 7dp above.
            relatedDialog = new GoodsRelatedBottomListDialog.Builder(BaseGoodsDetailActivity.this)
                    .setTitle("领券")
                    .setItems(datas)
                    .setBackgroundColor(0xfff4f6f9)
                    .setItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            int space = DisplayUtils.dip2px(getApplicationContext(), 15);
                            int topSpace = DisplayUtils.dip2px(getApplicationContext(), 7);
                            int position = parent.getChildAdapterPosition(view);
                            if (position == 0) {
                                outRect.set(space, topSpace, space, topSpace);
                            } else {
                                outRect.set(space, 0, space, topSpace);
                            }
                        }
                    }).build();
            relatedDialog.showAtBottom();
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCoupon");
        }
    }

    private void showGiftDialog(List<GoodsGiftInfo> giftList) {
        if (giftList != null && giftList.size() > 0) {
            List<Visitable> datas = new ArrayList<>(giftList.size());
            for (GoodsGiftInfo goodsGiftInfo : giftList) {
                GoodsGiftInfoModel model = new GoodsGiftInfoModel();
                model.gift = goodsGiftInfo;
                datas.add(model);
            }
            // Gift and service dialogs are display-only, so they are not kept in a field.
            new GoodsRelatedBottomListDialog.Builder(BaseGoodsDetailActivity.this)
                    .setTitle("赠送")
                    .setItems(datas)
                    .build().showAtBottom();
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickGift");
        }
    }

    private void showServiceDialog(List<GoodsServiceInfo> serviceList) {
        if (serviceList != null && serviceList.size() > 0) {
            List<Visitable> datas = new ArrayList<>(serviceList.size());
            for (GoodsServiceInfo serviceInfo : serviceList) {
                GoodsServiceInfoModel model = new GoodsServiceInfoModel();
                model.service = serviceInfo;
                datas.add(model);
            }
            new GoodsRelatedBottomListDialog.Builder(BaseGoodsDetailActivity.this)
                    .setTitle("服务")
                    .setItems(datas)
                    .build().showAtBottom();
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickService");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering landscape sets the fullscreen window flag, expands the player and enables the
        // sensor listener so the device can flip between the two landscape sides.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isFullScreen = true;
            enterFullScreen();
            if (orientationListener != null) {
                orientationListener.enable();
            }
            if (null != mediaController) {
                mediaController.updateLayoutForOrientation();
                mediaController.showController();
            }
        } else {
            // Leaving landscape clears both fullscreen and no-limits flags, restores the portrait
            // layout and turns the sensor off. A paused, non-playing video keeps its controller
            // visible.
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isFullScreen = false;
            exitFullScreen();
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (null != mediaController) {
                mediaController.updateLayoutForOrientation();
                if (!mediaController.isVideoPlaying() && wasPaused) {
                    mediaController.showControllerPersistent();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view is looked up before initContentView and the listener setup, because those
        // read the fields directly.
        setContentView(R.layout.mall_base_goods_detail_activity_layout);
        titleBar = findViewById(R.id.title_bar);
        initTitleBar();
        coordinatorLayout = findViewById(R.id.main_content);
        appBarLayout = findViewById(R.id.appbar);
        dataErrorView = findViewById(R.id.course_detail_data_error_view);
        nameText = findViewById(R.id.category_course_detail_class_name);
        timeRangeText = findViewById(R.id.category_course_detail_time_range);
        courseContentLayout = findViewById(R.id.category_course_content_layout);
        courseInfoLayout = findViewById(R.id.category_course_info_layout);
        detailViewStub = findViewById(R.id.category_course_detail_view_stub);
        tabLayout = findViewById(R.id.category_course_detail_tab_layout);
        activityView = findViewById(R.id.goods_detail_activity_view);
        courseInfoView = findViewById(R.id.course_info_view);
        shadowView = findViewById(R.id.shadow);
        saleTotalLayout = findViewById(R.id.category_sale_total_layout);

        serviceDivider = findViewById(R.id.service_divider);
        serviceContentView = findViewById(R.id.view_service_content);
        serviceText = findViewById(R.id.text_service_content);
        presentContentView = findViewById(R.id.view_present_content);
        presentText = findViewById(R.id.text_present_content);
        couponContentView = findViewById(R.id.view_coupon_content);
        couponText = findViewById(R.id.text_coupon_content);

        recyclerView = findViewById(R.id.recycler_view);
        detailAdapter = new GoodsDetailAdapter(this);
        detailAdapter.setScheduleCourseClickListener(scheduleCourseClickListener);
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(this);
        detailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(detailLayoutManager);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only goods card rows get 16dp side insets and 10dp below; other row types get no
                // offset.
                int viewType = parent.getAdapter().getItemViewType(position);
                //商品卡片 padding 间隙
                if (viewType == GoodsDetailItemTypeFactory.goodsCardLayout) {
                    outRect.left = DisplayUtils.dip2px(parent.getContext(), 16);
                    outRect.right = outRect.left;
                    outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 10);
                }
            }
        });

        bottomContentLayout = findViewById(R.id.course_detail_bottom_content_layout);
        // The subclass hook runs after the adapter and bottom container exist but before the
        // scroll and click listeners are attached.
        initContentView();

        initRecyclerScrollListener();
        initClickListeners();

        StatAgent.onEvent(getApplicationContext(), "CourseDetail_CourseDetail");
        registerShareReceiver();

        // Keeps the screen on while this screen is shown, for video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        orientationListener = new OrientationEventListener(getApplicationContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles from 55 to 125 degrees request reverse landscape and 235 to 305 request
                // landscape; all other angles are ignored, so the sensor never returns the screen
                // to portrait. The listener starts disabled and is enabled only in landscape.
                if (orientation > 55 && orientation < 125) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 235 && orientation < 305) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };

        // Created last; couponClickListener relies on it through getCompositeSubscription.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onNotifyShareCreditSuccess(int addCount, long contentId) {
        // Both outcomes report the share itself as done; on success the toast also shows the
        // points added.
        ToastUtil.showPointsMessage(this, "分享成功", addCount);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable e, long contentId) {
        ToastUtil.showMessage(this, "分享成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases what onCreate and later use set up: the receiver, the adapter, the sensor
        // listener, the controller's brightness setting, any timer and the share presenter.
        if (shareResultReceiver != null) {
            unregisterReceiver(shareResultReceiver);
        }

        if (detailAdapter != null) {
            detailAdapter.onDestroy();
        }


        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        if (null != mediaController) {
            mediaController.restoreBrightness();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (shareCreditPresenter != null) {
            shareCreditPresenter.onDetach();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves full screen, then closes the share popup, and only then goes to
            // default handling.
            if (isFullScreen) {
                handleBack();
                return true;
            }

            if (sharePopWindow != null && sharePopWindow.isShowing()) {
                sharePopWindow.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback when the screen is no longer visible; it does not resume on its own
        // afterwards.
        if (mediaController != null && mediaController.getCommonVideoView() != null && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().pause();
        }
    }


    protected boolean hasProductPreListen() {
        // Scans every category and product and returns true at the first product that supports
        // preview; categories with null or empty product lists are skipped.
        if (productPreListen) return true;

        if (productLists != null && productLists.size() > 0) {
            for (GoodsGroupProductList productList : productLists) {
                if (productList.goodsProductBean != null && productList.goodsProductBean.size() > 0) {
                    for (GoodsGroupProductList.GoodsGroupProductBean bean : productList.goodsProductBean) {
                        if (bean.isSupportPreListen()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected boolean hasStagePreListen() {
        // Walks stage groups, stages and lessons in turn, returning true at the first lesson that
        // supports preview.
        if (stagePreListen) return true;
        if (courseSchedule != null && courseSchedule.getStageGroups() != null && courseSchedule.getStageGroups().size() > 0) {
            for (StageGroupInfo stageGroupInfo : courseSchedule.getStageGroups()) {
                if (stageGroupInfo != null && stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    for (int i = 0; i < stageGroupInfo.getStages().size(); i++) {
                        StageDetailInfo detailInfo = stageGroupInfo.getStages().get(i);
                        if (detailInfo.getLessons() != null && detailInfo.getLessons().size() > 0) {
                            for (int j = 0; j < detailInfo.getLessons().size(); j++) {
                                ScheduleLesson lesson = detailInfo.getLessons().get(j);

                                if (lesson.isSupportPreListen()) return true;
                            }

                        }
                    }
                }
            }
        }
        return false;
    }

    private void setAppBarOffset(int offset) {
        // Writes the offset straight into the app bar behavior; 0 is fully expanded and negative
        // values are scrolled up. The app bar must use an AppBarLayout.Behavior.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();

        behavior.setTopAndBottomOffset(offset);
    }

    private int getAppBarOffset() {
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        return behavior.getTopAndBottomOffset();
    }

    @Override
    public void hideEmptyView() {
        // The data-UI callbacks are mapped onto the progress dialog: this one shows it and
        // hideErrorView dismisses it.
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideErrorView() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

    private void shareWeb(ShareTypeModel shareTypeModel) {
        // Called only from the share popup's listener, so sharePopWindow already exists; a null
        // type is ignored.
        if (shareTypeModel == null) return;
        String shareTitle = getShareTitle();
        String url = getShareUrl();
        sharePopWindow.shareWeChatWebType(this, shareTypeModel.getShareMedia(), shareTitle, url);
    }

    private void shareMiniProgram() {
        // The preview image is chosen in turn: first the list snapshot; if that fails, the course
        // info block when a video header exists, otherwise the course content block cropped to
        // 300dp. Copies are made with createBitmap because the drawing cache is released when
        // caching is turned off.
        Bitmap shotBitmap = shotRecyclerView(recyclerView);

        if (shotBitmap == null) {
            if (inflatedVideoView != null) {
                courseInfoLayout.setDrawingCacheEnabled(true);
                // 获取DrawingCache
                Bitmap drawingCache = courseInfoLayout.getDrawingCache();
                shotBitmap = drawingCache != null ? Bitmap.createBitmap
                        (drawingCache) : null;
                courseInfoLayout.setDrawingCacheEnabled(false);
                if (shotBitmap == null) {
                    shotBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), DisplayUtils.dip2px(getApplicationContext(), 300), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(shotBitmap);
                    courseInfoLayout.draw(canvas);
                }
            } else {
                courseContentLayout.setDrawingCacheEnabled(true);
                // 获取DrawingCache
                Bitmap drawingCache = courseContentLayout.getDrawingCache();
                Bitmap showBitmap = drawingCache != null ? Bitmap.createBitmap
                        (drawingCache) : null;

                // The height is capped at 300dp: at density 3 that is 900px, so a 600px cache is
                // kept whole and a 1500px cache is cropped to its top 900px.
                int maxHeight = DisplayUtils.dip2px(getApplicationContext(), 300);

                if (showBitmap != null && maxHeight > showBitmap.getHeight()) {
                    maxHeight = showBitmap.getHeight();
                }

                if (showBitmap != null) {
                    shotBitmap = Bitmap.createBitmap(showBitmap, 0, 0, showBitmap.getWidth(), maxHeight);
                } else {
                    shotBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), maxHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(shotBitmap);
                    courseContentLayout.draw(canvas);
                }

                courseContentLayout.setDrawingCacheEnabled(false);
            }
        }
        // The mini-program path carries the goods id and the app gid. The bitmap is recycled as
        // soon as the share call returns, so it must not be used after that.
        String linkPath = "pages/courseDetail/courseDetail?id=" + goodsId + "&gid=" + ServiceFactory.getAppConfigService().getAppGid(getApplicationContext()) + "&web_id=7825";
        sharePopWindow.shareWeChatMiniProgramType(this, ServiceFactory.getAppConfigService().getBaseUrl(), getShareText(), linkPath, "MINI_PROGRAM_ID", shotBitmap, false);
        if (shotBitmap != null) {
            shotBitmap.recycle();
        }
    }

    public Bitmap shotRecyclerView(RecyclerView recyclerView) {
        Bitmap bigBitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returns null when the list is empty or its first attached child is not the introduction
        // holder.
        if (adapter != null && adapter.getItemCount() > 0) {
            View view = this.recyclerView.getChildAt(0);

            RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(view);
            if (childViewHolder instanceof GoodsIntroduceHolder) {
                WebView webView = ((GoodsIntroduceHolder) childViewHolder).getWebView();
                webView.setDrawingCacheEnabled(true);
                ((GoodsIntroduceHolder) childViewHolder).getWebView().buildDrawingCache();
                Bitmap bitmap = ((GoodsIntroduceHolder) childViewHolder).getWebView().getDrawingCache();
                int measuredHeight = ((GoodsIntroduceHolder) childViewHolder).getWebView().getMeasuredHeight();

                // A WebView taller than 300dp with a drawing cache is copied whole.
                if (bitmap != null && measuredHeight > DisplayUtils.dip2px(getApplicationContext(), 300)) {
                    bigBitmap = Bitmap.createBitmap(bitmap);
                }

                if (bigBitmap == null) {
                    Log.e("TAG", "BaseGoodsDetailActivity shotRecyclerView measuredHeight:" + measuredHeight);
                    // A short or unmeasured WebView is drawn into a screen-wide, 300dp bitmap, and
                    // the following attached children are drawn below it at the running height.
                    // With a 400px WebView, 900px for 300dp and 300px rows, rows land at 400 and
                    // 700, and the loop stops once the total reaches 1000.
                    if (measuredHeight <= 0 || measuredHeight <= DisplayUtils.dip2px(getApplicationContext(), 300)) {
                        bigBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), DisplayUtils.dip2px(getApplicationContext(), 300), Bitmap.Config.ARGB_8888);
                        Canvas bigCanvas = new Canvas(bigBitmap);
                        Bitmap firstHalfBitmap = null;
                        if (measuredHeight > 0) {
                            firstHalfBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), measuredHeight, Bitmap.Config.ARGB_8888);
                        }
                        Canvas iCanvas = new Canvas(bigBitmap);

                        ((GoodsIntroduceHolder) childViewHolder).getWebView().draw(iCanvas);
                        if (firstHalfBitmap != null) {
                            bigCanvas.drawBitmap(firstHalfBitmap, 0, 0, null);
                        }
                        for (int i = 1; i < adapter.getItemCount(); i++) {
                            View itemView = this.recyclerView.getChildAt(i);
                            int itemHeight = itemView.getMeasuredHeight();
                            if (itemHeight <= 0) {
                                continue;
                            }
                            //创建一个iBacpBitmap
                            Bitmap iBacpBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), itemHeight, Bitmap.Config.ARGB_8888);
                            //把ReqViewHolder的内容画入iBAcpMap
                            itemView.draw(new Canvas(iBacpBitmap));
                            bigCanvas.drawBitmap(iBacpBitmap, 0, measuredHeight, null);
                            measuredHeight += itemHeight;

                            if (measuredHeight > DisplayUtils.dip2px(getApplicationContext(), 300)) {
                                break;
                            }
                        }
                    } else {
                        // A tall WebView without a drawing cache is drawn straight into a
                        // screen-wide, 300dp bitmap, which keeps only its top part.
                        bigBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), DisplayUtils.dip2px(getApplicationContext(), 300), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bigBitmap);
                        ((GoodsIntroduceHolder) childViewHolder).getWebView().draw(canvas);
                    }
                }

            }

        }
        return bigBitmap;
    }

    private void emptyHook(String scheduleData) {
    }
}
