/*
 * Shows the result screen after a course payment. onCreate reads the order extras, attaches the
 * presenter and calls refreshPayResult. That asks the presenter to check the result by order code,
 * or shows a plain success view straight away when there is no code. The presenter answers through
 * onPaySuccess or showError. onPaySuccess then opens a pintuan page, switches to the sale layout
 * when a sale bean is present, or shows the plain message and fires the pay-success report and
 * credit lookup. A failed check opens a dialog whose retry runs refreshPayResult again. Network
 * calls are added to the inherited subscriptions holder.
 */
package com.zaltenex.newclass.order.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.entity.OrderDetail;
import com.velrono.data.server.entity.OrderInfo;
import com.velrono.data.server.integration.IntegrationApi;
import com.velrono.data.server.integration.response.CreditRatioRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.ReceiveCreditToast;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.lorlanex.android.wechatsale.widget.WSPaySuccessLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EnrollSuccessActivity extends OrderBaseActivity implements View.OnClickListener, IEnrollSuccessContract.IEnrollSuccessMvpView {

    private Button startLearnButton;
    private Button downloadTikuButton;
    private TextView successMessageView;
    /**
     * paySuccessLayout and contentLayout are alternate screens; applySaleBean hides contentLayout
     * and shows this one.
     */
    WSPaySuccessLayout paySuccessLayout;
    View contentLayout;


    /**
     * Read from the intent with default 0; a value of 0 skips the credit lookup in showPayResult.
     */
    private double payMoney;
    /**
     * Defaults to 0 when absent. reportPaySuccess skips values of 0 or less, but loadOrderDetail
     * sends it as is.
     */
    private long orderId;
    /**
     * Set from the presenter result in showPayResult; jumpToCourse reads the first buy-order
     * detail from it.
     */
    private OrderInfo orderInfo;
    private String orderCode;
    private String orderName;
    /**
     * Non-null only after applySaleBean, so the add-teacher click is ignored until the sale layout
     * is shown.
     */
    ISaleBean saleBean;
    private IEnrollSuccessContract.IEnrollSuccessMvpPresenter<IEnrollSuccessContract.IEnrollSuccessMvpView> presenter;

    /**
     * Filled from the order's group info in showPayResult; reportWechatSale uses them only when
     * the sale bean's own values are empty.
     */
    private String courseCategory = null;
    private String goodsCategory = null;

    /**
     * Without extras orderCode is null, so refreshPayResult skips the presenter and shows the
     * plain success view.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, EnrollSuccessActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Context ctx, double payMoney, long orderId, String orderCode, String orderName) {
        Intent intent = new Intent(ctx, EnrollSuccessActivity.class);
        intent.putExtra("extra_pay_money", payMoney);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_code", orderCode);
        intent.putExtra("extra_order_name", orderName);
        ctx.startActivity(intent);
    }

    /**
     * Reports the payment once and only logs the outcome; neither success nor error changes the
     * screen.
     */
    private void reportPaySuccess(long orderId) {
        if (orderId > 0) {
            IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
            subscriptions.add(serverApi.reportPaySuccess(ServiceFactory.getAccountService().getToken(), orderId,
                    "terminal_app_android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseRes>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "reportPaySuccess: ", e);
                        }

                        @Override
                        public void onNext(BaseRes res) {
                            YLog.info(this, "reportPaySuccess: " + res.isSuccessful());
                        }
                    }));
        }
    }

    /**
     * Gets the credit ratio and shows the earned credit. For example, money 199.5 with ratio 0.1
     * gives (int) 19.95 = 19, so a toast shows 19 and a credit refresh event is posted. Money 5
     * with ratio 0.1 gives 0, so there is no toast, but the ratio is still saved. A failed
     * response or a ratio of 0 or less saves nothing.
     */
    private void loadCreditRatio(final double money) {
        IntegrationApi integrationApi = DataApiFactory.getInstance().getIntegrationApi();
        subscriptions.add(integrationApi.getCreditRatio().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the subscribing thread, here the main thread, because it
                        // sits below subscribeOn; placed above subscribeOn it would run on an io
                        // thread.
                        ProgressDialogUtil.show(EnrollSuccessActivity.this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreditRatioRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does nothing, so both terminal paths must dismiss the
                        // progress dialog themselves.
                        ProgressDialogUtil.dismiss();
                        YLog.error(this, "get credit radio error!", e);
                    }

                    @Override
                    public void onNext(CreditRatioRes creditRatioRes) {
                        ProgressDialogUtil.dismiss();
                        if (creditRatioRes.isSuccessful()) {
                            double creditRadio = creditRatioRes.data.getRatio();
                            if (creditRadio > 0) {
                                // The cast truncates toward zero, so fractional credit is dropped.
                                int credit = (int) (money * creditRadio);
                                if (credit >= 1) {
                                    ReceiveCreditToast toast = new ReceiveCreditToast(EnrollSuccessActivity.this, "报名成功", credit);
                                    toast.show();
                                    EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_USER_CREDIT));
                                }

                                // Saved whenever the ratio is positive, even when the credit
                                // rounds down to 0.
                                ServiceFactory.getPrefService().putDouble(getApplicationContext(),
                                        "key_credit_ratio", creditRadio);
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_enroll_success);
        paySuccessLayout = findViewById(R.id.ws_layout);
        // These callbacks only work after the sale layout is shown by applySaleBean.
        paySuccessLayout.setWsPaySuccessLayoutListener(new WSPaySuccessLayout.WSPaySuccessLayoutListener() {
            @Override
            public void onEnrollClick(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View view) {
                showScreenshotDialog();
            }

            @Override
            public void onBackClick(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View view) {
                finish();
            }

            @Override
            public void onAddTeacherClick(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View view) {
                if(saleBean==null) return;
                reportWechatSale();
            }

            @Override
            public void onStartClick(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View view) {
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBeginLearn");
                jumpToCourse(view);
                finish();
            }
        });
        contentLayout = findViewById(R.id.constraint_layout_enroll_success);
        startLearnButton = (Button) findViewById(R.id.start_to_learn_view);
        downloadTikuButton = (Button) findViewById(R.id.btn_download_tiku);
        successMessageView = (TextView) findViewById(R.id.tv_success_message);

        // The buttons and the info group stay hidden until showPayResult picks which view to
        // reveal.
        startLearnButton.setVisibility(View.GONE);
        downloadTikuButton.setVisibility(View.GONE);
        findViewById(R.id.g_pay_success_info).setVisibility(View.GONE);

        startLearnButton.setOnClickListener(this);
        downloadTikuButton.setOnClickListener(this);

        // Missing extras fall back to 0 or null, which the later branches treat as "no order
        // data".
        payMoney = getIntent().getDoubleExtra("extra_pay_money", 0);
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        orderCode = getIntent().getStringExtra("extra_order_code");
        orderName = getIntent().getStringExtra("extra_order_name");

        // The presenter must be attached before refreshPayResult, because its results come back
        // through this view's callbacks; onDestroy detaches it.
        presenter = new IEnrollSuccessMvpPresenterImpl<>(
                DataApiFactory.getInstance().getServerApi(),
                DataApiFactory.getInstance().getOtherjApi(),
                DataApiFactory.getInstance().getRetrofitKjApi());
        presenter.onAttach(this);

        refreshPayResult();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * Returns orderName when it is non-empty, otherwise the enroll-success notice string resource.
     */
    public String getServicePhone() {
        String servicePhone = !TextUtils.isEmpty(orderName) ? orderName : getResources().getString(R.string.order_enroll_success_notice_string);
        return servicePhone;
    }

    /**
     * Chooses one of three screens. A null pair or a null order gives the plain message with the
     * start button. An order plus a sale bean gives the sale layout. An order without a sale bean
     * gives the plain message and also triggers the pay-success report and the credit lookup. Only
     * that last branch reports or loads credit.
     */
    private void showPayResult(@Nullable Pair<OrderInfo, ISaleBean> pair) {
        if (pair == null) {
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            successMessageView.setText(getServicePhone());
            startLearnButton.setVisibility(View.VISIBLE);
            return;
        }
        // The categories are taken before branching so reportWechatSale can fall back to them
        // later.
        if (pair.first != null) {
            orderInfo = pair.first;
            if (pair.first.getGroupInfo() != null) {
                   courseCategory = pair.first.getGroupInfo().getCourseTypeDesc();
                if (pair.first.getGroupInfo().getGoodsGroupContentList() != null
                        && pair.first.getGroupInfo().getGoodsGroupContentList().size() > 0) {
                    // Only the first goods group entry is used for goodsCategory.
                    CartGroupInfo.GroupInfoBean.GoodsGroupContentListBean data = pair.first.getGroupInfo().getGoodsGroupContentList().get(0);
                    if (data.getGoods() != null) {
                        goodsCategory = data.getGoods().getGoodsCategoryName();
                    }
                }
            }
        }
        if (pair.first == null) {
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            successMessageView.setText(getServicePhone());
            startLearnButton.setVisibility(View.VISIBLE);
        } else if (pair.second != null) {
            applySaleBean(pair.second);
            // Uses the order name already in the result when present; otherwise loadOrderDetail
            // fetches the name.
            if (pair.first != null && pair.first.orderInfo != null && !TextUtils.isEmpty(pair.first.orderInfo.name)) {
                paySuccessLayout.setEnrollMsg(pair.first.orderInfo.name);
            } else {
                loadOrderDetail();
            }
        } else {
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            successMessageView.setText(getServicePhone());
            startLearnButton.setVisibility(View.VISIBLE);
            if (orderId > 0) {
                reportPaySuccess(orderId);
            }
            if (payMoney > 0) {
                loadCreditRatio(payMoney);
            }
        }
    }

    private void applySaleBean(ISaleBean bean) {
        StatusBarUtils.setStatusBarColor(this,0);
        StatusBarUtils.setDarkStatusBarText(this,false);
        saleBean = bean;
        contentLayout.setVisibility(View.GONE);
        paySuccessLayout.setVisibility(View.VISIBLE);
        paySuccessLayout.setSaleBean(saleBean);
    }

    @Override
    public void onPaySuccess(@NotNull Pair<OrderInfo, ISaleBean> pair) {
        if (pair.first != null && pair.first.getPintuanId() > 0) {
            String pintuanUrl = getString(R.string.order_pintuan_url, pair.first.getPintuanId());
            AppRouter.openBrowse(getApplicationContext(), pintuanUrl);
            finish();
        } else {
            showPayResult(pair);
        }
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_BUY_GOODS));
    }

    @Override
    public void showError(@NotNull Throwable e) {
        showSyncFailedDialog();
        YLog.error(this, "  onPayFailure ", e);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the two content buttons are handled; the sale layout uses its own listener set in
        // onCreate.
        int vid = view.getId();
        if (vid == R.id.start_to_learn_view) {
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBeginLearn");//埋点
            jumpToCourse(view);
            finish();
        } else if (vid == R.id.btn_download_tiku) {
            AppRouter.openTikuAppList(view.getContext());
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the subject for the first bought goods when the order details are known; otherwise it
     * falls back to the home course tab.
     */
    private void jumpToCourse(View view) {

        if (orderInfo != null && orderInfo.orderInfo != null
                && orderInfo.orderInfo.getBuyOrderDetailList() != null
                && orderInfo.orderInfo.getBuyOrderDetailList().size() > 0) {
            OrderDetail.BuyOrderDetailListBean bean = orderInfo.orderInfo.getBuyOrderDetailList().get(0);
            AppRouter.openSubject(view.getContext(), bean.goodsId, orderId, bean.buyType, bean.secondCategory);
            return;
        }
        AppRouter.openHomeCourseTab(view.getContext(), true);
    }

    /**
     * Fetches the order to fill the enroll message. Errors and unsuccessful or empty responses are
     * ignored, so the message stays unset.
     */
    private void loadOrderDetail() {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        subscriptions.add(serverApi.getOrderDetail(ServiceFactory.getAccountService().getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderDetailRes orderDetailRes) {
                        if (!orderDetailRes.isSuccessful()) return;
                        OrderDetail detail = orderDetailRes.data;
                        if (detail == null) return;
                        paySuccessLayout.setEnrollMsg(detail.name);
                    }
                }));
    }

    /**
     * Fills empty categories on the sale bean in place from the order's group info before sharing.
     * They can still be null when that info was missing.
     */
    private void reportWechatSale() {
        if (TextUtils.isEmpty(saleBean.getCourseCategory())) {
            saleBean.setCourseCategory(courseCategory);
        }
        if (TextUtils.isEmpty(saleBean.getGoodsCategory())) {
            saleBean.setGoodsCategory(goodsCategory);
        }
        WechatSaleUtil.shareToWechat(this, "报名成功页", saleBean, orderId);
    }

    /**
     * Built on first use in showScreenshotDialog and reused on later calls.
     */
    private OrderCommonDialog commonDialog;

    private void showScreenshotDialog() {
        if (commonDialog == null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("截图保存二维码页面，\n打开微信扫一扫或者咨询客服");
            // The offsets depend on the literal's 24 characters: 0 to 19 get the fixed colour, and
            // the last four, "咨询客服", become the link. Changing the text requires changing these
            // indices.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF333333), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    //跳转客服
                    EventBus.getDefault().post(new LogicMessage(LogicType.ON_JUMP_KFHELPER));
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFF366DE8);
                    ds.setUnderlineText(true);
                }
            }, 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Passed as spannable content, which OrderCommonDialog pairs with LinkMovementMethod
            // so the ClickableSpan responds to taps.
            commonDialog = new OrderCommonDialog(this, "添加失败？您可以", null, spannableStringBuilder);
        }
        commonDialog.show();
    }

    private void showSyncFailedDialog() {
        // A new dialog is built on each failure. Retry repeats the presenter check; close opens
        // the home course tab and finishes.
        new CommonDialog.Builder(this)
                .setMessage("订单状态同步失败（若多次重试无效，请联系客服）")
                .setPositiveButton("重试", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        EnrollSuccessActivity.this.refreshPayResult();
                    }
                })
                .setNegativeButton("关闭", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        AppRouter.openHomeCourseTab(dialog.getContext(), true);
                        finish();
                    }
                }).show();
    }

    /**
     * The presenter is used only when an order code exists; its answer arrives later through
     * onPaySuccess or showError.
     */
    private void refreshPayResult() {
        if (!TextUtils.isEmpty(orderCode)) {
            presenter.checkPayResult(ServiceFactory.getAccountService().getToken(), orderCode, WechatSaleUtil.getAppType(this));
        } else {
            showPayResult(null);
        }
    }
}
