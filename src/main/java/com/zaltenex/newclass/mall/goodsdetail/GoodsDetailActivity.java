/*
 * Shows a course goods detail screen and runs every way of buying from it. onCreate reads the
 * launch extras into fields, attaches the presenters and calls retryLoad; GoodsDetailPresenterV2
 * then answers through the IGoodsDetailView callbacks. showGoodsDetail copies the loaded model
 * into fields shared with BaseGoodsDetailActivity, then lets the base class bind them and call
 * back into the refresh hooks overridden here. The bottom bar switches between buy, upgrade,
 * group-buy (pin tuan) and learn states, and CountDownTimer instances track when activities end.
 * Buy clicks pass a login check and an optional spec window, then reach presenter calls that lead
 * to order confirmation or free enrollment. The wechat sale and instalment presenters feed extra
 * panels and are detached in onDestroy.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.discover.entity.GoodsInfo;
import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.velrono.data.server.goodsdetail.entity.GroupPurchaseInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomTrialLayoutBinding;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenter;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenterV2;
import com.zaltenex.newclass.mall.goodsdetail.presenter.IGoodsDetailView;
import com.zaltenex.newclass.mall.goodsdetail.widget.DuplicateSpecialWindow;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsGroupPurchaseInfoView;
import com.zaltenex.newclass.mall.goodsdetail.widget.PinTuanDuplicateSpecialPopWindow;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.model.PayModel;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;
import com.zaltenex.newclass.order.presenter.HBFQPayContract;
import com.zaltenex.newclass.order.presenter.HBFQPresenter;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.WSBottomDialog;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.IWechatSalePresenterV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.lorlanex.android.wechatsale.stat.WechatSaleStat;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.lorlanex.android.wechatsale.widget.WeChatSaleSimpleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Registered under a router path, so it can be opened by URI as well as through the static start
 * helpers below. As an Observer it receives network type changes in update. As the view of the
 * wechat sale and instalment presenters it receives their results through onSaleLoaded,
 * onLoadFailed, showPayModel and showError.
 */
@RouterUri(path = "/goodsCourseDetailAct")
public class GoodsDetailActivity extends BaseGoodsDetailActivity implements IGoodsDetailView, Observer, IWechatSaleMVPViewV2, HBFQPayContract.HBFQPayMvpView {
    /**
     * Index i holds the numeral for i, from 0 to 10. updateBottomButtons uses it only for group
     * sizes below the array length of 11. For example, a pintuanNum of 3 reads "三人成团", while 12
     * falls back to digits and reads "12人成团".
     */
    private static final String[] CHINESE_NUMERALS = (new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"});

    // views
    private TextView unreadCountView;
    /**
     * Built lazily by showMultiSpecWindow on its first call and reused afterwards, so its listener
     * is bound once for the life of the activity.
     */
    private DuplicateSpecialWindow specialWindow;

    //底部view start
    private View buyParentView;
    /**
     * Looked up in initBottomViews but replaced with the trial layout's buy text by
     * setupBottomLayout for training camp courses, so later text changes go to whichever layout is
     * current.
     */
    private TextView buyView;
    /**
     * Made visible only by updateBottomButtons in upgrade mode before the course is bought, and
     * hidden in the non-upgrade branch.
     */
    private TextView upgradeView;
    /**
     * Container for the two-button group-buy bar. updateBottomButtons shows it only when the goods
     * carry activity info and are not yet bought.
     */
    private View pinTuanParentView;
    private View pinTuanBuyParentView;
    private PriceView pinTuanPriceView;
    private PriceView pinTuanNormalPriceView;
    private View pinTuanNormalBuyParentView;
    private TextView pinTuanBuyText;
    private TextView normalBuyText;

    /**
     * Holds the bottom price texts and is hidden whenever the group-buy bar is shown, because that
     * bar carries its own prices.
     */
    private View bottomPriceView;
    protected PriceView bottomRealPriceView;
    protected TextView bottomOldPriceView;
    protected TextView bottomLimitNumView;
    //底部view end
    private String belongPage; //引用页面
    private String belongSeat; //引用坑位
    private String seatNum; //点击坑位
    /**
     * True only when startForUpgrade received a positive original goods id and a positive order
     * id. It switches coupons, countdowns, prices and buttons into upgrade mode.
     */
    private boolean isUpgradeCourse; // 是否是升级课程

    // presenters
    private GoodsDetailPresenter goodsDetailPresenter;

    // middle data
    protected GoodsPinTuanInfo pinTuanInfo; //拼团信息
    /**
     * Feeds the group success line through setPinTuanSuccess when its limit count is positive.
     */
    protected GoodsPintuanGroupInfo pinTuanGroupInfo; //拼团成功信息
    /**
     * Shown as a toast by buyPinTuanById when no group-buy info was loaded, and skipped when
     * empty.
     */
    protected String goodsErrorTip;//商品提示信息
    /**
     * The spec window whose selection last changed (set in submitSelectedGoods). It supplies the
     * instalment period for order confirmation and receives the pay units and coupon details.
     */
    private DuplicateSpecialWindow orderSpecialWindow;
    /**
     * Released in onDestroy. Its auto-scroll is paused while the group-buy spec window is open and
     * resumed when the window is dismissed.
     */
    private GoodsGroupPurchaseInfoView groupPurchaseView; //拼团名单View
    /**
     * Built lazily by getPinTuanSpecialWindow and shared by showPinTuanDialog and the group
     * purchase item click.
     */
    private PinTuanDuplicateSpecialPopWindow pinTuanSpecialWindow;

    // 微信营销
    private View wechatConsultView;
    private WeChatSaleSimpleLayout wechatSaleLayout;
    /**
     * Attached in onCreate and detached in onDestroy; requestWechatSale sends its two kinds of
     * request.
     */
    private IWechatSalePresenterV2 wechatSalePresenter;

    private int originalGoodsId;
    private int upgradeGoodsId;
    /**
     * Passed together with originalGoodsId to every detail load and to the upgrade purchase; both
     * stay 0 outside upgrade mode.
     */
    private long originalOrderId;
    /**
     * Attached in onCreate and detached in onDestroy; its pay model arrives in showPayModel.
     */
    private HBFQPayContract.Presenter hbfqPresenter;

    /**
     * A positive value means the page was opened from a live room through startWithRefer, which
     * makes onCreate build liveReferParams.
     */
    private long roomId;
    private String source;
    private String referLessonId;
    private String referLessonName;
    private String referClassId;
    private String referClassName;
    /**
     * Stays null unless roomId is positive. It is passed into every purchase request and order
     * confirmation, so live-room referral data follows the order.
     */
    private LiveReferParams liveReferParams;

    /**
     * Present only when started through startWithStrategy. It decides which of the two stat calls
     * reportCourseView makes.
     */
    private StrategyBean strategyBean;
    /**
     * Caches the bean from a non-bind sale request, so that a later tap on the wechat add button
     * opens the page directly.
     */
    private ISaleBean wechatSaleBean;
    /**
     * Reset when onCreate starts and again when the detail and relative goods results arrive.
     */
    long loadStartTime;

    /**
     * Last network type seen; update uses it to ignore repeated notifications of the same type.
     */
    private Network.Type networkType;

    /**
     * Refilled on every buy click in the multi-spec window. handleFreeOrder reads it to decide
     * whether every spec is now owned.
     */
    private List<Long> selectedGoodsIds = new ArrayList<>();

    /**
     * Mirrors the customer service unread count on the badge: 0 hides it and larger counts are
     * capped, so 150 shows "99". It is added in onCreate and removed in onDestroy by passing the
     * same instance with false.
     */
    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            if (count == 0) {
                unreadCountView.setVisibility(View.GONE);
            } else {
                unreadCountView.setVisibility(View.VISIBLE);
                count = count > 99 ? 99 : count;
                unreadCountView.setText(String.valueOf(count));
            }
        }
    };

    // 活动倒计时是否在显示
    private boolean isCountdownShowing = false;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a non-activity context can launch the page. The extra
     * keys written here must match the keys onCreate reads back.
     */
    public static void start(Context context, int goodsId, String belongPage, String belongSeat) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument start, plus the clicked seat number used in the stat reports.
     */
    public static void start(Context context, int goodsId, String belongPage, String belongSeat, String seatNum) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Also passes a parcelable StrategyBean, which switches reportCourseView to the stat call
     * carrying strategy fields.
     */
    public static void startWithStrategy(Context context, int goodsId, String belongPage, String belongSeat, String seatNum, StrategyBean strategy) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        intent.putExtra("extra_strategy", strategy);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the other helpers this adds no FLAG_ACTIVITY_NEW_TASK, so it expects an Activity
     * context. The misspelled "orginal" keys match the ones onCreate reads.
     */
    public static void startForUpgrade(Context context, int upgradeGoodId, int originalGoodId, long orderId, int upgradeGoodsId) {
        Intent intent = createIntent(context, upgradeGoodId);
        intent.putExtra("extra_orginal_goods_id", originalGoodId);
        intent.putExtra("extra_orginal_order_id", orderId);
        intent.putExtra("extra_upgrade_goods_id", upgradeGoodsId);
        // The upgrade flag is set only when both ids are positive. For example, originalGoodId 5
        // with orderId 0 opens the page in normal mode, although the other extras are still
        // written.
        if (originalGoodId > 0 && orderId > 0) { // 升级课程
            intent.putExtra("extra_upgrade_course", true);
        }
        context.startActivity(intent);
    }

    /**
     * Entry point from a live room. courseId and courseName are stored under the lesson extras,
     * and a positive roomId later makes onCreate build liveReferParams.
     */
    public static void startWithRefer(Context context, int goodsId, String belongPage, String belongSeat, String seatNum,
                                      long roomId, String source, String classId, String className,
                                      String courseId, String courseName) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_source", source);
        intent.putExtra("extra_refer_class_id", classId);
        intent.putExtra("extra_refer_class_name", className);
        intent.putExtra("extra_refer_course_lesson_id", courseId);
        intent.putExtra("extra_refer_course_lesson_name", courseName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every start helper goes through here. The goods id is stored under "extra_group_id", and
     * onCreate reads it back into goodsId with a default of 0.
     */
    public static Intent createIntent(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("extra_group_id", goodsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the recorded start time also covers the base class setup.
        loadStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Each extra falls back to null, 0 or false when the chosen start helper did not write it.
        belongPage = getIntent().getStringExtra("extra_belong_page");
        belongSeat = getIntent().getStringExtra("extra_belong_seat");
        seatNum = getIntent().getStringExtra("extra_seat_num");
        goodsId = getIntent().getIntExtra("extra_group_id", 0);
        originalGoodsId = getIntent().getIntExtra("extra_orginal_goods_id", 0);
        originalOrderId = getIntent().getLongExtra("extra_orginal_order_id", 0);
        upgradeGoodsId = getIntent().getIntExtra("extra_upgrade_goods_id", 0);
        isUpgradeCourse = getIntent().getBooleanExtra("extra_upgrade_course", false);

        roomId = getIntent().getLongExtra("extra_room_id", 0);
        source = getIntent().getStringExtra("extra_source");
        referLessonId = getIntent().getStringExtra("extra_refer_course_lesson_id");
        referLessonName = getIntent().getStringExtra("extra_refer_course_lesson_name");
        referClassId = getIntent().getStringExtra("extra_refer_class_id");
        referClassName = getIntent().getStringExtra("extra_refer_class_name");
        // Referral parameters are built only for live-room entries; otherwise liveReferParams
        // stays null for all later requests.
        if (roomId > 0) {
            liveReferParams = new LiveReferParams(referLessonId, referLessonName, referClassId, referClassName);
        }
        strategyBean = (StrategyBean) getIntent().getParcelableExtra("extra_strategy");

        // Views are looked up and the presenters attached before retryLoad, because the presenter
        // results write into these views and retryLoad calls goodsDetailPresenter.
        initTabListeners();
        initBottomViews();
        goodsDetailPresenter = new GoodsDetailPresenterV2(this);
        hbfqPresenter = new HBFQPresenter();
        hbfqPresenter.onAttach(this);
        wechatSalePresenter = new WechatSalePresenterV2(DataApiFactory.getInstance().getOtherjApi());
        wechatSalePresenter.onAttach(this);

        retryLoad();
        // Subscribes onEventMainThread to LogicMessage events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The second argument true adds the listener; onDestroy passes false with the same
        // instance to remove it.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (groupPurchaseView != null) {
            groupPurchaseView.release();
        }
        EventBus.getDefault().unregister(this);

        // Removes the listener added in onCreate so that it stops touching unreadCountView after
        // destroy.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);
        if (wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }
        hbfqPresenter.onDetach();
    }

    /**
     * Reloads the detail after a purchase or an explicit refresh request elsewhere. It uses
     * loadGoodsDetailInfo rather than the full load in retryLoad, so the content is not hidden
     * first.
     */
    public void onEventMainThread(LogicMessage logicMessage) {
        LogicType logicType = logicMessage.type;
        if (logicType == LogicType.ON_BUY_GOODS
                || logicType == LogicType.ON_REFRESH_GOODS_DETAIL) {
            goodsDetailPresenter.loadGoodsDetailInfo(goodsId, isUpgradeCourse, upgradeGoodsId, originalGoodsId, originalOrderId);
        }
    }

    /**
     * Reports a course view each time the page becomes visible, once goodsDetail exists. The first
     * report after loading comes from onDataLoaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        reportCourseView();
    }

    /**
     * Reacts only to Network.Type payloads and ignores a type equal to the last one. WiFi shows a
     * toast. On 2G or 3G, playback pauses unless mobile play is allowed or the current record
     * points to a local video path.
     */
    @Override
    public void update(Observable observable, Object data) {
        Network.Type type;
        if (data instanceof Network.Type) {
            type = (Network.Type) data;
            if (networkType != null && networkType.equals(type)) {
                return;
            }
            networkType = type;
            switch (networkType) {
                case WIFI:
                    ToastUtil.showMessage(getApplicationContext(), "现在是wifi");
                    break;
                case G3:
                case G2:
                    if (mediaController != null && !ServiceFactory.getAppService().isAllowMobileNetworkPlay(getApplicationContext())) {
                        if (mediaController.getCurrentCourseRecordDetailBean() != null) {
                            CourseRecordDetailBean recordDetailBean = mediaController.getCurrentCourseRecordDetailBean();
                            if (mediaController.isLocalVideoPath(recordDetailBean.getPlayUrl())) {
                                return;
                            }
                        }
                        mediaController.pausePlayback();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The instalment period is the stage count of the pay unit chosen in the last active spec
     * window, or -1 when there is no window or no selection.
     */
    @Override
    public void startLiveReferOrderConfirm(String goodsIds) {
        int period = -1;
        if (orderSpecialWindow != null && orderSpecialWindow.getSelectedPayUnitInfo() != null) {
            period = orderSpecialWindow.getSelectedPayUnitInfo().getStageCount();
        }
        //校验通过 跳转至订单支付页
        OrderConfirmActivity.startWithLiveRefer(this, goodsId, goodsIds, isUpgradeCourse, period, roomId, source, liveReferParams);
    }

    /**
     * Hides the course content until the presenter answers. showGoodsDetail or showDetailError
     * then updates the page.
     */
    @Override
    protected void retryLoad() {
        // 加载数据时，隐藏课程详情
        courseContentLayout.setVisibility(View.INVISIBLE);
        goodsDetailPresenter.loadFullGoodsDetailInfo(goodsId, isUpgradeCourse, upgradeGoodsId, originalGoodsId, originalOrderId);
    }

    /**
     * Decides whether a free claim leaves the user owning everything. Example: with three specs,
     * one already bought (boughtStatus 1) and the other two selected, both are marked bought and
     * the study button appears. Selecting only one of them leaves buyResult false. A single spec,
     * or a selection as large as the spec list, goes straight to the study button.
     */
    private void handleFreeOrder(FreeGoodsOrderBean bean) {
        if (specificationList != null && specificationList.size() > 0) {
            if (selectedGoodsIds.size() == specificationList.size() || specificationList.size() == 1) {
                showStudyButton();
            } else {
                boolean buyResult = true;
                for (GoodsGroupMultiSpecificationBean specificationBean : specificationList) {
                    if (specificationBean.boughtStatus == 1) {
                        continue;
                    }

                    if (selectedGoodsIds.contains((long) specificationBean.id)) {
                        specificationBean.boughtStatus = 1;
                    } else {
                        buyResult = false;
                    }
                }
                if (buyResult) {
                    showStudyButton();
                }
            }
        } else {
            showStudyButton();
        }
        // Submits the sale code tied to the new order id. The result lands in onSaleLoaded or
        // onLoadFailed with isBind false.
        requestWechatSale(false, bean.buyOrderId);
    }

    /**
     * A positive group id joins an existing group; otherwise the goods are bought as a new group
     * through buyGroup with a group id of 0.
     */
    private void buyWithActivity(String goodsId, long pTuanId) {
        if (pTuanId > 0) {
            buyPinTuan(goodsId, pTuanId);
        } else {
            buyGroup(goodsId);
        }
    }

    /**
     * Passes the activity id of the loaded goods activity together with a group id of 0, so the
     * presenter treats it as opening a new group.
     */
    private void buyGroup(String goodsIds) {
        goodsDetailPresenter.loadLiveDetailWithRefer(ServiceFactory.getAccountService().getHqToken(), goodsIds, goodsId, goodsDetail.getGoodsActivity().getInfo().getId(), 0L, liveReferParams);
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBuyGroup");
    }

    @Override
    public void onLiveReferError(Throwable thr) {
        YLog.error(this, thr);
        ToastUtil.showMessage(this, thr.getMessage());
    }

    @Override
    public void showEmptyView() {
        YLog.info(this, "onCouponReceiveSuccess: ");
    }

    @Override
    public void showRelativeError(Throwable throwable) {
        YLog.error(this, "onCouponReceiveFailure: ", throwable);
    }

    /**
     * Hands the error to the shared error view; showGoodsDetail hides it again on the next
     * successful load.
     */
    @Override
    public void showDetailError(Throwable throwable) {
        YLog.error(this, "  onGetGoodsInfoFailed ", throwable);
        dataErrorView.showError(throwable);
    }

    /**
     * Does nothing until the detail is loaded. Group buying takes priority over a discounted limit
     * when choosing the action type. Without a strategy, the strategy fields are sent as 0 or
     * null.
     */
    private void reportCourseView() {
        if (goodsDetail != null) {
            String actionType = "无";
            if (goodsDetail.isPinTuanActivity()) {
                actionType = "拼团";
            } else if (goodsDetail.isDiscountedLimit()) {
                actionType = "秒杀";
            }
            if (strategyBean != null) {
                StatAgent.onViewCourseDetail(this, belongPage, belongSeat, seatNum, goodsDetail.id, goodsDetail.name,
                        goodsDetail.secondCategory, ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                        goodsDetail.maxPrice, goodsDetail.minPrice, goodsDetail.getMaxSalePrice(), goodsDetail.getMinSalePrice(), goodsDetail.getTeacherIds(),
                        goodsDetail.getTeacherNames(), commentTotal, hasProductPreListen(), actionType, referLessonId, referLessonName, referClassId, referClassName,
                        strategyBean.getId(), strategyBean.getName(), strategyBean.getStrategyBelongExam(), strategyBean.getStrategySortNum(),
                        goodsDetail.getCourseTypeDesc());
            } else {
                StatAgent.onViewCourseDetail(this, belongPage, belongSeat, seatNum, goodsDetail.id, goodsDetail.name,
                        goodsDetail.secondCategory, ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                        goodsDetail.maxPrice, goodsDetail.minPrice, goodsDetail.getMaxSalePrice(), goodsDetail.getMinSalePrice(), goodsDetail.getTeacherIds(),
                        goodsDetail.getTeacherNames(), commentTotal, hasProductPreListen(), actionType, referLessonId, referLessonName, referClassId, referClassName,
                        0, null, null, 0,
                        goodsDetail.getCourseTypeDesc());
            }
        }
    }

    /**
     * Compares the runtime package name, so the share-for-points label appears only in the main
     * app build.
     */
    private boolean isMainApp() {
        return TextUtils.equals(getPackageName(), "com.zaltenex.newclass");
    }

    private boolean isSellOut() {
        return goodsDetail != null && goodsDetail.isSellOut();
    }

    /**
     * The normal buy button and the normal-price side of the group-buy bar both lead to buyNow.
     * The group-buy side opens the user's existing group page when pinTuanInfo has a positive id,
     * and otherwise starts a new group with id 0.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.category_course_detail_buy_view
                || id == R.id.parent_view_pin_tuan_normal_buy) {
            buyNow();
        } else if (id == R.id.parent_view_pin_tuan_buy) {
            if (pinTuanInfo != null && pinTuanInfo.getId() > 0) {
                String url = getString(R.string.order_pintuan_url, pinTuanInfo.getId());
                AppRouter.startBrowser(v.getContext(), url);
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCheckGroup");
            } else {
                buyPinTuanById(0);
            }
        } else if (id == R.id.category_course_detail_upgrade_view) {
            buyUpgrade();
        }
    }

    /**
     * Checks login, ownership, sell-out and spec count in that order. A bought course opens the
     * study center and closes this page. More than one spec opens the picker. Otherwise the first
     * goods id is checked for expiry, reported and bought.
     */
    private void buyNow() {
        // With no login, a device that has never logged in gets one-key verification, while a
        // device that has logged in before goes to the normal login screen.
        if (!ServiceFactory.getAccountService().isLogin()) {
            if (!AccountPrefUtils.isLogged(this)) {
                startOneKeyVerify();
            } else {
                AppRouter.startLoginActivity(getApplicationContext());
            }
            return;
        }
        if (goodsDetail == null) return;
        if (goodsDetail.boughtStatus == 1) {
            //学习
            AppRouter.startStudyCenter(this, true);
            finish();
        } else {
            // 售罄
            if (isSellOut()) {
                ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
            } else {
                //购买
                if (specificationList != null && specificationList.size() > 1) {
                    showMultiSpecWindow();
                } else {
                    // With no goods list there is nothing to buy, and the click is silently
                    // ignored.
                    if (goodsDetail.goodsList == null || goodsDetail.goodsList.size() <= 0) {
                        return;
                    }
                    String goodsId = String.valueOf(goodsDetail.goodsList.get(0));
                    List<GoodsGroupDetailBean.GoodsGroupContentBean> goodsGroupContentBeanList = goodsDetail.goodsGroupContentBeanList;
                    if (goodsGroupContentBeanList != null && goodsGroupContentBeanList.size() > 0) {
                        GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = goodsDetail.goodsGroupContentBeanList.get(0);
                        // The expiry check applies only when the first content entry belongs to
                        // the same goods id as the first goods list entry.
                        if (goodsId.equals(String.valueOf(goodsGroupContentBean.goodsId)) && goodsGroupContentBean.isGoodsNotEffect()) {
                            ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                            return;
                        }
                    }
                    String categoryName = ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory);
                    // Carries the remaining activity time into the stat report, or null when the
                    // activity has already ended.
                    String actionType = getCountdownText();
                    List<Integer> goodsIdList = new ArrayList<>(1);
                    goodsIdList.add(goodsDetail.goodsList.get(0));
                    List<String> goodsNameList = new ArrayList<>(1);
                    goodsNameList.add(goodsDetail.name);
                    StatAgent.onBuyNow(getApplicationContext(), goodsDetail.id, goodsDetail.name,
                            goodsDetail.secondCategory, categoryName, goodsDetail.getOriginPrice(), goodsDetail.getOriginPrice(), goodsDetail.getTeacherIds(),
                            goodsDetail.getTeacherNames(), commentTotal, hasProductPreListen(), goodsIdList, goodsNameList, null,
                            giftCount, goodsDetail.boughtCount, goodsDetail.limit, actionType, goodsDetail.getCourseTypeDesc());
                    buyCourse(goodsId);
                }
            }
        }
    }

    /**
     * Turns the time left until activityEndTime into a label, or returns null once it has passed.
     * Example: 90,061,000 ms gives totalS 90061, s 1, totalMin 1501, minute 1, totalHour 25, hour
     * 1 and day 1, so the label is "剩余1天1小时1分1秒".
     */
    private String getCountdownText() {
        long leftTime = goodsDetail.activityEndTime - System.currentTimeMillis();
        if (leftTime <= 0) {
            return null;
        }

        long totalS, totalMin, totalHour, day, hour, minute, s;
        totalS = leftTime / 1000;
        s = totalS % 60;
        totalMin = totalS / 60;
        minute = totalMin % 60;
        totalHour = totalMin / 60;
        hour = totalHour % 24;
        day = totalHour / 24;

        String time = "剩余" + day + "天" + hour + "小时" + minute + "分" + s + "秒";
        return time;
    }

    /**
     * The listener is bound when the window is first created, while the training camp label is
     * reapplied on every show. The window dims the activity while open and restores full opacity
     * when dismissed.
     */
    private void showMultiSpecWindow() {
        if (specialWindow == null) {
            View view = findViewById(R.id.root_view);
            specialWindow = new DuplicateSpecialWindow(this, getApplicationContext(), view, new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {
                @Override
                public void onBeforeShow() {
                    // 多规格选中框弹出后，背景设置透明度
                    setWindowAlpha(0.5f);
                }

                @Override
                public void onDismissed() {
                    setWindowAlpha(1f);
                }

                @Override
                public void onBuyClick(List<GoodsInfo> info, long couponId) {
                    // An empty selection is refused with a toast before any ids are built.
                    if (info.isEmpty()) {
                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                        return;
                    }
                    List<Integer> goodsIdList = new ArrayList<>(info.size());
                    List<String> goodsNameList = new ArrayList<>(info.size());
                    List<String> goodsAlias = new ArrayList<>(info.size());
                    StringBuilder goodsIds = new StringBuilder();
                    float totalPrice = 0f;
                    float totalSalePrice = 0f;
                    // Cleared on every buy click, so handleFreeOrder sees only the current
                    // selection.
                    selectedGoodsIds.clear();
                    // Each selected item is matched against specificationList by id, and items
                    // without a match are skipped. The matched names, aliases and summed prices go
                    // into the stat event. Example: selecting specs 11 and 12 builds "11,12,".
                    for (GoodsInfo goods : info) {
                        for (GoodsGroupMultiSpecificationBean specification : specificationList) {
                            if (specification.id == goods.getGoodsId()) {
                                selectedGoodsIds.add(goods.getGoodsId());
                                goodsIds.append(specification.id).append(",");
                                goodsIdList.add(specification.id);
                                goodsNameList.add(specification.name);
                                goodsAlias.add(specification.alias);
                                totalPrice += specification.price;
                                totalSalePrice += specification.salePrice;
                                break;
                            }
                        }
                    }
                    // Drops the trailing comma, so "11,12," becomes "11,12".
                    goodsIds.deleteCharAt(goodsIds.length() - 1);
                    String id = goodsIds.toString();
                    String categoryName = ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory);
                    String actionType = getCountdownText();
                    StatAgent.onBuyNow(getApplicationContext(), goodsDetail.id, goodsDetail.name,
                            goodsDetail.secondCategory, categoryName, totalPrice, totalSalePrice, goodsDetail.getTeacherIds(), goodsDetail.getTeacherNames(), commentTotal,
                            hasProductPreListen(), goodsIdList, goodsNameList, goodsAlias, giftCount, goodsDetail.boughtCount, goodsDetail.limit, actionType,
                            goodsDetail.getCourseTypeDesc());
                    // The coupon is claimed only when one was picked, and buyCourse runs straight
                    // away without waiting for the claim result.
                    if (couponId > 0) {
                        goodsDetailPresenter.receiveCoupon(ServiceFactory.getAccountService().getHqToken(), couponId);
                    }
                    buyCourse(id);
                }

                @Override
                public void onSelectionChanged(List<GoodsInfo> info) {
                    // Updates orderSpecialWindow and requests the goods info for the new
                    // selection.
                    submitSelectedGoods(specialWindow, info, false);
                }
            });
        }
        if (goodsDetail.isTrainingCampCourse()) {
            specialWindow.setButtonText("报名领取");
            specialWindow.setBuyButtonBackground(R.drawable.mall_goods_detail_bottom_bg_apply);
        }
        // Shows the specs together with the goods areas; the group-buy window passes null areas
        // instead.
        specialWindow.showGoods(specificationList, goodsDetail.name, goodsAreas);
    }

    /**
     * Like buyGroup, but forwards the chosen group id so the purchase joins that group.
     */
    private void buyPinTuan(String goodsIds, long pTuanId) {
        goodsDetailPresenter.loadLiveDetailWithRefer(ServiceFactory.getAccountService().getHqToken(), goodsIds, goodsId, goodsDetail.getGoodsActivity().getInfo().getId(), pTuanId, liveReferParams);
    }

    /**
     * Shares the login gate of buyNow. Without group-buy info it shows goodsErrorTip, if any, and
     * stops. Several group goods open the spec window, while exactly one goods is bought directly
     * with the given group id. An empty goods list does nothing.
     */
    private void buyPinTuanById(long pTuanId) {
        if (!ServiceFactory.getAccountService().isLogin()) {
            if (!AccountPrefUtils.isLogged(this)) {
                startOneKeyVerify();
            } else {
                AppRouter.startLoginActivity(getApplicationContext());
            }
            return;
        }
        if (pinTuanInfo == null) {
            if (!TextUtils.isEmpty(goodsErrorTip)) {
                ToastUtil.showMessage(this, goodsErrorTip);
            }
            return;
        }
        if (goodsDetail.boughtStatus == 1) {
            AppRouter.startStudyCenter(this, true);
            finish();
        } else if (isSellOut()) {
            ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
        } else {
            if (pinTuanInfo.getGoods() != null && pinTuanInfo.getGoods().size() > 1) {
                //弹出规格窗
                showPinTuanDialog(pTuanId);
            } else {
                if (pinTuanInfo.getGoods() != null && pinTuanInfo.getGoods().size() > 0) {
                    String goodsIds = String.valueOf(pinTuanInfo.getGoods().get(0).getGoodsId());
                    buyWithActivity(goodsIds, pTuanId);
                }
            }
        }
    }

    /**
     * Upgrade purchase of the first goods. After the same expiry check as buyNow, the original
     * goods and order ids go to loadLiveDetail.
     */
    private void buyUpgrade() {
        if (goodsDetailPresenter != null) {
            if (goodsDetail.goodsList == null || goodsDetail.goodsList.size() <= 0) {
                return;
            }
            String goodsIds = String.valueOf(goodsDetail.goodsList.get(0));

            List<GoodsGroupDetailBean.GoodsGroupContentBean> goodsGroupContentBeanList = goodsDetail.goodsGroupContentBeanList;
            if (goodsGroupContentBeanList != null && goodsGroupContentBeanList.size() > 0) {
                GoodsGroupDetailBean.GoodsGroupContentBean goodsGroupContentBean = goodsDetail.goodsGroupContentBeanList.get(0);
                // The expiry check applies only when the first content entry belongs to the first
                // goods id.
                if (goodsIds.equals(String.valueOf(goodsGroupContentBean.goodsId))) {
                    //判定商品是否在有效时间内
                    if (goodsGroupContentBean.isGoodsNotEffect()) {
                        ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                        return;
                    }
                }
            }

            goodsDetailPresenter.loadLiveDetail(ServiceFactory.getAccountService().getHqToken(), goodsId, goodsIds, originalGoodsId, originalOrderId, liveReferParams);
        }
    }

    /**
     * Returns 0 before the detail is loaded.
     */
    private int getSecondCategory() {
        return goodsDetail != null ? goodsDetail.secondCategory : 0;
    }

    /**
     * Builds the group-buy spec window once, with dimming plus pause and resume of the group list
     * auto-scroll tied to its show and dismiss.
     */
    private PinTuanDuplicateSpecialPopWindow getPinTuanSpecialWindow() {
        if (pinTuanSpecialWindow == null) {
            View view = findViewById(R.id.root_view);
            pinTuanSpecialWindow = new PinTuanDuplicateSpecialPopWindow(this, getApplicationContext(),
                    view, new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {
                @Override
                public void onBeforeShow() {
                    setWindowAlpha(0.5f);
                    if (groupPurchaseView != null) {
                        // 窗口弹出后，暂停拼团行自动滚动
                        groupPurchaseView.pauseAutoScroll();
                    }
                }

                @Override
                public void onDismissed() {
                    setWindowAlpha(1f);
                    if (groupPurchaseView != null) {
                        // 窗口关闭后，重新启动拼团行滚动
                        groupPurchaseView.resumeAutoScroll();
                    }
                }

                @Override
                public void onBuyClick(List<GoodsInfo> info, long pTuanId) {
                    if (info.isEmpty()) {
                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                        return;
                    }
                    //取出拼团商品中的id, 找不到时忽略掉
                    StringBuilder goodsIds = new StringBuilder();
                    for (GoodsInfo goodsInfo : info) {
                        for (GoodsPinTuanChildGoods goodsPtuan : pinTuanInfo.getGoods()) {
                            if (goodsPtuan.getGoodsId() == goodsInfo.getGoodsId()) {
                                goodsIds.append(goodsPtuan.getGoodsId()).append(",");
                                break;
                            }
                        }
                    }
                    goodsIds.deleteCharAt(goodsIds.length() - 1);
                    String id = goodsIds.toString();
                    // The group id stored on the window decides, through buyWithActivity, whether
                    // this joins a group or starts one.
                    buyWithActivity(id, pinTuanSpecialWindow.getPinTuanId());
                }

                @Override
                public void onSelectionChanged(List<GoodsInfo> info) {
                    // Passes isPinTuan true, so the window becomes orderSpecialWindow but no
                    // goods-by-key request is made.
                    submitSelectedGoods(pinTuanSpecialWindow, info, true);
                }
            });
        }

        return pinTuanSpecialWindow;
    }

    /**
     * Called by the presenter after a group purchase passes validation. It forwards the
     * presenter's activity and group ids along with the live-room referral data.
     */
    @Override
    public void startPintuanOrderConfirm(String goodsIds, int activityId, long pintuanId) {
        // Same instalment rule as startLiveReferOrderConfirm: -1 when no pay unit is selected in the window.
        int period = -1;
        if (orderSpecialWindow != null && orderSpecialWindow.getSelectedPayUnitInfo() != null) {
            period = orderSpecialWindow.getSelectedPayUnitInfo().getStageCount();
        }
        //校验通过 跳转至订单支付页
        OrderConfirmActivity.startPintuan(this, goodsId, goodsIds, activityId, true, pintuanId, period, roomId, source, liveReferParams);
    }

    /**
     * Joins the spec ids with commas and skips null entries. Example: ids 5, null and 7 give
     * "5,7". An empty or missing list gives an empty string.
     */
    private String getSpecificationIds() {
        if (specificationList != null && specificationList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < specificationList.size(); i++) {
                GoodsGroupMultiSpecificationBean bean = specificationList.get(i);
                if (bean == null) continue;
                sb.append(bean.id);
                if (i != specificationList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns 0 before the detail is loaded.
     */
    private int getCategoryId() {
        return goodsDetail != null ? goodsDetail.secondCategory : 0;
    }

    /**
     * Bind requests load the entry panel shown on the page, while non-bind requests submit a sale
     * code for an order id, with 0 when no order exists yet. Training camp courses send source
     * type "22" and all others "21". The results return through onSaleLoaded and onLoadFailed with
     * the same isBind flag.
     */
    private void requestWechatSale(boolean onBind, long orderId) {
        String ids = getSpecificationIds();
        int categoryId = getCategoryId();
        int appType = WechatSaleUtil.getAppType(this);
        String sourceType = isTrainingCampCourse() ? "22" : "21";
        if (onBind) {
            wechatSalePresenter.loadEntranceWechat(ServiceFactory.getAccountService().getHqToken(), categoryId, 1, ids, 1, appType, sourceType);
        } else {
            wechatSalePresenter.submitSaleCode(ServiceFactory.getAccountService().getHqToken(), categoryId, 1, ids, 1, appType, sourceType, orderId);
        }
    }

    /**
     * Records the window as orderSpecialWindow so later pay-unit and coupon callbacks update it.
     * Non-group selections also request goods data by key. Any exception is caught and printed,
     * and then orderSpecialWindow keeps its previous value.
     */
    private void submitSelectedGoods(DuplicateSpecialWindow window, List<GoodsInfo> info, boolean isPinTuan) {
        try {
            if (info.isEmpty()) {
                return;
            }
            StringBuilder goodsIds = new StringBuilder();
            if (isPinTuan) {
                for (GoodsInfo goodsInfo : info) {
                    for (GoodsPinTuanChildGoods goods : pinTuanInfo.getGoods()) {
                        if (goods.getGoodsId() == goodsInfo.getGoodsId()) {
                            goodsIds.append(goods.getGoodsId()).append(",");
                            goods.getPinTuanPrice();
                            break;
                        }
                    }
                }
            } else {
                for (GoodsInfo goodsInfo : info) {
                    for (GoodsGroupMultiSpecificationBean specification : specificationList) {
                        if (specification.id == goodsInfo.getGoodsId()) {
                            goodsIds.append(specification.id).append(",");
                            float salePrice = specification.salePrice;
                            break;
                        }
                    }
                }
            }
            // Removes the trailing comma; with no matched ids this throws, and the catch below
            // takes over.
            goodsIds.deleteCharAt(goodsIds.length() - 1);
            String ids = goodsIds.toString();
            orderSpecialWindow = window;
            if (!isPinTuan) {
                goodsDetailPresenter.loadGoodsByKey(ServiceFactory.getAccountService().getHqToken(), ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zero origin price with realNum 0 takes the free claim path through loadLiveGoods.
     * Everything else goes through the scheduled purchase. The stat event still says "free"
     * whenever the origin price is 0: for example, an origin price of 0 with realNum 2 reports
     * CourseDetail_clickFree but takes the scheduled path.
     */
    private void buyCourse(String goodsIds) {
        if (goodsDetail.getOriginPrice() == 0 && goodsDetail.realNum == 0) {
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickFree");
            goodsDetailPresenter.loadLiveGoods(goodsIds, goodsId, liveReferParams);
        } else {
            StatAgent.onEvent(getApplicationContext(), goodsDetail.getOriginPrice() == 0
                    ? "CourseDetail_clickFree"
                    : "CourseDetail_clickBuy");
            goodsDetailPresenter.loadLiveDetailBySchedule(ServiceFactory.getAccountService().getHqToken(), goodsIds, liveReferParams);
        }
    }

    /**
     * Opens the enrollment success page with the new order id and code when the bean is present,
     * or with no details otherwise, and then closes this page.
     */
    @Override
    public void showFreeGoodsOrder(final FreeGoodsOrderBean data) {
        ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
        if (data != null) {
            EnrollSuccessActivity.start(this, 0.0, data.buyOrderId, data.buyOrderCode, "");
        } else {
            EnrollSuccessActivity.start(this);
        }
        finish();
    }

    /**
     * Used on the training camp path: the toast still reports the claim as succeeded, and the sale
     * code error is only logged.
     */
    private void onCrmSaleCodeFailure(Throwable throwable) {
        YLog.error(this, "onGetCrmSaleCodeFailure: ", throwable);
        ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
    }

    /**
     * Appends the server's status tip to the failure toast; when data is null nothing is appended.
     */
    @Override
    public void showFreeGoodsOrderResult(FreeGoodsOrderBeanRes data) {
        String msg = data == null ? "" : data.mStatus.tips;
        ToastUtil.showMessage(getApplicationContext(), "课程领取失败！" + msg);
    }

    @Override
    public void onDataError(Throwable e) {
    }

    @Override
    public void showRelativeGoods(GoodsRelativeRes.GoodsRelativeInfo data) {
        loadStartTime = System.currentTimeMillis();
        bindRelativeInfo(data);
    }

    /**
     * The results are copied into the fields the base class reads before bindDetailModel runs.
     * After binding, the group goods are requested and the view is reported through onDataLoaded.
     * The wechat entry panel is requested only for courses that are not training camps.
     */
    @Override
    public void showGoodsDetail(GoodsDetailInfoModel result) {
        dataErrorView.hide();
        loadStartTime = System.currentTimeMillis();
        pinTuanInfo = result.pinTuanInfo;
        pinTuanGroupInfo = result.pinTuanGroupInfo;
        goodsErrorTip = result.description;
        //基类用到这些数据, 所以统一由子类拿到后, 调用父类处理
        goodsDetail = result.groupDetail;

        specificationList = result.multiSpecifications;
        goodsAreas = result.areas;

        bindDetailModel(result);

        loadStartTime = System.currentTimeMillis();
        goodsDetailPresenter.loadGroupGoods(goodsId, isUpgradeCourse, upgradeGoodsId);

        onDataLoaded();

        // 训练营课程不请求微信营销
        if (!isTrainingCampCourse()) {
            requestWechatSale(true, 0);
        }
    }

    /**
     * The refresh flag is true when the user is already in a group. Nothing is shown until both
     * the group info and the view exist.
     */
    private void updatePinTuanInfo(boolean refresh, int pintuanNum) {
        if (pinTuanGroupInfo != null && groupPurchaseView != null) {
            groupPurchaseView.setVisibility(View.VISIBLE);
            groupPurchaseView.bindGroupInfo(pinTuanGroupInfo, refresh, pintuanNum);
        }
    }

    /**
     * Builds a share icon view whose label appears only in the main app, opens the share popup on
     * tap, and starts with the right-hand view hidden.
     */
    @Override
    protected void initTitleBar() {
        // 只有主app上显示积分文字
        TextView rightView = new TextView(this);
        rightView.setTextSize(9.0f);
        int padding = DisplayUtils.dp2px(getApplicationContext(), 2.0f);
        Drawable drawable = getResources().getDrawable(R.mipmap.mall_share_goods_detail_ic);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightView.setCompoundDrawables(null, drawable, null, null);
        rightView.setText(isMainApp() ? "分享得积分" : null);
        titleBar.setRightCustomView(rightView);
        titleBar.setOnRightClickListener((v, view) -> showSharePopup());

        titleBar.setMiddleGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleBar.setRightCustomVisibility(View.GONE);
    }

    /**
     * Training camp courses show the bottom add-teacher dialog. Bind results fill and show the
     * consult panel, or hide it when the model is null. Non-bind results are cached for the add
     * button.
     */
    @Override
    public void onSaleLoaded(boolean isBind, ISaleBean model) {
        if (isTrainingCampCourse()) {
            showTrainingCampWSBottomDialog(model);
        } else if (isBind) {
            if (model != null) {
                wechatSaleLayout.bind(model, "课程详情页", false);
                wechatConsultView.setVisibility(View.VISIBLE);
            } else {
                wechatConsultView.setVisibility(View.GONE);
            }
        } else {
            wechatSaleBean = model;
        }
    }

    /**
     * Failures follow the same three routes as onSaleLoaded. Non-bind failures show the server
     * message for HqException and a generic retry toast otherwise.
     */
    @Override
    public void onLoadFailed(boolean isBind, Throwable t) {
        if (isTrainingCampCourse()) {
            onCrmSaleCodeFailure(t);
        } else if (isBind) {
            wechatConsultView.setVisibility(View.GONE);
        } else if (t instanceof HqException){
            HqException e = (HqException) t;
            ToastUtil.showMessage(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, "获取失败，请稍后重试");
        }
    }

    /**
     * Collects the instalment periods of interest-free entries of type 2; periodList stays null
     * when none exist. The pay units reach the spec window only when it has a selection, and
     * failures are just logged.
     */
    @Override
    public void showPayModel(PayModel model) {
        if (model.getDescRes().isSuccessful()) {
            List<Integer> periodList = null;
            List<PayFreeInterestInfo> payFreeInterestInfoList = model.getFreeInterestList();
            if (payFreeInterestInfoList != null) {
                for (PayFreeInterestInfo payFreeInterest : payFreeInterestInfoList) {
                    if (payFreeInterest.getType() == 2
                            && payFreeInterest.getPeriodList() != null) {
                        for (PayFreeInterestInfo.Period period : payFreeInterest.getPeriodList()) {
                            if (periodList == null) {
                                periodList = new ArrayList<>();
                            }
                            periodList.add(period.getPeriod());
                        }
                    }
                }
            }

            if (orderSpecialWindow != null && !orderSpecialWindow.getSelectedGoods().isEmpty()) {
                orderSpecialWindow.showHbfqPayUnits(model.getDescRes().getData().getPayInfoList(), periodList);
            }
        } else {
            YLog.warn(this, "GoodsDetailActivity onGetHbfqMoneyDescFailure: ", model.getDescRes().getMessage());
        }
    }

    /**
     * Coupon details are shown only while the active spec window has a selection.
     */
    @Override
    public void showCouponDetail(CouponDetail couponDetail) {
        if (orderSpecialWindow != null && !orderSpecialWindow.getSelectedGoods().isEmpty()) {
            orderSpecialWindow.showCouponInfo(couponDetail);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        YLog.error(this, "onGetHbfqInfoDescFailure: ", throwable);
    }

    /**
     * A null model is ignored; otherwise the bean's JSON is handed to the sale page.
     */
    private void openWechatSalePage(ISaleBean model) {
        if (model == null) {
            return;
        }
        AppRouter.startWechatSalePage(this, model.getJsonString(), "课程详情页");
    }

    /**
     * Stores the group id on the window first, so that its buy click later knows whether to join
     * or start a group.
     */
    private void showPinTuanDialog(long pTuanId) {
        pinTuanSpecialWindow = getPinTuanSpecialWindow();
        pinTuanSpecialWindow.setPinTuanId(pTuanId);
        pinTuanSpecialWindow.showGoods(pinTuanInfo.getGoods(), goodsDetail.name, null);
    }

    /**
     * Without a bean or QR code URL the user only sees the success toast. Otherwise the dialog's
     * click dismisses it, reports the add-teacher event and launches the mini program with the app
     * id, user id and token.
     */
    private void showTrainingCampWSBottomDialog(ISaleBean saleBean) {
        if (saleBean == null || TextUtils.isEmpty(saleBean.getQrCodeUrl())) {
            ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
            return;
        }
        WSBottomDialog wsBottomDialog = new WSBottomDialog(this, saleBean, ((dialog, v, bean) -> {
            dialog.dismiss();
            WechatSaleStat.sendAddTeacherEvent(getApplicationContext(), "课程详情页", saleBean.getName(), saleBean.getId(), 0,
                    "客服消息", ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                    "训练营", "训练营");
            WxShareUtil.launchMiniProgram(v.getContext(), OrderConfig.getConfig().getWxAppId(), "gh_000000000000",
                    bean.getMiniProgramPathV2(ServiceFactory.getAppService().getAppId(), ServiceFactory.getAccountService().getUid(), ServiceFactory.getAccountService().getHqToken()));
        }));
        wsBottomDialog.showAtBottom();
    }

    /**
     * The base class binds first, and then the activity countdown is restarted from the fresh
     * detail.
     */
    @Override
    protected void bindGoodsInfo(boolean isError) {
        super.bindGoodsInfo(isError);
        updateActivityCountdown();
    }

    /**
     * Training camp courses replace the bottom content with the trial layout. buyView is repointed
     * to its buy text, so showStudyButton and later updates change the new layout. Prices are
     * computed here instead of in refreshActions. Every other course keeps the base layout.
     */
    @Override
    protected void setupBottomLayout() {
        if (isTrainingCampCourse()) {
            if (bottomContentLayout.getChildCount() > 0) {
                bottomContentLayout.removeAllViews();
            }
            MallGoodsDetailBottomTrialLayoutBinding binding = MallGoodsDetailBottomTrialLayoutBinding.inflate(LayoutInflater.from(this),
                    bottomContentLayout, true);
            TextView originalPriceText = binding.originalPriceText;
            // Strikes through the original price.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            buyView = binding.buyText;
            binding.buyLayout.setOnClickListener(v -> buyNow());
            if (goodsDetail.boughtStatus == 1) {
                showStudyButton();
            }
            String minFloorPrice = StringUtils.floorToString(goodsDetail.getMinPrice());
            float leastSalePrice;
            // With no group buy and no discount, the original price and discount labels are hidden
            // and the lowest sale price is shown.
            if (!goodsDetail.isPinTuanActivity() && !goodsDetail.isShowDisCountInfo()) {
                binding.originalPriceText.setVisibility(View.INVISIBLE);
                binding.discountText.setVisibility(View.INVISIBLE);
                leastSalePrice = goodsDetail.getMinSalePrice();
                goodsDetail.getMaxSalePrice();
            } else {
                binding.originalPriceText.setVisibility(View.VISIBLE);
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    binding.originalPriceText.setText("¥" + minFloorPrice);
                } else {
                    binding.originalPriceText.setText("¥" + minFloorPrice + "起");
                }
                if (goodsDetail.isPinTuanActivity()) {
                    leastSalePrice = goodsDetail.getActivityMinPrice();
                    goodsDetail.getActivityMaxPrice();
                } else {
                    leastSalePrice = goodsDetail.getMinSalePrice();
                    goodsDetail.getMaxSalePrice();
                }
                // The discount is the lowest list price minus the lowest price payable. For
                // example, a list price of 199 and a payable price of 99 gives a discount of 100,
                // which gets "起" appended when the sale prices differ.
                float discount = goodsDetail.getMinPrice() - leastSalePrice;
                if (discount > 0) {
                    binding.discountText.setVisibility(View.VISIBLE);
                    String discountText = "已优惠" + StringUtils.floorToString(discount);
                    String text = goodsDetail.getMinSalePrice() != goodsDetail.getMaxSalePrice() ? discountText + "起" : discountText;
                    binding.discountText.setText(text);
                } else {
                    binding.discountText.setVisibility(View.INVISIBLE);
                }
            }
            String minSaleFloorPrice = StringUtils.floorToString(leastSalePrice);
            // Whether "起" is added depends on the sale price range, even when leastSalePrice came
            // from activity prices.
            if (goodsDetail.getMinSalePrice() == goodsDetail.getMaxSalePrice()) {
                binding.priceView.setPrice(minSaleFloorPrice);
            } else {
                minSaleFloorPrice += "起";
                SpannableString spannableString = new SpannableString(minSaleFloorPrice);
                // Shrinks only the trailing "起" character to 15 dp, so the number keeps its own
                // size.
                spannableString.setSpan(new AbsoluteSizeSpan(15, true),
                        spannableString.length() - 1,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.priceView.setPrice(spannableString);
            }
        } else {
            super.setupBottomLayout();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    /**
     * Reports the course view once the data is bound, in addition to the reports made from
     * onStart.
     */
    @Override
    protected void onDataLoaded() {
        super.onDataLoaded();
        reportCourseView();
    }

    @Override
    protected void onVideoPlayClick() {
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickVideoPlay");
    }

    /**
     * The base class's refresh of the course views comes down here to the bottom button state.
     */
    @Override
    protected void refreshCourseViews() {
        updateBottomButtons();
    }

    /**
     * Upgrade mode hides the coupon section entirely; otherwise the base class binds it.
     */
    @Override
    protected void bindCouponInfo() {
        if (isUpgradeMode()) {
            couponContentView.setVisibility(View.GONE);
        } else {
            super.bindCouponInfo();
        }
    }

    /**
     * Puts the goods remark into the limit text in grey and makes it visible.
     */
    @Override
    protected void refreshTitle() {
        bottomLimitNumView.setVisibility(View.VISIBLE);
        bottomLimitNumView.setTextColor(0xFF9598A2);
        bottomLimitNumView.setText(goodsDetail.getRemark());
    }

    private boolean isUpgradeMode() {
        return isUpgradeCourse;
    }

    /**
     * Changes only the icon and text. The click still goes to buyNow, which opens the study center
     * once boughtStatus is 1.
     */
    private void showStudyButton() {
        buyView.setCompoundDrawables(null, null, null, null);
        buyView.setText("去学习");
    }

    /**
     * Shows the plain buy bar for an owned course. Training camp courses get the study label.
     * Others get the start-learning label and, when the group limit is positive, the group success
     * line.
     */
    private void updateLearnButton() {
        buyParentView.setVisibility(View.VISIBLE);
        pinTuanParentView.setVisibility(View.GONE);
        bottomPriceView.setVisibility(View.VISIBLE);
        if (goodsDetail.isTrainingCampCourse()) {
            showStudyButton();
        } else {
            buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
            buyView.setText(getString(R.string.order_enroll_start_learn_text));
            if (pinTuanGroupInfo != null && pinTuanGroupInfo.getLimitCount() > 0) {
                setPinTuanSuccess(pinTuanGroupInfo.getLimitCount());
            }
        }
    }

    /**
     * Upgrade mode shows either the learn state or the upgrade and buy buttons. Otherwise an owned
     * course shows the learn state, goods with activity info show the group-buy bar, and the rest
     * show the plain buy bar with a sold-out, free or sign-up label. A paid, in-stock course that
     * is not a training camp keeps the label already on the button.
     */
    private void updateBottomButtons() {
        if (isUpgradeMode()) {
            if (goodsDetail.boughtStatus == 1) {
                buyParentView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);
                bottomPriceView.setVisibility(View.VISIBLE);
                buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                buyView.setText(getString(R.string.order_enroll_start_learn_text));
            } else {
                upgradeView.setVisibility(View.VISIBLE);
                buyParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);
            }
        } else {
            upgradeView.setVisibility(View.GONE);
            if (goodsDetail.boughtStatus == 1) {
                updateLearnButton();
            } else if (goodsDetail.getGoodsActivity() != null
                    && goodsDetail.getGoodsActivity().getInfo() != null) {
                buyParentView.setVisibility(View.GONE);
                pinTuanParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.GONE);
                String minDiscountedLimitFloorPrice = StringUtils.floorToString(goodsDetail.getActivityMinPrice());
                String maxDiscountedLimitFloorPrice = StringUtils.floorToString(goodsDetail.getActivityMaxPrice());
                String minFloorPrice = StringUtils.floorToString(goodsDetail.getMinPrice());
                String maxFloorPrice = StringUtils.floorToString(goodsDetail.getMaxPrice());

                // Equal list prices show one plain price, and only this branch shows the group
                // success line; a price range adds "起".
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    pinTuanNormalPriceView.setPrice(minFloorPrice);
                    // 设置拼团成功课程
                    if (pinTuanGroupInfo != null && pinTuanGroupInfo.getLimitCount() > 0) {
                        setPinTuanSuccess(pinTuanGroupInfo.getLimitCount());
                    }
                } else {
                    minFloorPrice += "起";
                    SpannableString spannableString = new SpannableString(minFloorPrice);
                    // Shrinks the trailing "起" to 9 dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(9, true),
                            spannableString.length() - 1,
                            spannableString.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    pinTuanNormalPriceView.setPrice(spannableString);
                }

                // True when the user already belongs to a group. The button then reads "查看拼团详情"
                // and the group price is hidden.
                boolean users = pinTuanInfo != null && pinTuanInfo.getId() > 0;
                int pintuanNum = goodsDetail.getGoodsActivity().getInfo().getPintuanNum();
                if (users) {
                    pinTuanBuyText.setText("查看拼团详情");
                    pinTuanPriceView.setVisibility(View.GONE);
                } else {
                    pinTuanPriceView.setVisibility(View.VISIBLE);
                    if (pintuanNum < CHINESE_NUMERALS.length) {
                        pinTuanBuyText.setText(CHINESE_NUMERALS[pintuanNum] + "人成团");
                    } else {
                        pinTuanBuyText.setText(pintuanNum + "人成团");
                    }
                    if (goodsDetail.getActivityMinPrice() == goodsDetail.getActivityMaxPrice()) {
                        pinTuanPriceView.setPrice(minDiscountedLimitFloorPrice);
                    } else {
                        minDiscountedLimitFloorPrice += "起";
                        SpannableString spannableString = new SpannableString(minDiscountedLimitFloorPrice);
                        spannableString.setSpan(new AbsoluteSizeSpan(9, true),
                                spannableString.length() - 1,
                                spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        pinTuanPriceView.setPrice(spannableString);
                    }
                }

                // Sold-out goods override both labels and backgrounds, and the activity countdown
                // is hidden and cancelled.
                if (isSellOut()) {
                    pinTuanBuyText.setText(getString(R.string.mall_category_course_sell_out_text));
                    normalBuyText.setText(getString(R.string.mall_category_course_sell_out_text));
                    pinTuanNormalBuyParentView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_normal_bg_sale_out);
                    pinTuanBuyParentView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_bg_sale_out);
                    pinTuanNormalPriceView.setPriceColor(Color.WHITE);
                    pinTuanPriceView.setPriceColor(Color.WHITE);

                    // 售罄, 隐藏活动倒计时
                    activityView.setVisibility(View.GONE);
                    isCountdownShowing = false;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                // Shows the group list last, after the sell-out handling.
                updatePinTuanInfo(users, pintuanNum);
            } else {
                buyParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);

                if (isSellOut()) {
                    buyView.setText(getString(R.string.mall_category_course_sell_out_text));
                    buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_sale_out);
                } else if (goodsDetail.originPrice == 0) { // 免费
                    if (goodsDetail.isTrainingCampCourse()) {
                        buyView.setText(getString(R.string.mall_sign_up_immediately));
                        buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                    } else {
                        buyView.setText(getString(R.string.mall_category_course_free_receive_text));
                        buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                    }
                } else if (goodsDetail.isTrainingCampCourse()) {
                    buyView.setText(getString(R.string.mall_sign_up_immediately));
                    buyView.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                }
            }
        }
    }

    /**
     * The activity bar comes back on collapse only while a countdown is running; onAppBarExpand
     * hides it unconditionally.
     */
    @Override
    protected void onAppBarCollapse() {
        super.onAppBarCollapse();
        if (isCountdownShowing) {
            activityView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAppBarExpand() {
        super.onAppBarExpand();
        activityView.setVisibility(View.GONE);
    }

    /**
     * Sets the bottom prices. Upgrade mode strikes the origin price and shows the lowest sale
     * price. Free goods show the free label and stop there. Otherwise a group-buy or discount
     * shows the struck list price and the activity or sale price, and plain goods show only the
     * sale price.
     */
    @Override
    protected void refreshActions() {
        bottomOldPriceView.setPaintFlags(bottomOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (isUpgradeMode()) {
            bottomOldPriceView.setVisibility(View.VISIBLE);
            bottomRealPriceView.setVisibility(View.VISIBLE);
            bottomRealPriceView.setPriceColor(0xFF2A2C34);
            float leastSalePrice = goodsDetail.getMinSalePrice(); // 到手价格
            String realPriceStr = StringUtils.floorToString(goodsDetail.getOriginPrice());
            bottomOldPriceView.setText("¥" + realPriceStr);
            bottomRealPriceView.setPrice(StringUtils.floorToString(leastSalePrice));
        } else {
            if (goodsDetail.isFree()) {
                bottomOldPriceView.setVisibility(View.INVISIBLE);
                bottomRealPriceView.setPriceColor(getResources().getColor(R.color.primary_blue));
                bottomRealPriceView.setFree();
                return;
            }
            String minFloorPrice = StringUtils.floorToString(goodsDetail.getMinPrice());
            String maxFloorPrice = StringUtils.floorToString(goodsDetail.getMaxPrice());

            float leastSalePrice = goodsDetail.getMinSalePrice();// 到手价格
            float maxLeastSalePrice = goodsDetail.getMaxSalePrice();

            // 商品原价展示，以及原价文字颜色设置
            if (goodsDetail.isPinTuanActivity() || goodsDetail.isShowDisCountInfo()) {
                bottomOldPriceView.setVisibility(View.VISIBLE);
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    bottomOldPriceView.setText("¥" + minFloorPrice);
                } else {
                    bottomOldPriceView.setText("¥" + minFloorPrice + "起");
                }
                bottomRealPriceView.setPriceColor(getResources().getColor(R.color.primary_blue));

                // During a group buy, the range shown comes from the activity prices instead of
                // the sale prices.
                if (goodsDetail.isPinTuanActivity()) {
                    leastSalePrice = goodsDetail.getActivityMinPrice();// 到手价格
                    maxLeastSalePrice = goodsDetail.getActivityMaxPrice();
                }
            } else {
                bottomOldPriceView.setVisibility(View.INVISIBLE);
                bottomRealPriceView.setPriceColor(0xFF2A2C34);
            }

            String minFloorPrice10 = StringUtils.floorToString(leastSalePrice);
            String maxFloorPrice10 = StringUtils.floorToString(maxLeastSalePrice);
            // The "起" suffix follows the sale price range, as in setupBottomLayout, even when
            // activity prices are being shown.
            if (goodsDetail.getMinSalePrice() == goodsDetail.getMaxSalePrice()) {
                bottomRealPriceView.setPrice(minFloorPrice10);
            } else {
                minFloorPrice10 += "起";
                SpannableString spannableString = new SpannableString(minFloorPrice10);
                // Shrinks the trailing "起" to 12 dp.
                spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                        spannableString.length() - 1,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bottomRealPriceView.setPrice(spannableString);
            }
        }
    }

    /**
     * Does nothing until the group purchase view has been found.
     */
    private void setPinTuanSuccess(int countValue) {
        if (groupPurchaseView != null) {
            groupPurchaseView.setVisibility(View.VISIBLE);
            groupPurchaseView.setPinTuanSuccess(countValue);
        }
    }

    /**
     * The order of checks sets the priority: upgrade mode hides the bar, then an activity with
     * group info starts the group countdown, then a discount starts the discount countdown, and
     * otherwise the bar is hidden.
     */
    private void updateActivityCountdown() {
        if (isUpgradeMode()) {
            activityView.setVisibility(View.GONE);
            isCountdownShowing = false;
        } else if (goodsDetail.getGoodsActivity() != null
                && goodsDetail.getGoodsActivity().getInfo() != null) {
            startPinTuanCountdown();
        } else if (goodsDetail.isShowDisCountInfo()) {
            startDiscountCountdown();
        } else {
            activityView.setVisibility(View.GONE);
            isCountdownShowing = false;
        }
    }

    /**
     * Counts down to activityEndTime in 1 s steps. Any earlier timer is cancelled first, so only
     * one timer drives activityView. When it finishes it hides the bar and calls refreshActions to
     * redraw the prices.
     */
    private void startDiscountCountdown() {
        final long nowTime = System.currentTimeMillis();
        activityView.setVisibility(View.VISIBLE);
        isCountdownShowing = true;
        activityView.setGoodsActivityTips("限时优惠活动");
        startTime = goodsDetail.activityEndTime - nowTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalS, totalMin, totalHour, day, hour, minute, s;
                // Splits the remaining time into parts. Example: 3,725,000 ms gives totalS 3725, s
                // 5, totalMin 62, minute 2, hour 1 and day 0, shown as 0 days 1 hour 2 minutes 5
                // seconds.
                totalS = millisUntilFinished / 1000;
                s = totalS % 60;
                totalMin = totalS / 60;
                minute = totalMin % 60;
                totalHour = totalMin / 60;
                hour = totalHour % 24;
                day = totalHour / 24;

                // Keeps startTime in step with the remaining time on each tick.
                startTime -= 1000;
                activityView.updateCountdown((int) day, (int) hour, (int) minute, (int) s);
            }

            @Override
            public void onFinish() {
                activityView.setVisibility(View.GONE);
                isCountdownShowing = false;
                refreshActions();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to the group activity's end time, using the group size in the tips. Any previous
     * timer is cancelled first.
     */
    private void startPinTuanCountdown() {
        final long nowTime = System.currentTimeMillis();
        activityView.setVisibility(View.VISIBLE);
        isCountdownShowing = true;
        activityView.setGoodsActivityTips(goodsDetail.getGoodsActivity().getInfo().getPintuanNum() + "人拼团活动");
        endTime = goodsDetail.getGoodsActivity().getInfo().getEndTime() - nowTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalS, totalMin, totalHour, day, hour, minute, s;
                totalS = millisUntilFinished / 1000;
                s = totalS % 60;
                totalMin = totalS / 60;
                minute = totalMin % 60;
                totalHour = totalMin / 60;
                hour = totalHour % 24;
                day = totalHour / 24;

                // Keeps endTime in step with the remaining time on each tick.
                endTime -= 1000;
                activityView.updateCountdown((int) day, (int) hour, (int) minute, (int) s);
            }

            @Override
            public void onFinish() {
                // When the group activity ends, a discount countdown takes over if the goods still
                // show discount info; otherwise the bar is hidden and the prices are redrawn.
                if (goodsDetail.isShowDisCountInfo()) {
                    startDiscountCountdown();
                } else {
                    activityView.setVisibility(View.GONE);
                    isCountdownShowing = false;
                    refreshActions();
                }
            }
        };

        countDownTimer.start();
    }

    private void initTabListeners() {
    }

    /**
     * Inflates the default bottom layout into bottomContentLayout and then looks up its views. The
     * buy, upgrade and both group-buy buttons report to this activity's onClick. The consult,
     * group list and wechat add listeners are also wired here.
     */
    private void initBottomViews() {
        // 加载底部内容
        LayoutInflater.from(this).inflate(R.layout.mall_goods_detail_bottom_layout, bottomContentLayout);

        unreadCountView = (TextView) findViewById(R.id.tv_message_count);
        buyView = (TextView) findViewById(R.id.category_course_detail_buy_view);
        upgradeView = (TextView) findViewById(R.id.category_course_detail_upgrade_view);
        buyParentView = findViewById(R.id.parent_view_buy);
        pinTuanParentView = findViewById(R.id.parent_view_pin_tuan);
        pinTuanBuyParentView = findViewById(R.id.parent_view_pin_tuan_buy);
        pinTuanNormalBuyParentView = findViewById(R.id.parent_view_pin_tuan_normal_buy);
        pinTuanNormalPriceView = (PriceView) findViewById(R.id.price_view_pintuan_normal);
        pinTuanPriceView = (PriceView) findViewById(R.id.price_view_pin_tuan);
        normalBuyText = (TextView) findViewById(R.id.text_buy_normal);
        pinTuanBuyText = (TextView) findViewById(R.id.text_buy_pin_tuan);

        bottomPriceView = findViewById(R.id.bottom_price_view);
        bottomRealPriceView = (PriceView) findViewById(R.id.bottom_course_detail_real_price);
        bottomOldPriceView = (TextView) findViewById(R.id.bottom_course_detail_old_price);
        bottomLimitNumView = (TextView) findViewById(R.id.bottom_course_detail_limit_num);

        buyView.setOnClickListener(this);
        upgradeView.setOnClickListener(this);
        pinTuanBuyParentView.setOnClickListener(this);
        pinTuanNormalBuyParentView.setOnClickListener(this);

        View tvConsult = findViewById(R.id.tv_consult);
        // throttleFirst lets one consult tap through per second and drops the rest, so quick
        // repeated taps do not open several sessions.
        RxView.clicks(tvConsult).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (goodsDetail == null) {
                    return;
                }
                StatAgent.onConsultCourse(GoodsDetailActivity.this, "详情页", "课程咨询", goodsDetail.id, goodsDetail.name, goodsDetail.getCourseTypeDesc());
                // Appends the formatted detail path for goodsId to the app's share base URL.
                String courseShareUrl = ServiceFactory.getAppService().getShareBaseUrl() + getResources().getString(R.string.mall_category_share_url, goodsId);
                // The source label joins the referral page and seat with a slash; for example,
                // both extras missing gives "null/null".
                ServiceFactory.getAppService().startConsult(tvConsult, GoodsDetailActivity.this, (belongPage + "/" + belongSeat), goodsDetail.name,
                        goodsDetail.secondCategory, goodsDetail.name,
                        courseShareUrl,
                        goodsDetail.goodsPic,
                        getPriceText());
            }
        });

        // 配置拼团成功View
        groupPurchaseView = (GoodsGroupPurchaseInfoView) findViewById(R.id.group_purchase_view);
        groupPurchaseView.setViewEventListener(new GoodsGroupPurchaseInfoView.ViewEventListener() {
            @Override
            public void onPurchaseItemClick(GroupPurchaseInfo purchaseInfo) {
                // Makes sure the spec window exists before buyPinTuanById may need it. A null item
                // falls back to group id 0, which starts a new group.
                if (pinTuanSpecialWindow == null) {
                    pinTuanSpecialWindow = getPinTuanSpecialWindow();
                }

                long tuanId = 0;
                if (purchaseInfo != null) {
                    tuanId = purchaseInfo.getId();
                }
                buyPinTuanById(tuanId);
            }

            // A history entry always starts a new group, with group id 0.
            @Override
            public void onHistoryItemClick(GroupPurchaseInfo purchaseInfo) {
                buyPinTuanById(0);
            }
        });

        wechatConsultView = findViewById(R.id.wechat_consult);
        wechatSaleLayout = (WeChatSaleSimpleLayout) findViewById(R.id.wechat_sale_layout);
        wechatSaleLayout.setWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onWechatAddClick(View view, ISaleBean data) {
                // With a cached sale bean the page opens at once. Otherwise a non-bind request
                // with order id 0 is sent; its result is cached by onSaleLoaded, so the next tap
                // opens the page.
                if (wechatSaleBean != null) {
                    openWechatSalePage(wechatSaleBean);
                } else {
                    requestWechatSale(false, 0);
                }
            }
        });
    }
}
