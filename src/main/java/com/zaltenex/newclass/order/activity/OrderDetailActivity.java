/*
 * Shows one purchase order, reached either through the /orderDetail route with its login
 * interceptor or through an explicit intent, both carrying the order id in extra_order_id.
 * onCreate reads the id and closes the screen when it is not positive. Otherwise it starts two
 * loads: an order presenter whose result arrives in showOrderDetail, and a paged delivery
 * presenter whose first page arrives in showRefreshData. showOrderDetail stores the order in a
 * field that the consult button, refreshAddress and the address-change callback read, then lays
 * the screen out for a canceled, unpaid or paid order. Cancelling and changing the address go back
 * through the same order presenter, and their success callbacks update the views and post EventBus
 * messages.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderDetail;
import com.velrono.data.server.entity.OrderPintuanInfo;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.velrono.data.server.entity.UserOrderBean;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryPageDataPresenter;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
import com.zaltenex.newclass.order.presenter.OrderDetailContract;
import com.zaltenex.newclass.order.presenter.OrderDetailPresenter;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderLogisticsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情页
 */
@RouterUri(
        path = "/orderDetail",
        interceptors = LoginInterceptor.class
)
public class OrderDetailActivity
        extends OrderBaseActivity
        implements OrderDetailContract.View, IGetPageDataMvpView<UserBuyDelivery> {

    /**
     * Status label, set to 已取消, 待付款 or 已付款 by showOrderDetail and to 已取消 again by
     * onCancelOrderSuccess.
     */
    private TextView statusText;
    /**
     * Shows the amount still owed on unpaid orders; it is set to GONE for canceled orders and to
     * INVISIBLE for paid ones, so only the paid layout keeps its space.
     */
    private TextView balanceText;

    /**
     * 课程信息
     */
    private OrderGoodsInfoLayout goodsInfoLayout;
    private TextView orderNoText;
    private TextView confirmTimeText;

    /**
     * 账单信息
     */
    private OrderPriceInfoLayout priceInfoLayout;

    /**
     * 收货地址
     */
    private OrderContactsLayout contactsLayout;

    /**
     * 物流信息
     */
    private OrderLogisticsInfoLayout logisticsInfoLayout;

    /**
     * 拼团信息
     */
    private View pintuanInfoView;
    private TextView pintuanStateText;
    private TextView pintuanDetailText;

    /**
     * 客服按钮
     */
    private TextView consultText;

    /**
     * Created only when the intent carries a positive id; it loads, cancels and re-addresses the
     * order and answers through the OrderDetailContract.View callbacks below.
     */
    private OrderDetailPresenter orderPresenter;
    private BaseGetPageDataPresenter deliveryPresenter;
    /**
     * Read from extra_order_id with 0 as the default, so a missing extra is handled the same way
     * as an invalid id.
     */
    private long orderId;
    /**
     * Null until showOrderDetail runs; the consult click, refreshAddress and
     * onUpdateOrderAddressSuccess each check it before use.
     */
    private OrderDetail orderDetail;
    private UserAddressDetailBean addressDetail;

    /**
     * Goes through the router path, so the login interceptor declared on the class applies;
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an Activity.
     */
    public static void openOrderDetail(Context context, long orderId) {
        DefaultUriRequest request = new DefaultUriRequest(
                context,
                "/orderDetail");

        request.putExtra("extra_order_id", orderId).setIntentFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    /**
     * The presenter is built in onCreate, so nothing passed here is stored.
     */
    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one refreshAddress passes to UserAddressManListActivity.start;
        // other codes, non-OK results and results without data leave the order's address
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            // Kept in a field because onUpdateOrderAddressSuccess copies it into orderDetail.address once
            // the server call returns.
            addressDetail = (UserAddressDetailBean) data
                    .getSerializableExtra("extra_address_detail");
            // 选择地址后修改订单地址
            orderPresenter.updateOrderAddress(ServiceFactory.getAccountService().getToken(), orderId, addressDetail.id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_detail);

        // 初始化控件
        statusText = findViewById(R.id.tv_pay_status);
        balanceText = findViewById(R.id.tv_pay_balance);

        goodsInfoLayout = findViewById(R.id.order_goods_info_layout);

        orderNoText = findViewById(R.id.tv_order_no);
        confirmTimeText = findViewById(R.id.tv_order_confirm_time);
        priceInfoLayout = findViewById(R.id.order_price_info_layout);
        contactsLayout = findViewById(R.id.order_contacts_layout);
        logisticsInfoLayout = findViewById(R.id.order_logistics_info_layout);
        // The group-buy section starts hidden and only the paid branch of showOrderDetail makes it
        // visible.
        pintuanInfoView = findViewById(R.id.pintuan_info);
        pintuanStateText = findViewById(R.id.tv_pintuan_state);
        pintuanDetailText = findViewById(R.id.tv_show_pintuan_detail);

        // 客服按钮
        consultText = findViewById(R.id.order_consult_text);
        // Until the order has loaded there is nothing to describe, so a tap is only recorded for
        // analytics.
        consultText.setOnClickListener(v -> {
            if (orderDetail == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            IAppService appService = ServiceFactory.getAppService();
            // The screen title fills both the product name and the product description; the money
            // text comes from buildMoneyText and the order message carries the order code.
            String productName = getTitle().toString();
            String moneyDesc = buildMoneyText(orderDetail);
            String productDesc = getTitle().toString();
            String orderMsg = "订单编号：" + orderDetail.buyOrderCode;
            appService.startConsult(v, this, productName, productDesc,
                    orderDetail.name, null, null, moneyDesc, orderMsg);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 拼团信息隐藏掉
        pintuanInfoView.setVisibility(View.GONE);

        // 默认隐藏收货地址
        contactsLayout.hideArrow();
        // The contact section stays hidden until refreshAddress decides from the loaded order
        // whether to show it.
        contactsLayout.setVisibility(View.GONE);

        // 从intent获取订单id
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        // Both loads start together and report back independently: the detail goes to
        // showOrderDetail, and the first delivery page goes to showRefreshData. showRefreshData
        // needs only orderId, so their arrival order does not affect the logistics section.
        if (orderId > 0) {
            orderPresenter = new OrderDetailPresenter(DataApiFactory.getInstance().getServerApi(), this);
            orderPresenter.loadOrderDetail(ServiceFactory.getAccountService().getToken(), orderId);
            deliveryPresenter = new GetDeliveryPageDataPresenter<>(orderId);
            deliveryPresenter.onAttach(this);
            deliveryPresenter.getFirstPageData();
        } else {
            // A missing or non-positive id closes the screen without creating any presenter.
            finish();
        }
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
        // Becomes false as soon as finish() has been called, including the invalid-id exit in
        // onCreate.
        return !isFinishing();
    }

    @Override
    public void onLoadOrderDetailFailed(Throwable e) {
        // No retry is made; the error is logged and its message shown as a toast.
        YLog.error(this, e);
        ToastUtil.showDefaultMessage(this, e.getMessage());
    }

    @Override
    public void onCancelOrderSuccess() {
        // Applies the same view changes as the canceled branch of showOrderDetail rather than
        // reloading the order.
        priceInfoLayout.getPayBtn().setVisibility(View.GONE); // 隐藏立即支付按钮
        priceInfoLayout.getCancelBtn().setVisibility(View.GONE);
        statusText.setText("已取消");
        balanceText.setVisibility(View.GONE);

        // 通知刷新待付款订单数
        EventBus.getDefault().post(LogicMessage.create(LogicType.ON_REFRESH_UNPAY_ORDER_COUNT));
        // ON_REFRESH_UNPAY_ORDER_COUNT is posted before the toast, once the cancel has succeeded.
        ToastUtil.showDefaultMessage(this, "订单已取消");
    }

    @Override
    public void onCancelOrderFailed(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showDefaultMessage(this, e.getMessage());
    }

    @Override
    public void onUpdateOrderAddressSuccess() {
        // Copies four fields of the chosen address (address, addressDetail, name, email) into the
        // order, creating the address object when the order had none. refreshAddress can then
        // redraw from local data without another load.
        if (addressDetail != null && orderDetail != null) {
            if (orderDetail.address == null) {
                orderDetail.address = new OrderDetail.AddressBean();
            }
            orderDetail.address.address = addressDetail.address;
            orderDetail.address.addressDetail = addressDetail.addressDetail;
            orderDetail.address.name = addressDetail.name;
            orderDetail.address.email = addressDetail.email;
            refreshAddress(orderDetail.address);
            // Receivers get the order id and the new recipient name.
            LogicMessage logicMessage = LogicMessage.create(LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS);
            logicMessage.put("orderId", orderId);
            logicMessage.put("address_name", addressDetail.name);
            EventBus.getDefault().post(logicMessage);

        }
        // This toast also appears when either field is null and nothing was copied.
        ToastUtil.showDefaultMessage(this, "修改地址成功");
    }

    @Override
    public void onUpdateOrderAddressFailed(Throwable e) {
        YLog.error(this, e);
        ToastUtil.showDefaultMessage(this, e.getMessage());
    }

    /**
     * Builds an explicit intent that does not pass through the router, so the route's interceptor
     * is not involved; the extra key matches the one onCreate reads.
     */
    public static Intent createIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        return intent;
    }

    /** 构造订单总额文本 */
    private String buildMoneyText(@NonNull OrderDetail orderDetail) {
        /** 总额状态 */
        StringBuilder moneyBuilder = new StringBuilder()
                .append("¥").append(orderDetail.money)
                .append(" ");
        // Canceled is checked before unpaid, so an order that reports both reads 已取消. An unpaid
        // order yields ¥, the money value, a space and 待付款.
        if (orderDetail.isCancel()) {
            moneyBuilder.append("已取消");
        } else if (orderDetail.isUnPay()) {
            moneyBuilder.append("待付款");
        } else {
            moneyBuilder.append("已付款");
        }
        return moneyBuilder.toString();
    }

    /**
     * Chooses one of three layouts, in the order canceled, unpaid, otherwise paid. The deliver
     * tip, contacts, goods, order number, time and prices are then filled in for every order.
     */
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;

        // 订单已取消
        if (orderDetail.isCancel()) {
            priceInfoLayout.getPayBtn().setVisibility(View.GONE); // 隐藏立即支付按钮
            priceInfoLayout.getCancelBtn().setVisibility(View.GONE);
            statusText.setText("已取消");

            balanceText.setVisibility(View.GONE);
        } else if (orderDetail.isUnPay()) {
            statusText.setText("待付款");
            // 未付
            double combinedMoney = orderDetail.money - orderDetail.payed;

            // combinedMoney is the outstanding balance; money 300 with payed 100 gives 200. The
            // pay listener captures it, so PayActivity receives the amount shown here.
            balanceText.setText("需要支付 " +
                    StringUtils.floorDoubleToString(combinedMoney) +
                    "元");
            priceInfoLayout.getPayBtn().setVisibility(View.VISIBLE);
            priceInfoLayout.getPayBtn().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    StatAgent.onEvent(getApplicationContext(),"My_MyOrderList_OrderDetail_clickPayment");
                    // A group-buy order can be paid only while its activity info exists and is
                    // valid; otherwise the tap only shows 活动已结束. An order without group-buy info
                    // goes straight to PayActivity.
                    if (orderDetail.getOrderPintuanInfo() != null) { // 拼团订单
                        if (orderDetail.getOrderPintuanInfo().getActivityInfo() != null
                                && orderDetail.getOrderPintuanInfo().getActivityInfo().isValid()) { // 活动正常
                            PayActivity.startPay(
                                    v.getContext(),
                                    orderDetail.id,
                                    orderDetail.buyOrderCode,
                                    combinedMoney);
                        } else { // 活动已结束
                            ToastUtil.showDefaultMessage(v.getContext(), "活动已结束");
                        }
                    } else { // 其他订单类型
                        PayActivity.startPay(v.getContext(),
                                orderDetail.id,
                                orderDetail.buyOrderCode,
                                combinedMoney);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 已付款金额为0才可以取消订单
            if (orderDetail.payed == 0) {
                // The cancel button is shown only when payed is exactly 0. Any partial payment,
                // for example 0.01, leaves the button untouched here.
                priceInfoLayout.getCancelBtn().setVisibility(View.VISIBLE);
                priceInfoLayout.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(getApplicationContext(),"My_MyOrderList_OrderDetail_clickCancelOrder");
                        // Cancellation waits for the right button of the dialog; the left button
                        // gets a null listener. The request goes through orderPresenter and ends
                        // in onCancelOrderSuccess or onCancelOrderFailed.
                        new CommonDialog.Builder(OrderDetailActivity.this)
                                .setMessage("确定取消订单吗？")
                                .setLeftButton("暂不取消", null)
                                .setRightButton("确定取消", new CommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog, int witch) {
                                        orderPresenter.cancelOrder(ServiceFactory.getAccountService().getToken(),
                                                orderDetail.id);
                                    }
                                })
                                .show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            priceInfoLayout.setActualPay(orderDetail.payed, false);
            priceInfoLayout.setStudyCard(orderDetail.studyCardPayed);
            // setNeedPay gets the same money minus payed difference that combinedMoney holds.
            priceInfoLayout.setNeedPay(orderDetail.money - orderDetail.payed);
        } else {
            // 已支付
            statusText.setText("已付款");

            balanceText.setVisibility(View.INVISIBLE);

            // The invoice button is configured only when invoice info exists and the invoiceable
            // amount is at least 10; an amount of 9.5 leaves the button untouched.
            double invoiceMoney = orderDetail.getInvoiceMoney();
            if (orderDetail.invoiceInfo != null && invoiceMoney >= 10) {
                priceInfoLayout.getInvoiceBtn().setVisibility(View.VISIBLE);
                // Starts from the black style; states 50 and 100 switch to grey below.
                priceInfoLayout.getInvoiceBtn().setTextColor(0xff333333);
                priceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_border_black);
                UserOrderBean.OrderInvoiceInfo invoiceInfo = orderDetail.invoiceInfo;
                // 按发票状态设置发票按钮
                switch (invoiceInfo.invoiceState) {
                    // A state missing from this switch keeps the button visible with the text the
                    // layout gave it. State 600 hides the button and shows only the state message.
                    case 0:
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case 50:
                    case 100:
                        priceInfoLayout.getInvoiceBtn().setText(orderDetail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setTextColor(0xff999999);
                        priceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_cancel_order);
                        break;
                    case 150:
                        priceInfoLayout.setInvoiceState(invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case 200:
                        priceInfoLayout.getInvoiceBtn().setText(orderDetail.invoiceInfo.getStateMsg());
                        break;
                    case 300:
                    case 400:
                    case 500:
                        priceInfoLayout.setInvoiceState(orderDetail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case 600:
                        priceInfoLayout.setInvoiceState(invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setVisibility(View.GONE);
                        break;
                }
                // The state is read again at tap time. States 50 and 100 open the receipt detail
                // with false, and 200 opens it with true. The states labelled 申请发票 (0, 150, 300,
                // 400, 500) open MakeReceiptActivity with invoiceMoney in two argument positions.
                // Any other state only records the tap.
                priceInfoLayout.getInvoiceBtn().setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        switch (orderDetail.invoiceInfo.invoiceState) {
                            case 50:
                            case 100:
                                ReceiptDetailActivity.start(v.getContext(),
                                        orderDetail.id,
                                        false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                break;
                            case 200:
                                ReceiptDetailActivity.start(v.getContext(),
                                        orderDetail.id,
                                        true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                break;
                            case 0:
                            case 150:
                            case 300:
                            case 400:
                            case 500:
                                StatAgent.onEvent(getApplicationContext(),"My_MyOrderList_OrderDetail_clickInvoiceApplication");
                                MakeReceiptActivity.start(v.getContext(),
                                        orderDetail.id,
                                        orderDetail.money,
                                        invoiceMoney,
                                        orderDetail.studyCardPayed,
                                        invoiceMoney);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                break;
                            default:
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                break;
                        }
                    }
                });
            }

            // Only order states 190 and 200 show the button that opens the home course tab.
            if (orderDetail.state == 190 || orderDetail.state == 200) {
                priceInfoLayout.getStudyBtn().setVisibility(View.VISIBLE);
                priceInfoLayout.getStudyBtn().setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        AppRouter.openHomeCourseTab(v.getContext(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            priceInfoLayout.setActualPay(orderDetail.payed, true);

            // The link URL is the order_pintuan_url string formatted with the group id.
            OrderPintuanInfo orderPintuanInfo = orderDetail.getOrderPintuanInfo();
            if (orderPintuanInfo != null) {
                pintuanInfoView.setVisibility(View.VISIBLE);
                pintuanStateText.setText(orderPintuanInfo.getMsg());
                pintuanDetailText.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(v.getContext(),"MyOrderList_OrderDetail_clickCheckGroup");
                        String url = getString(R.string.order_pintuan_url, orderPintuanInfo.getId());
                        AppRouter.openBrowse(v.getContext(), url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        // A canceled order leaves the deliver-time area as the layout set it. Other orders show
        // the tip only when delivery is needed and the tip text is non-empty.
        if (!orderDetail.isCancel()) { // 已取消的订单不处理配送时间提示
            String deliverTimeTips = orderDetail.getDeliverTips();
            if (orderDetail.isNeedtoDeliver() && !TextUtils.isEmpty(deliverTimeTips)) {
                goodsInfoLayout.setDeliverTimeTips(deliverTimeTips);
            } else {
                goodsInfoLayout.hideDeliverTime();
            }
        }

        // 处理联系人
        refreshAddress(orderDetail.address);

        // 商品信息
        goodsInfoLayout.setGoodsName(orderDetail.name);
        goodsInfoLayout.setGiftList(orderDetail.giftList);

        List<OrderDetail.BuyOrderDetailListBean> buyOrderDetailList = orderDetail.buyOrderDetailList;
        // At most three non-empty aliases are collected in list order; aliases A, empty, B, C, D
        // give A, B, C. With a null or empty list setTags is not called.
        if (buyOrderDetailList != null && buyOrderDetailList.size() > 0) {
            List<String> tags = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < orderDetail.buyOrderDetailList.size() && count < 3; i++) {
                OrderDetail.BuyOrderDetailListBean bean = orderDetail.buyOrderDetailList.get(i);
                if (!TextUtils.isEmpty(bean.alias)) {
                    tags.add(bean.alias);
                    count++;
                }
            }
            goodsInfoLayout.setTags(tags);
        }

        // 订单信息
        orderNoText.setText(getString(R.string.order_order_no, orderDetail.buyOrderCode));
        // createDate goes to Date(long) as milliseconds since the epoch and is formatted in the
        // device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        confirmTimeText.setText(getString(R.string.order_confirm_time,
                sdf.format(new Date(orderDetail.createDate))));

        // 账单信息
        priceInfoLayout.setOriginalPrice(orderDetail.oriMoney);
        priceInfoLayout.setDiscount(orderDetail.discMoney);
    }

    /**
     * 更新收货地址信息
     */
    private void refreshAddress(OrderDetail.AddressBean address) {
        // Must run after orderDetail is set. showOrderDetail assigns it first, and
        // onUpdateOrderAddressSuccess checks it before calling.
        if (orderDetail == null) {
            return;
        }
        // True only when the delivery list is non-empty and every entry has status 0. A null or
        // empty list leaves it false, which hides the section or its modify action below.
        boolean isAllNoDeliver = false;
        if (orderDetail.isNeedtoDeliver()) {
            // 统计未发货的数量
            if (orderDetail.deliveryList != null && orderDetail.deliveryList.size() > 0) {
                int noDeliverNum = 0;
                for (int i = 0; i < orderDetail.deliveryList.size(); i++) {
                    if (orderDetail.deliveryList.get(i).status == 0) {
                        noDeliverNum++;
                    }
                }
                isAllNoDeliver = noDeliverNum == orderDetail.deliveryList.size();
                Log.e("TAG", "OrderDetailActivity handleAddress isAllNoDeliver:" + isAllNoDeliver + " noDeliverCount=" + noDeliverNum);
            }

            // The modify action opens the address list with request code 1, and its result comes
            // back through onActivityResult.
            contactsLayout.getModify().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    UserAddressManListActivity.start(OrderDetailActivity.this, 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // For a missing or invalid address, the section appears in the empty state from
            // updateAddressState(false). It appears only for orders that are neither unpaid nor
            // canceled and have nothing delivered yet.
            if (orderDetail.isInvalidOrEmptyAddress()) {
                // 非待付款、非取消且全部未发货时显示兜底的更换地址
                if (orderDetail.isUnPay() || orderDetail.isCancel() || !isAllNoDeliver) {
                    contactsLayout.setVisibility(View.GONE);
                } else {
                    contactsLayout.setVisibility(View.VISIBLE);
                    contactsLayout.updateAddressState(false);
                }
            } else {
                // In this branch, with a valid address, the contact is shown; editing stays
                // available only while no delivery has left.
                contactsLayout.setVisibility(View.VISIBLE);
                contactsLayout.setName(address.name);
                contactsLayout.setAddress(address.getFullAddress());
                contactsLayout.setPhone(address.mobile);

                if (isAllNoDeliver) {
                    contactsLayout.updateAddressState(true);
                } else {
                    contactsLayout.hideModify();
                }
            }
        } else {
            // Orders that need no delivery do not show the contact section.
            contactsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshData(List<UserBuyDelivery> data, boolean isLoadAll) {
        // isLoadAll is ignored; a null or empty page hides the logistics section.
        if (data != null && data.size() > 0) {
            // 有数据则显示，无数据隐藏
            logisticsInfoLayout.setVisibility(View.VISIBLE);
            logisticsInfoLayout.bindDeliveries(orderId, data);
        } else {
            logisticsInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * onCreate requests only the first delivery page; this paging callback and the error and empty
     * callbacks below it take no action.
     */
    @Override
    public void showMoreData(List<UserBuyDelivery> data, boolean isLoadAll) {

    }

    @Override
    public void onError(boolean isLoadMore, Throwable e) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onNoMoreData() {

    }
}
