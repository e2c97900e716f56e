/*
 * Shows the detail page for one live session, whose id comes from the "liveId" intent extra, and
 * lets the user book it, share it and add a WeChat sales contact. onCreate binds the views, wires
 * the scroll and tab listeners, then asks GoodsLiveDetailActPresenter to load the detail. The
 * presenter calls back into showLiveDetail, which stores liveDetail, fills the header, adds the
 * tabs and feeds the adapter. It then starts the WeChat sale lookup, whose result arrives in
 * onSaleLoaded or onLoadFailed. Share and booking helpers are created lazily and share the
 * activity's CompositeSubscription, which onDestroy unsubscribes along with detaching every
 * presenter and unregistering from EventBus.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.integration.share.NotifyShareCreditContract;
import com.velrono.data.server.integration.share.NotifyShareCreditPresenter;
import com.velrono.data.server.integration.share.ShareCrediteRes;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailModel;
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.velrono.data.server.liveinfo.entity.LiveDetailTeacherBeanInfo;
import com.velrono.data.server.liveinfo.entity.SubscribeBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.adapter.GoodsLiveDetailAdapter;
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl;
import com.zaltenex.newclass.mall.liveinfo.presenter.GoodsLiveDetailActPresenter;
import com.zaltenex.newclass.mall.liveinfo.presenter.IGoodsLiveDetailActPresenter;
import com.zaltenex.newclass.mall.liveinfo.widget.StaticOrderView;
import com.zaltenex.newclass.mall.liveinfo.widget.TopLinearSmoothScroller;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPView;
import com.lorlanex.android.wechatsale.presenter.IWechatSalePresenter;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter;
import com.lorlanex.android.wechatsale.widget.WeChatSaleSimpleLayout;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.umeng.socialize.UMShareAPI;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

import rx.subscriptions.CompositeSubscription;

// 目标跳转页
@RouterUri(path = "/goodsLiveDetailAct")
public class GoodsLiveDetailActivity extends OneKeyLoginActivity implements IGoodsLiveDetailActPresenter.IGoodsLiveDetailActView,
        View.OnClickListener, IWechatSaleMVPView,
        NotifyShareCreditContract.INotifyShareCreditMvpView {

    /**
     * Created lazily by loadWechatSale on the first detail load and detached in onDestroy only if
     * it was created.
     */
    private IWechatSalePresenter wechatSalePresenter;

    /**
     * Handed to the share and booking helpers so their work is cancelled together when onDestroy
     * unsubscribes it.
     */
    protected CompositeSubscription subscriptions;
    private ConstraintLayout wechatSaleLayout;
    private WeChatSaleSimpleLayout wechatSaleSimpleLayout;

    private ViewGroup rootView;
    private TitleBar titleBar;

    private GoodsLiveDetailAdapter goodsAdapter;

    private ScrollableLayout scrollableLayout;
    private TextView categoryNameView;
    private ImageView freeTypeImgView; // 类型标识 免费、竞品
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private TextView titleView;
    private View infoHeaderLayout;
    private StaticOrderView subscribePersonView;// 预约
    private TextView startTimeView;
    private TextView subscribeStatusView;

    /**
     * Month is not zero-padded but the day and hour are; timeFormat is used for an end time that
     * falls on the same day as the start.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日 HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Stays 0 when the intent carries no "liveId" extra, and that 0 is still passed to the load
     * request.
     */
    private int liveId; // 直播ID
    /**
     * Null until showLiveDetail receives a model with a detail bean; the booking click and the
     * EventBus handler both check for null before using it.
     */
    private GoodsLiveDetailBean liveDetail;
    private GoodsLiveDetailActPresenter presenter;
    private OnLiveSubscribeClickImpl subscribeClick;
    private OnLiveShareWindowImpl shareWindow;
    private String title;
    /**
     * Set to true only when the loaded introduce text is non-empty and never reset; it is copied
     * into every share bean built here.
     */
    private boolean hasIntroduce;

    NotifyShareCreditContract.INotifyShareCreditMvpPresenter shareCreditPresenter;

    /**
     * Returns the title cached by showLiveDetail, so a share started before the detail loads
     * carries a null title.
     */
    private String getLiveTitle() {
        return title;
    }

    /**
     * Must run after recyclerView is assigned in onCreate, because it adds the scroll listener to
     * it directly.
     */
    private void bindListeners() {
        subscribeStatusView.setOnClickListener(this);

        // 处理TabLayout 和 滑动列表的联动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // These three states are all that RecyclerView reports, so the tab is resynced on
                // every scroll state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        int firstPosition = manager.findFirstVisibleItemPosition();//第一个可见元素的位置
                        // Tab index i is paired with adapter position i. The null check skips list
                        // positions that have no tab, such as -1 when nothing is visible.
                        if (firstPosition != tabLayout.getSelectedTabPosition() && tabLayout.getTabAt(firstPosition) != null) {
                            tabLayout.getTabAt(firstPosition).select(); // 选中对应位置的 tab
                        }
                    }
                }
            }
        });

        // 分享
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // When logged out, the user is sent to login and nothing is shared; tapping share
                // again after login builds a fresh bean.
                if (!ServiceFactory.getAccountService().isLogin()) {
                    ToastUtil.showMessage(getApplicationContext(), "分享直播需要进行登录！");
                    AppRouter.startLoginActivity(GoodsLiveDetailActivity.this);
                    return;
                }
                GoodsLiveShareBean shareBean = new GoodsLiveShareBean(liveId, getLiveTitle(), hasIntroduce,"直播详情页");
                // The window is built once and reused, with only its bean replaced on later taps
                // so the current title and introduce flag are shared.
                if (shareWindow == null) {
                    shareWindow = new OnLiveShareWindowImpl(GoodsLiveDetailActivity.this, getApplicationContext(), rootView, subscriptions, shareBean);
                } else  {
                    shareWindow.setShareBean(shareBean);
                }
                shareWindow.shareToWeChat();
            }
        });
    }

    /**
     * Called in onCreate before recyclerView is assigned; this works because every delegate below
     * reads recyclerView at scroll time and checks it for null.
     */
    private void initScrollableLayout() {
        // Dragging the tab strip drives the outer layout, and the outer layout may scroll only
        // while the inner list can also move in that direction.
        scrollableLayout.setDraggableView(tabLayout);
        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                return recyclerView != null && recyclerView.canScrollVertically(direction);
            }
        });
        // When the outer layout's fling runs out, the remaining velocity is passed to the list so
        // the motion carries on into the content.
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int velocityY, long duration) {
                if (recyclerView != null) {
                    recyclerView.fling(0, velocityY);
                }
            }
        });
        scrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // The tab bar is pushed down only by how far the scroll goes past maxY. For
                // example, y=450 with maxY=400 gives a translation of 50, and y=300 gives 0.
                float offset;
                if (y < maxY) {
                    offset = 0;
                } else {
                    offset = y - maxY;
                }
                tabLayout.setTranslationY(offset);
            }
        });
    }

    /**
     * Prefixes the title with a type word and turns that word into a rounded badge through
     * IconTextSpan.
     */
    private void setTitleSpan(String title) {
        String titleType = "";
        int bgColor = 0;
        int bgEndColor = 0;
        // Summit is checked before free, so a session flagged as both gets the summit badge.
        if (liveDetail.isSummit()) { // 峰会
            titleType = "峰会";
            bgColor = Color.parseColor("#6EB5EC");
            bgEndColor = Color.parseColor("#639EFF");
        } else if (liveDetail.isFree()) { // 免费
            // The free case keeps both colours at 0, which is Color.TRANSPARENT, so the badge has
            // no gradient fill.
            titleType = "免费";
        } else { // 精品
            titleType = "精品";
            bgColor = Color.parseColor("#97BCF3");
            bgEndColor = Color.parseColor("#739DEF");
        }

        SpannableString ss = new SpannableString(titleType + title);
        IconTextSpan iconTextSpan = new IconTextSpan(this,
                R.color.home_tab_course_item_icon_bg, titleType, DisplayUtils.dip2px(15f));
        iconTextSpan.setRadius(7);
        iconTextSpan.setBgColor(bgColor);
        iconTextSpan.setBgEndColor(bgEndColor);
        // The span covers only the prefix. With "免费" it spans characters 0 to 1, and the title
        // text starts at index 2.
        ss.setSpan(iconTextSpan, 0, titleType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(ss);
    }

    /**
     * Runs after showLiveDetail has added the tabs, since it only visits tabs that already exist,
     * and only those with a custom view get a listener.
     */
    private void initTabClicks() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().setTag(i); // 绑定下标
                tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scrolls the outer layout to the tab strip's y first, so the header is
                        // out of the way before the list scrolls the chosen section to the top.
                        scrollableLayout.scrollTo(0, (int) tabLayout.getY());
                        // The index is read back from the view tag set above, not captured from
                        // the loop variable.
                        int position = (int) v.getTag(); // 获取下标
                        recyclerView.smoothScrollToPosition(position);
                        if (tabLayout.getTabAt(position) != null) {
                            tabLayout.getTabAt(position).select();
                        }
                    }
                });
            }
        }
    }

    /**
     * Copies the loaded detail into a new SubscribeBean on every click, so the booking helper
     * always works from current data such as isSubscribe after an EventBus refresh.
     */
    private void onSubscribeClick() {
        if (liveDetail == null) {
            ToastUtil.showMessage(getApplicationContext(), "当前直播详情信息为空！");
            return;
        }

        StatAgent.onEvent(getApplicationContext(), "LiveDetails_clickReservation");
        SubscribeBean bean = new SubscribeBean();
        bean.startTime = liveDetail.startTime;
        bean.endTime = liveDetail.endTime;
        bean.liveId = liveDetail.id;
        bean.isSubscribe = liveDetail.isSubscribe();
        bean.topId = liveDetail.topId;
        bean.sid = liveDetail.sid;
        bean.teacherId = liveDetail.teacherId;
        bean.teacherName = liveDetail.teacherName;
        bean.cname = liveDetail.cname;
        bean.lastLessonId = liveDetail.lessonId;
        bean.secondCategoryId = liveDetail.secondCategoryId;
        // A missing second-level category name is looked up by id and written back into
        // liveDetail, so later clicks skip the lookup; ids of 0 or below are not looked up.
        if (TextUtils.isEmpty(liveDetail.secondCategoryName)
                && liveDetail.secondCategoryId > 0) {
            liveDetail.secondCategoryName = ServiceFactory.getAppService().getCategoryName(liveDetail.secondCategoryId);
        }
        bean.secondCategoryName = liveDetail.secondCategoryName;
        bean.categoryId = liveDetail.categoryId;
        bean.categoryName = liveDetail.categoryName;
        bean.belongPage = "直播详情页";
        bean.lessonName = liveDetail.getTitle();
        bean.isFree = liveDetail.isFree();
        bean.isSummit = liveDetail.isSummit();
        bean.liveLessonId = liveDetail.liveLessonId;
        bean.liveLessonName = liveDetail.liveLessonName;
        bean.roomId = liveDetail.classId;
        // The helper is built once and keeps its listener. Later clicks only swap in the new bean
        // before calling onSubscribeClick.
        if (subscribeClick == null) {
            subscribeClick = new OnLiveSubscribeClickImpl(this, getApplicationContext(), bean, subscriptions);
            subscribeClick.setSourceType(2);
            subscribeClick.setSharePopWindowListener(new OnLiveSubscribeClickImpl.OnSharePopWindowListener() {
                @Override
                public View getShareView() {
                    return rootView;
                }

                @Override
                public GoodsLiveShareBean getShareBean() {
                    // Built from liveDetail at the moment the helper asks, so it reflects the
                    // detail as it is then.
                    return new GoodsLiveShareBean(liveDetail.id, liveDetail.getTitle(), hasIntroduce, "直播详情页");
                }

                @Override
                public void share(Activity activity, CompositeSubscription subscription, View view, GoodsLiveShareBean bean) {
                    if (view == null || bean == null) {
                        return;
                    }
                    // Uses the activity's own subscriptions field, not the subscription argument,
                    // so this share's work is also cancelled in onDestroy.
                    OnLiveShareWindowImpl shareWindow = new OnLiveShareWindowImpl(activity, activity.getApplicationContext(), view, GoodsLiveDetailActivity.this.subscriptions, bean);
                    shareWindow.shareToWeChat();
                }
            });
        } else {
            subscribeClick.setSubscribeBean(bean);
        }

        subscribeClick.onSubscribeClick();

    }

    /**
     * Needs liveDetail to be non-null; its only caller in onEvent checks this first.
     */
    private void refreshSubscribeStatus() {
        updateSubscribeStatus(liveDetail.startTime, liveDetail.endTime, liveDetail.isSubscribe);
    }

    private void setFreeTypeIcon(boolean isFree) {
        if (isFree) {
            freeTypeImgView.setImageResource(R.mipmap.goods_live_free_type_icon);
        } else {
            freeTypeImgView.setImageResource(R.mipmap.goods_live_competitive_type_icon);
        }
    }

    /**
     * Forwards activity results to UMShareAPI so the share SDK receives the outcome of the share
     * screens it opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goods_live_detail_subscribe_status_view) {
            onSubscribeClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_live_detail);
        subscriptions = new CompositeSubscription();
        EventBus.getDefault().register(this);

        // Passed to the share and booking helpers as the view their share popups attach to.
        rootView = (ViewGroup) findViewById(R.id.root_view);

        // 加载中/错误页
        loadingView = (LoadingDataStatusView) findViewById(R.id.loading_status_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        ImageView shareView = new ImageView(this);
        shareView.setImageResource(R.mipmap.mall_goods_live_detail_share_icon);
        int padding = DisplayUtils.dip2px(getApplicationContext(), 10.0f);
        shareView.setPadding(padding, padding, 0, padding);
        titleBar.setRightCustomView(shareView);

        scrollableLayout = (ScrollableLayout) findViewById(R.id.goods_live_scrollable_layout);
        titleView = (TextView) findViewById(R.id.goods_live_title_view);
        infoHeaderLayout = findViewById(R.id.goods_live_info_header_layout);
        categoryNameView = (TextView) findViewById(R.id.goods_live_category_name_view);
        freeTypeImgView = (ImageView) findViewById(R.id.goods_live_detail_free_type_img_view);
        subscribeStatusView = (TextView) findViewById(R.id.goods_live_detail_subscribe_status_view);
        tabLayout = (TabLayout) findViewById(R.id.goods_live_tab_layout);
        subscribePersonView = (StaticOrderView) findViewById(R.id.goods_live_detail_subscribe_person_view);
        startTimeView = (TextView) findViewById(R.id.goods_live_detail_start_time_view);

        wechatSaleLayout = findViewById(R.id.wechat_sale_layout);
        wechatSaleSimpleLayout = findViewById(R.id.wechat_sale_simple_layout);
        wechatSaleSimpleLayout.setWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onWechatAddClick(View view, ISaleBean saleBean) {
                if (saleBean != null) {
                    AppRouter.startWechatSaleActivity(GoodsLiveDetailActivity.this,
                            saleBean.getJsonString(), "直播详情页");
                }
            }
        });

        // Read before the load request below is sent, which uses it.
        liveId = getIntent().getIntExtra("liveId", 0);
        // Overrides smoothScrollToPosition so that tab clicks scroll through
        // TopLinearSmoothScroller instead of the default scroller.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller topSmoothScroller = new TopLinearSmoothScroller(GoodsLiveDetailActivity.this);
                topSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topSmoothScroller);
            }
        };
        initScrollableLayout();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsLiveDetailAdapter(this);
        recyclerView.setAdapter(goodsAdapter);
        bindListeners();

        // The load is started last, after every view and the adapter are bound, because
        // showLiveDetail writes to them directly.
        presenter = new GoodsLiveDetailActPresenter();
        presenter.onAttach(this);
        presenter.loadLiveDetail(liveId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any share or booking requests still running, since those helpers were given this
        // same composite.
        subscriptions.unsubscribe();
        if(wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }
        if (presenter != null) {
            presenter.onDetach();
        }
        if (shareCreditPresenter != null) {
            shareCreditPresenter.onDetach();
        }

        // Pairs with the register call in onCreate, so onEvent stops firing once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers LogicMessage posts here; only the two types below are handled and all
     * others are only logged.
     */
    public void onEvent(LogicMessage data) {
        YLog.info(this, "receive msg info " + data.type.toString());
        if (data.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            // liveDetail is assigned only in showLiveDetail, so this event is ignored until the
            // detail has loaded; marking it subscribed here rather than reloading keeps the
            // button in step without a network round trip.
            if (liveDetail != null) {
                liveDetail.isSubscribe = 1;
                refreshSubscribeStatus();
            }
        } else if (data.type == LogicType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE) {
            // subscribeClick exists only if the user has pressed the booking button on this page,
            // so a dialog closed elsewhere does nothing here.
            if (subscribeClick != null) {
                subscribeClick.requestCalendarPermission();
            }
        }
    }


    @Override
    public void onNotifyShareCreditFailed(Throwable e, long liveId) {
        // Used when the credit report fails: the toast still reports that the share succeeded, but
        // shows no credit amount.
        ToastUtil.showSuccessMessage(this, "分享成功");
    }

    @Override
    public void onNotifyShareCreditSuccess(int credit, long liveId) {
        ToastUtil.showCreditMessage(this, "分享成功", credit);
    }
    @Override
    public void onLoadFailed(boolean isRefresh, Throwable e) {
        // Hides the whole sales block when the lookup fails.
        wechatSaleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSaleLoaded(ISaleBean saleBean) {
        // Only a WechatSaleBean is shown; any other ISaleBean, or null, hides the block.
        if (saleBean instanceof WechatSaleBean) {
            WechatSaleBean wechatSaleBean = (WechatSaleBean)saleBean;
            if(wechatSaleBean.isWechatGroup()){
                wechatSaleBean.setBindCount("");
            }else {
                wechatSaleBean.setBindCount("");
            }
            // Called from the load started in showLiveDetail after liveDetail is set, so the goods
            // name and id are normally available; the id is turned into a string by concatenation.
            if (liveDetail != null) {
                wechatSaleBean.setGoodsTitle(liveDetail.goodsName);
                wechatSaleBean.setGoodsID(liveDetail.goodsId + "");
            }
            // 微信专属销售
            wechatSaleSimpleLayout.bind(wechatSaleBean, "直播详情页", true);
            wechatSaleLayout.setVisibility(View.VISIBLE);
        } else {
            wechatSaleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCourseAssistBound(BindWechatSaleRes.BindWechatSaleBean bean, int courseId) {

    }

    /**
     * Lazily creates the credit presenter, then reports a share task for this liveId, which is
     * widened to long. The result comes back through onNotifyShareCreditSuccess or
     * onNotifyShareCreditFailed.
     */
    public void notifyShareCredit() {
        if(shareCreditPresenter == null){
            shareCreditPresenter = new NotifyShareCreditPresenter();
            shareCreditPresenter.onAttach(this);
        }
        shareCreditPresenter.notifyShareCredit(
                ServiceFactory.getAccountService().getToken(),
                ShareCrediteRes.TYPE_SHARE,
                ShareCrediteRes.CONTENT_TYPE_OTHER,
                ShareCrediteRes.TASK_OTHER_SAHRE,
                liveId);
    }


    @Override
    public void showLiveDetail(GoodsLiveDetailModel model) {
        // A null model, or a model without a detail bean, leaves the page unchanged.
        if (model == null) {
            return;
        }
        liveDetail = model.mGoodsLiveDetailBean;
        if (liveDetail != null) {
            // Starts the sales lookup first, keyed by the live lesson id, not by liveId.
            loadWechatSale(liveDetail.liveLessonId);
            title = liveDetail.getTitle();
            setTitleSpan(title);
            categoryNameView.setVisibility(View.VISIBLE);
            categoryNameView.setText(liveDetail.categoryName);
            // Only isFree == 1 counts as free for the icon.
            setFreeTypeIcon(liveDetail.isFree == 1);
            subscribePersonView.setAlreadyOrderCount(liveDetail.total);
            setTimeRangeText(liveDetail.startTime, liveDetail.endTime);
            updateSubscribeStatus(liveDetail.startTime, liveDetail.endTime, liveDetail.isSubscribe);
            // The introduce tab is added only when there is introduce text, so the teacher and
            // recommendation tabs move up by one index when it is absent.
            if (!TextUtils.isEmpty(liveDetail.introduce)) {
                hasIntroduce = true;
                tabLayout.addTab(tabLayout.newTab().setText("直播介绍"));
            }
            tabLayout.addTab(tabLayout.newTab().setText("主讲老师"));
            tabLayout.addTab(tabLayout.newTab().setText("课程推荐"));
            if (goodsAdapter != null) {
                // The adapter gets null when both the teacher name and picture are empty, and a
                // teacher object otherwise.
                if (TextUtils.isEmpty(liveDetail.teacherName)
                        && TextUtils.isEmpty(liveDetail.teacherPic)) {
                    goodsAdapter.setTeacherInfo((LiveDetailTeacherBeanInfo) null);
                }else {
                    LiveDetailTeacherBeanInfo teacherInfo = new LiveDetailTeacherBeanInfo();
                    teacherInfo.teacherPic = liveDetail.teacherPic;
                    teacherInfo.teacherName= liveDetail.teacherName;
                    teacherInfo.teacherDesc = liveDetail.teacherIntro;
                    goodsAdapter.setTeacherInfo(teacherInfo);
                }
                goodsAdapter.setIntroduceHtml(liveDetail.introduce);
                List<GoodsGroupListBean> recommendList = model.mRecommendGoodsList;
                // An empty or null recommendation list is not passed on, so the adapter keeps
                // whatever list it already had.
                if (recommendList != null && recommendList.size() > 0) {
                    goodsAdapter.setRecommendList(model.mRecommendGoodsList);
                }
                // Must follow the addTab calls above, because it only wires tabs that already
                // exist.
                initTabClicks();
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context, start
     * this screen.
     */
    public static void start(Context context, int liveId) {
        Intent intent = new Intent(context, GoodsLiveDetailActivity.class);
        intent.putExtra("liveId", liveId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reuses one presenter for every lookup; it is attached to this view on creation and detached
     * in onDestroy.
     */
    private void loadWechatSale(long liveLessonId) {
        if(wechatSalePresenter == null){
            wechatSalePresenter = new WechatSalePresenter();
            wechatSalePresenter.onAttach(this);
        }
        wechatSalePresenter.loadSaleById(ServiceFactory.getAccountService().getToken(), liveLessonId);
    }

    /**
     * When both times fall on the same day the text is "M月dd日 HH:mm—HH:mm". Otherwise both ends
     * are shown in full, as "M月dd日 HH:mm—M月dd日 HH:mm".
     */
    private void setTimeRangeText(long startTime, long endTime) {
        StringBuilder sb = new StringBuilder();
        boolean isDateSame = TimeUtils.isSameDay(startTime, endTime);
        if (isDateSame) {
            sb.append(dateFormat.format(startTime)).append("—").append(timeFormat.format(endTime));
        } else {
            sb.append(dateFormat.format(startTime)).append("—").append(dateFormat.format(endTime));
        }
        startTimeView.setText(sb.toString());
    }

    /**
     * The live window from LiveTimeUtils is checked before the booking flag, so a booked session
     * that is under way shows "进入直播" and not "已预约".
     */
    private void updateSubscribeStatus(long startTime, long endTime, int isSubscribe) {
        subscribeStatusView.setVisibility(View.VISIBLE);
        long nowTime = System.currentTimeMillis();
        if (LiveTimeUtils.getLiveStartTime(startTime) <= nowTime && nowTime <= LiveTimeUtils.getLiveEndTime(endTime)) {
            subscribeStatusView.setText("进入直播");
            subscribeStatusView.setBackground(getResources().getDrawable(R.drawable.item_live_status_living_bg));
        } else if (isSubscribe == 1) {
            subscribeStatusView.setText("已预约");
            // Only this branch changes the enabled state; the other two set text and background
            // only.
            subscribeStatusView.setEnabled(false);
            subscribeStatusView.setBackground(getResources().getDrawable(R.drawable.item_live_status_already_subscribe_bg));
        } else {
            subscribeStatusView.setText("立即预约");
            subscribeStatusView.setBackground(getResources().getDrawable(R.drawable.item_live_status_not_subscribe_bg));
        }
    }
}
