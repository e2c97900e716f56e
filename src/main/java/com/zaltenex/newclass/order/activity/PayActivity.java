/*
 * Runs the checkout screen for one order: it loads the order through PayPresenter, shows its
 * amounts, builds the list of offered pay methods, and on the pay button asks the presenter to
 * create a pay order whose app URL is then handed to the matching pay helper (payWithJdPay,
 * doAlipay, payWithWeChat, doFqlPay). The chosen channel lives in payType, set by PayTypeLayout's
 * selection listener and read both on click and in showPayUrl. The Hbyyf channel adds
 * MonthPayPresenter, which walks an authorization chain through the MonthPayMvpView callbacks
 * before a 10-stage pay order is created. Data from showOrderInfo (catgIds, studyCardPayable,
 * payPrice, orderName) feeds later calls, so it must arrive before they run.
 */
package com.zaltenex.newclass.order.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alipay.sdk.app.AuthTask;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderInfo;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.entity.HBMiniProAuthorResult;
import com.velrono.data.server.order.entity.HBMiniProSign;
import com.velrono.data.server.order.entity.HBMonthPayInfo;
import com.velrono.data.server.order.entity.PayMethodInfo;
import com.velrono.data.server.response.PayUrlRes;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.BasePayActivity;
import com.zaltenex.newclass.order.entity.AuthResult;
import com.zaltenex.newclass.order.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.PayMethod;
import com.zaltenex.newclass.order.model.PayModel;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;
import com.zaltenex.newclass.order.presenter.MonthPayContract;
import com.zaltenex.newclass.order.presenter.MonthPayPresenter;
import com.zaltenex.newclass.order.presenter.PayContract;
import com.zaltenex.newclass.order.presenter.PayPresenter;
import com.zaltenex.newclass.order.widget.PayTypeLayout;
import com.lorlanex.android.platform.pay.WXPayReq;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页
 * 支持类型 - 支付宝,微信,京东,学习卡支付等
 */
public class PayActivity extends BasePayActivity implements PayContract.View, MonthPayContract.MonthPayMvpView {
    TitleBar titleBar;
    TextView payedText, noPayText, priceText, goodsNameText;
    RadioGroup payTypeGroup;
    View jdpayTipsView;
    Button payButton;
    PayTypeLayout payTypeLayout;
    Group payGroup;

    private long orderId;
    private String orderCode;

    private double payPrice;
    /**
     * Channel code such as "Zfb", "Jd" or "Hbyyf"; stays null until the user picks a method, which
     * the pay button checks.
     */
    private String payType;
    private PayPresenter payPresenter;

    private MonthPayContract.Presenter monthPayPresenter;

    private String orderName; // 订单名称
    /**
     * Null until showOrderInfo receives a non-null category list; every month-pay presenter call
     * passes it as is.
     */
    private Integer[] catgIds; // 订单品类ids
    private boolean jumpToOrderDetail;

    private boolean monthPayAvailable = false; // 花呗月月付是否可用
    private boolean monthAuthChecked = false; // 花呗月月付授权状态检测
    private boolean studyCardPayable = false;  // 是否可用学习卡支付

    private int fqStage; // 分期购选择的期数

    public PayActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 按 375 宽度的设计稿缩放屏幕密度
        getResources().getDisplayMetrics().density = getResources().getDisplayMetrics().widthPixels / 375.0F;
        // On a 1080 px wide screen the density above becomes 1080 / 375 = 2.88, so 375 dp spans
        // the full width; it is changed before super.onCreate and setContentView so inflated views
        // are measured with it.
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, which startPayWithStage does for any negative
        // stage.
        fqStage = getIntent().getIntExtra("extra_fq_stage", -1);
        setContentView(R.layout.order_activity_pay);

        goodsNameText = findViewById(R.id.tv_goods_name);
        priceText = findViewById(R.id.tv_price);
        payTypeGroup = findViewById(R.id.rg_pay_type);
        payButton = findViewById(R.id.btn_pay);
        titleBar = findViewById(R.id.title_bar);
        jdpayTipsView = findViewById(R.id.jdpay_tips);
        payTypeLayout = findViewById(R.id.pay_type_layout);
        payedText = findViewById(R.id.tv_payed);
        noPayText = findViewById(R.id.tv_nopay);
        payGroup = findViewById(R.id.g_pay);

        jdpayTipsView.setVisibility(View.GONE);
        payTypeLayout.setOnPayTypeSelectedListener(new PayTypeLayout.OnPayTypeSelectedListener() {
            @Override
            public void onAliPaySelected() {
                payType = "Zfb";
                jdpayTipsView.setVisibility(View.GONE);

            }

            @Override
            public void onIxlelorPaySelected() {
                payType = "lepay";
                jdpayTipsView.setVisibility(View.GONE);
            }

            @Override
            public void onHbMonthPaySelected() {
                payType = "Hbyyf";
                jdpayTipsView.setVisibility(View.GONE);
            }

            @Override
            public void onHbfqPaySelected() {
                payType = "HbFq";
                jdpayTipsView.setVisibility(View.GONE);
            }

            @Override
            public void onJdPaySelected() {
                payType = "Jd";
                jdpayTipsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStudyCardPaySelected() {
                payType = "Studycard";
                jdpayTipsView.setVisibility(View.GONE);
            }

            @Override
            public void onWechatPaySelected() {
                payType = "Weixin";
                jdpayTipsView.setVisibility(View.GONE);
            }
        });
        // The second argument is 3 only when a positive stage was passed in, otherwise -1;
        // findPayMethod(3) below yields the HBFQPayMethod, so 3 refers to that method.
        payTypeLayout.setPayTypes(new int[]{2, 1, 3, 4, 5, 6, 7}, fqStage > 0 ? 3 : -1);

        // Reads payType, payPrice and orderId at click time, so values filled in later by
        // showOrderInfo are the ones used.
        payButton.setOnClickListener(v -> {

            // Nothing is selected yet; the click is still tracked before returning.
            if (TextUtils.isEmpty(payType)) {
                ToastUtil.showDefaultMessage(v.getContext(), "请选择支付方式");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            StatAgent.onEvent(v.getContext(), "Order_clickImmediatelyPay");
            if (TextUtils.equals(payType, "Studycard")) {
                StatAgent.onEvent(v.getContext(), "Order_PayXuexika");
                // The study card route skips createPayOrder and opens a URL built from the token,
                // orderId, app version and current time in milliseconds.
                String strUrl1 = getString(R.string.order_study_card_pay_url,
                        ServiceFactory.getAccountService().getToken(), orderId, Utils.getVersionName(getApplicationContext()), System.currentTimeMillis());
                AppRouter.openUrl(v.getContext(), strUrl1);
            } else if (payType == "Hbyyf") {
                // 月月付
                if (!monthAuthChecked) {
                    // 没验证过授权，先验证
                    monthPayPresenter.queryMiniProAuthor(ServiceFactory.getAccountService().getToken(), orderId, catgIds);
                } else {
                    // 已经验证过
                    if (monthPayAvailable) {
                        // Month pay always uses 10 stages and the "month" tag; showMonthPayInfo
                        // makes the same call once the permission check passes.
                        payPresenter.createPayOrder(ServiceFactory.getAccountService().getToken(),
                                orderId,
                                payType,
                                payPrice,
                                OrderConfig.getConfig().getWxAppId(),
                                orderCode,
                                10,
                                "month");
                    } else {
                        // this is the activity here, since a lambda does not rebind it.
                        ToastUtil.showDefaultMessage(this, "支付宝授权失败，无法使用月月付进行支付");
                    }
                }
            } else {
                // Stage count comes from the selected HBFQ info when one exists, otherwise 0; the
                // last argument is null for every channel but month pay.
                payPresenter.createPayOrder(ServiceFactory.getAccountService().getToken(),
                        orderId,
                        payType,
                        payPrice,
                        OrderConfig.getConfig().getWxAppId(),
                        orderCode,
                        payTypeLayout.getSelectedHBFQPayInfo() != null ?
                                payTypeLayout.getSelectedHBFQPayInfo().getStageCount() : 0,
                        null
                );
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // payPrice is only a first value; showOrderInfo replaces it with the unpaid amount.
        // orderId falls back to the field's current value, 0, when the extra is missing.
        payPrice = getIntent().getDoubleExtra("extra_pay_price", 0);
        orderId = getIntent().getLongExtra("extra_order_id", orderId);
        orderCode = getIntent().getStringExtra("extra_order_code");
        jumpToOrderDetail = getIntent().getBooleanExtra("extra_jump_order_detail", false);

        payPresenter = new PayPresenter(
                DataApiFactory.getInstance().getServerApi(),
                this,
                DataApiFactory.getInstance().getRetrofitKjApi(),
                DataApiFactory.getInstance().getOtherjApi());
        // The result arrives in showOrderInfo, which fills the screen and requests the pay URL.
        payPresenter.loadOrderInfo(ServiceFactory.getAccountService().getToken(), orderCode);

        // Leaving via the title bar goes to the order detail first when the launcher asked for it.
        titleBar.setOnLeftClickListener((v, type) -> {
            if (jumpToOrderDetail) {
                OrderDetailActivity.openOrderDetail(v.getContext(), orderId);
            }
            finish();
        });

        // 右上角的入口：多笔付款
        titleBar.setOnRightClickListener((v, type) -> {
            {
                // The cast relies on findPayMethod(3) returning an HBFQPayMethod; null means that
                // method is not in the list, and the stage then stays 0.
                HBFQPayMethod fqPayMethod = (HBFQPayMethod) payTypeLayout.findPayMethod(3);
                int stage = 0;
                if (fqPayMethod != null) {
                    if (fqPayMethod.getSelectedPayInfo() != null) {
                        stage = fqPayMethod.getSelectedPayInfo().getStageCount();
                    }
                }
                // Hands both the stage the screen was opened with and the stage picked now to
                // MultiplePayActivity, then this screen closes.
                MultiplePayActivity.start(v.getContext(), orderId, orderCode, fqStage, stage);
            }
            finish();
        });
        titleBar.setRightVisibility(View.GONE); // 先隐藏 订单信息返回后要是多笔付款，在显示出来
        payGroup.setVisibility(View.GONE); // 先影藏

        // 月月付支付相关
        monthPayPresenter = new MonthPayPresenter();
        // Paired with onDetach in onDestroy so the presenter stops calling back into a destroyed
        // view.
        monthPayPresenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        monthPayPresenter.onDetach();
    }

    @Override
    public void onError(Throwable e) {
        YLog.error(this, "onError: ", e);
    }

    @Override
    public void setPresenter(PayContract.Presenter presenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with jumpToOrderDetail set is consumed; every other key, or back
        // without the flag, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (jumpToOrderDetail) {
                // 关闭支付页面，进入订单详情页面
                OrderDetailActivity.openOrderDetail(this, orderId);
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPaySuccess(String tradeNo) {
        // Keeps the base class handling of the trade number before opening the success screen.
        super.onPaySuccess(tradeNo);
        StatAgent.onEvent(getApplicationContext(), "Count_Pay_success");
        // payPrice here is the unpaid amount once showOrderInfo has run, otherwise the launch
        // extra.
        EnrollSuccessActivity.start(this, payPrice, orderId, orderCode, orderName);
        finish();
    }

    @Override
    public void onPaySuccess() {
        // Presenter-side success path; it skips the base call and the success stat event that the
        // tradeNo variant sends.
        EnrollSuccessActivity.start(this, payPrice, orderId, orderCode, orderName);
        finish();
    }

    @Override
    public void showPermissionNotFound() {
        ToastUtil.showDefaultMessage(this, "获取花呗月月付使用权限失败，请重试");
    }

    @Override
    public void showSignNotFound() {
        showReauthorizeDialog();
    }

    @Override
    public void onOrderInfoFailed(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showDefaultMessage(this, e.getMessage());
    }

    @Override
    public void onPayUrlFailed(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showDefaultMessage(this, e.getMessage());
    }

    @Override
    public void showSignAuthorResult(HBMiniProAuthorResult result) {
        // First step of the month chain: a passed author check goes straight to the permission
        // query with the fixed 10 stages.
        if (result.getResult()) {
            // 验证通过
            monthPayPresenter.queryMonthPayPermission(ServiceFactory.getAccountService().getToken(),
                    orderId, catgIds, payPrice, 10);  // 花呗月月付固定为10期
        } else {
            // 验证不通过
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setMessage(getString(R.string.order_hbyyf_tips1));
            commonDialog.setConfirmText("去授权");
            // Confirming asks for a sign string, which comes back in showSignResult.
            commonDialog.setConfirmClickListener((dialog, which) -> monthPayPresenter.querySign(ServiceFactory.getAccountService().getToken(),
                    orderId, catgIds));
            commonDialog.setCancelText("取消");
            commonDialog.setCancelClickListener((dialog, which) -> dialog.dismiss());
            commonDialog.show();
        }
    }

    @Override
    public void showMonthPayInfo(HBMonthPayInfo hbMonthPayInfo) {
        // Sets monthPayAvailable and creates the pay order in one step, so no second click is
        // needed after a passed check.
        if (hbMonthPayInfo.isResult()) {
            // 月月付验证通过，直接支付
            monthPayAvailable = true;
            payPresenter.createPayOrder(ServiceFactory.getAccountService().getToken(),
                    orderId,
                    payType,
                    payPrice,
                    OrderConfig.getConfig().getWxAppId(),
                    orderCode,
                    10,
                    "month");
        } else {
            ToastUtil.showDefaultMessage(this, "无使用月月付权限或支付金额超过花呗额度");
        }
    }

    @Override
    public void showAuthorFailed() {
        ToastUtil.showDefaultMessage(this, "支付宝授权失败，请重试");
    }

    @Override
    public void showAuthorNotFound() {
        ToastUtil.showDefaultMessage(this, "获取支付宝授权失败，请重试");
    }

    @Override
    public void showProgressDialog() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showSignResult(HBMiniProSign sign) {
        // An empty sign cannot start the SDK auth, so the user is offered to retry the sign
        // request.
        if (TextUtils.isEmpty(sign.getSign())) {
            showReauthorizeDialog();
            return;
        }
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 is a blocking SDK call that waits for the user, so it runs on its own
                // thread rather than the main thread.
                AuthTask authTask = new AuthTask(PayActivity.this);
                Map<String, String> result = authTask.authV2(sign.getSign(), true);
                AuthResult authResult = new AuthResult(result, true);
                // Both the status "9000" and the code "200" must match; the returned auth code is
                // then exchanged through queryAuthorByTicket, whose answer arrives in
                // showAuthorResult.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    monthPayPresenter.queryAuthorByTicket(ServiceFactory.getAccountService().getToken(),
                            catgIds, authResult.getAuthCode());
                } else {
                    // The dialog must be built on the main thread, so the failure case is posted
                    // through a view instead of shown from the worker thread.
                    goodsNameText.post(new Runnable() {
                        @Override
                        public void run() {
                            showReauthorizeDialog();
                        }
                    });
                }
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Shared retry path for an empty sign, a failed SDK auth, a failed ticket check and a missing
     * sign; confirming restarts from querySign.
     */
    private void showReauthorizeDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage(getString(R.string.order_hbyyf_tips2));
        commonDialog.setConfirmText("重新授权");
        commonDialog.setConfirmClickListener((dialog, which) -> monthPayPresenter.querySign(ServiceFactory.getAccountService().getToken(), orderId, catgIds));
        commonDialog.setCancelText("取消");
        commonDialog.setCancelClickListener((dialog, which) -> dialog.dismiss());
        commonDialog.show();
    }

    @Override
    public void showAuthorResult(HBMiniProAuthorResult result) {
        if (result.getResult()) {
            // 验证通过
            monthPayPresenter.queryMonthPayPermission(ServiceFactory.getAccountService().getToken(),
                    orderId, catgIds, payPrice, 10);  // 花呗月月付固定为10期
        } else {
            // 验证不通过
            showReauthorizeDialog();
        }
    }

    @Override
    public void showPayModel(PayModel model) {
        // Server list wins; the local default list is used only when the model has none.
        List<PayMethodInfo> payMethodInfos = null;
        if (model.getPayMethodList() != null) {
            payMethodInfos = model.getPayMethodList(); // 服务器返回来的支付方式
        } else {
            payMethodInfos = getDefaultPayMethodList(); // 本地默认数据
        }
        // Each server entry maps to at most one PayMethod; entries that yield null are dropped, so
        // the shown list can be shorter than the server list.
        List<PayMethod> payMethods = new ArrayList<>(payMethodInfos.size());
        for (int i = 0, n = payMethodInfos.size(); i < n; i++) {
            PayMethodInfo info = payMethodInfos.get(i);
            PayMethod payMethod = null;
            // For "Zfb" the hbType picks the variant: empty gives plain Zfb, "normal" gives HBFQ,
            // "month" gives month pay, and any other value adds nothing.
            if (info.getChId().equals("Zfb")) {
                if (TextUtils.isEmpty(info.getHbType())) {
                    // 普通的支付宝支付
                    if (TextUtils.isEmpty(info.getInfo())) {
                        payMethod = payTypeLayout.getAliPlay();
                    } else {
                        payMethod = payTypeLayout.createAliPayMethod(info.getInfo());
                    }
                } else if (info.getHbType().equals("normal")) {
                    // 花呗分期
                    if (model.getDescRes().isSuccessful()) {
                        // HBFQ is offered only when the description request succeeded; otherwise a
                        // warning is logged and the entry is skipped.
                        payMethod = payTypeLayout.createHBFQPayMethodFromInfo(
                                model.getFreeInterestList(),
                                fqStage,
                                model.getDescRes().getData().getPayInfoList());
                    } else {
                        YLog.warn(this, "onGetHbfqMoneyDescFailure: ", model.getDescRes().getMessage());
                    }
                } else if (info.getHbType().equals("month")) {
                    // 花呗月月付
                    double avgMoney = payPrice / 10.0; // 月月付平均金额
                    String desc;
                    if (model.getPayUnit() != null) {
                        desc = model.getPayUnit().getResult();
                    } else {
                        // Fallback text for a price of 1000: avgMoney is 100, so the arguments are
                        // 100, 900, 9, 100, 9.
                        desc = getString(R.string.order_hbyyf_tips,
                                avgMoney,
                                payPrice - avgMoney,
                                9,
                                avgMoney,
                                9);
                    }
                    payMethod = payTypeLayout.createHBMonthPayMethod(desc);

                }
            } else if (info.getChId().equals("Jd")) {
                // Jd
                if (model.getJdIou().isSuccessful()) {
                    JdIOURes.JdIOUData data = model.getJdIou().getData();
                    // The discount is floored before the int cast, so 9.8 shows as 9.
                    String jdIouDesc = getString(R.string.order_jdiou_activity_description,
                            data.getMaxPeriod(),
                            (int) (Math.floor(data.getDiscount())));
                    payMethod = payTypeLayout.createJDPayMethod(info.getFreeInfo(), jdIouDesc);
                } else {
                    YLog.warn(this, "onGetJdIOUFailure: ", model.getJdIou().getMessage());
                    // When the IOU data failed, the entry is still offered, with the plain info
                    // text and a fixed tip instead of the activity text.
                    payMethod = payTypeLayout.createJDPayMethod(info.getInfo(), getResources().getString(R.string.order_jd_tips));
                }
            } else if (info.getChId().equals("Weixin")) {
                // 微信
                payMethod = payTypeLayout.getWXPay();
            } else if (info.getChId().equals("Studycard")) {
                // 学习卡
                if (studyCardPayable) {
                    // studyCardPayable is set only in showOrderInfo, so this entry appears only if
                    // the order info arrived before this model.
                    payMethod = payTypeLayout.getStudyCardPay();
                }
            } else if (info.getChId().equals("lepay")) {
                payMethod = payTypeLayout.getFQLPay();
            }
            if (payMethod != null) {
                payMethods.add(payMethod);
            }
        }
        // Same preselection rule as in onCreate: 3 when a positive stage came in, otherwise -1.
        payTypeLayout.setPayMethods(payMethods, fqStage > 0 ? 3 : -1);
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        OrderInfo.OrderInfoBean orderInfoBean = orderInfo.orderInfo;
        // State 200 skips the pay screen entirely and opens the success screen with the order's
        // full money, not the unpaid amount.
        if (orderInfoBean.state == 200) {
            EnrollSuccessActivity.start(this, orderInfoBean.money, orderId, orderCode, orderInfoBean.name);
            finish();
            return;
        }

        List<Integer> catgIdList = orderInfo.orderInfo.catgIdList;
        if (catgIdList != null) {
            // Left unchanged (possibly null) when the order has no category list.
            catgIds = catgIdList.toArray(new Integer[catgIdList.size()]);
        }
        // 学习卡支付权限判断
        if (orderInfo.leftBalPayed > 0) {
            // Needs both a positive leftBalPayed and the order's own permission; either missing
            // keeps study card pay off.
            if (orderInfo.orderInfo.canUseStudyCardPay()) {
                // 有余额，且订单允许学习卡支付
                studyCardPayable = true;
            }
        }

        orderName = orderInfo.orderInfo.name;
        goodsNameText.setText(orderName);
        // From here on every pay call uses the unpaid amount rather than the launch extra.
        payPrice = orderInfo.orderInfo.noPayed;
        // Always two decimals: 5 shows as "¥5.00", 1234.5 as "¥1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        priceText.setText("¥" + decimalFormat.format(orderInfo.orderInfo.money));
        noPayText.setText("¥" + decimalFormat.format(orderInfo.orderInfo.noPayed));
        payedText.setText("¥" + decimalFormat.format(orderInfo.orderInfo.payed));
        titleBar.setRightVisibility(orderInfo.isManyPay() ? View.VISIBLE : View.GONE);
        // The paid row shows only once something was paid; the pay URL request that follows runs
        // after the basic info is already on screen.
        payGroup.setVisibility(orderInfo.orderInfo.payed > 0 ? View.VISIBLE : View.GONE);
        // 优先显示基本信息
        payPresenter.requestPayUrl(ServiceFactory.getAccountService().getToken(), orderInfo.orderInfo.noPayed, 6,
                orderCode);
    }

    @Override
    public void showPayUrl(PayUrlRes.PayUrlBean payUrl) {
        // A URL that is empty, lacks the "edu24app" prefix or has a host not matching the current
        // payType is silently ignored.
        String url = payUrl.payUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("edu24app")) {
            return;
        }
        Uri uri = Uri.parse(url);
        String type = uri.getHost();
        // payType is read now, not when the order was created, so a selection changed in between
        // routes the URL to the new channel's check.
        if (TextUtils.equals(payType, "Jd")) {
            if (!TextUtils.equals(type, "jdPay")) {
                return;
            }
            StatAgent.onEvent(getApplicationContext(), "Order_PayJD");

            // This local orderId is the query string value and hides the long field for the rest
            // of this branch.
            String orderId = uri.getQueryParameter("orderId");
            String signData = uri.getQueryParameter("signData");
            String unionMerchantId = TextUtils.isEmpty(payUrl.getMerchant()) ? "YOUR_JD_MERCHANT_ID" : payUrl.getMerchant();

            payWithJdPay(orderId, signData, unionMerchantId);
        } else if (TextUtils.equals(payType, "Zfb")
                || TextUtils.equals(payType, "HbFq")
                || TextUtils.equals(payType, "Hbyyf")) {
            // The three Alipay-based channels share the "aliPay" host and pass the raw query
            // string unchanged.
            if (!TextUtils.equals(type, "aliPay")) {
                return;
            }
            StatAgent.onEvent(getApplicationContext(), "Pay_Alipay");

            doAlipay(uri.getQuery());
        } else if (TextUtils.equals(payType, "Weixin")) {
            if (!TextUtils.equals(type, "wechatPay")) {
                return;
            }
            StatAgent.onEvent(getApplicationContext(), "Pay_Wechat");
            // Every field comes from a query parameter; a missing parameter leaves that field
            // null.
            WXPayReq wxPayReq = new WXPayReq();
            wxPayReq.appid = uri.getQueryParameter("appId");
            wxPayReq.noncestr = uri.getQueryParameter("nonceStr");
            wxPayReq.packageValue = uri.getQueryParameter("package");
            wxPayReq.partnerid = uri.getQueryParameter("partnerId");
            wxPayReq.prepayid = uri.getQueryParameter("prepayId");
            wxPayReq.timestamp = uri.getQueryParameter("timeStamp");
            wxPayReq.sign = uri.getQueryParameter("sign");

            payWithWeChat(wxPayReq);
        } else if (TextUtils.equals(payType, "lepay")) {
            if (!TextUtils.equals(type, "fqlPay")) {
                return;
            }
            // A missing attach parameter ends the flow; malformed JSON is printed and ignored, so
            // no payment starts.
            String attach = uri.getQueryParameter("attach");
            if (TextUtils.isEmpty(attach)) {
                return;
            }
            JSONObject attachObj;
            try {
                attachObj = new JSONObject(attach);
                doFqlPay(attachObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The pay methods offered when the server sends no list: WeChat, Alipay and JD.
     */
    private List<PayMethodInfo> getDefaultPayMethodList() {
        // Only chId and name are set on each entry; order gives Weixin first, then Zfb, then Jd.
        List<PayMethodInfo> list = new ArrayList<>();
        String[][] channels = {{"Weixin", "微信支付"}, {"Zfb", "支付宝支付"}, {"Jd", "京东支付"}};
        for (String[] channel : channels) {
            PayMethodInfo info = new PayMethodInfo();
            info.setChId(channel[0]);
            info.setName(channel[1]);
            list.add(info);
        }
        return list;
    }

    public static void startPay(Context context, long orderId, String orderCode, double payPrice) {
        // No jump to order detail and no stage, so onCreate sees fqStage -1.
        startPayWithDetail(context, orderId, orderCode, false, payPrice);
    }

    public static void startPayWithDetail(Context context, long orderId, String orderCode, boolean jumpToDetail, double payPrice) {
        // Passes -1, which startPayWithStage leaves out of the intent.
        startPayWithStage(context, orderId, orderCode, jumpToDetail, payPrice, -1);
    }

    /**
     * 分期期数为负数时不传递
     */
    public static void startPayWithStage(Context context, long orderId, String orderCode, boolean jumpToDetail, double payPrice, int fqStage) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_code", orderCode);
        intent.putExtra("extra_jump_order_detail", jumpToDetail);
        intent.putExtra("extra_pay_price", payPrice);
        // A stage of 0 is still put in the intent, but onCreate treats it like -1 since only
        // positive stages preselect the method.
        if (fqStage >= 0) {
            intent.putExtra("extra_fq_stage", fqStage);
        }
        context.startActivity(intent);
    }
}
