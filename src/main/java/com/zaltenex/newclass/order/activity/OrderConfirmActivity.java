/*
 * Shows an order confirmation screen and submits the order. onCreate reads the launch extras,
 * creates the presenter and asks it for the cart group. The presenter answers through the view
 * callbacks in this class, which fill the goods, price, address, accessory-package and proxy-sign
 * views. Address picks, coupon picks and accessory toggles feed the shared fields addressId,
 * couponCode and cartIds back into getCartGroupPrice, whose result redraws the prices. Submitting
 * checks the network, the address and the proxy-sign state, then creates a normal, cantuan or
 * pintuan order; a created order opens the pay screen and closes this one.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.entity.CartGroupPrice;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.zaltenex.newclass.address.UserAddressDetailActivity;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.zaltenex.newclass.order.presenter.OrderConfirmContract;
import com.zaltenex.newclass.order.presenter.OrderConfirmPresenter;
import com.zaltenex.newclass.order.widget.BaseProxySignHandleView;
import com.zaltenex.newclass.order.widget.CouponWindow;
import com.zaltenex.newclass.order.widget.OrderAloneProxySignLayout;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPackageLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.order.widget.ProxySignView;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 订单确认页
 */
public class OrderConfirmActivity extends OrderBaseActivity implements OrderConfirmContract.View {
    /**
     * Intent extra keys shared by the three start methods and onCreate. A key a start method
     * leaves out falls back to the default given in onCreate.
     */
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";
    private static final String EXTRA_PINTUAN = "extra_pintuan";
    private static final String EXTRA_CANTUAN_ID = "extra_cantuan_id";
    private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    private static final String EXTRA_FQ_STAGE = "extra_fq_stage";
    private static final String EXTRA_UPGRADECOURSE = "extra_upgrade_course";
    private static final String EXTRA_CANUSECOUPON = "extra_canUseCoupon";
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_SOURCE = "extra_source";

    private static final String EXTRA_KEY_LIVE_REFER_PARAMS = "extra_live_refer_params";

    /**
     * Cart info from the last showCartGroupInfo. It stays null until that first response, and the
     * price-refresh event handler checks for that.
     */
    private CartGroupInfo.CartInfoBean cartInfo;

    private int groupId;
    private String goodsId;
    /**
     * Code of the chosen coupon. It is null until the user picks one in the coupon window, and
     * picking "none" sets it back to null.
     */
    private String couponCode;
    /**
     * Cart ids taken from the cart group response. They are sent with every price request and
     * order creation.
     */
    private String cartIds;
    /**
     * Balance deduction from the last price response. It is only overwritten when that response
     * reports a positive amount.
     */
    private double useBalance;
    /**
     * Id of the chosen delivery address. Zero means none is chosen yet, which both the address
     * click handler and the submit check rely on.
     */
    private long addressId;
    private long roomId;
    private String source;
    /**
     * Click handler for the address area. It is created once, and its null state also marks that
     * the initial address load has not yet been requested.
     */
    View.OnClickListener addressClickListener;
    private CouponWindow couponWindow;
    private boolean pintuan;
    private long cantuanId;
    private int activityId;
    /**
     * Accessory goods offered with the main goods. They are sorted in showCartGroupInfo and
     * checked for unsaved proxy-sign info before submit.
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsPairsList;
    /**
     * Goods that carry proxy sign-up service on their own, shown in aloneProxySignLayout. Submit
     * is blocked while any of them has unsaved proxy-sign info.
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> aloneProxySignGoodsList;
    private boolean submitRetry;//拼团校验失败后确认重试
    /**
     * Pay price from the most recent price update. It is passed to the pay screen once the order
     * is created.
     */
    private double payPrice;
    /**
     * Set once a coupon list response holds at least one usable coupon. After that, price
     * refreshes without a balance deduction show the available-coupon label again.
     */
    private boolean hasAvailableCoupon = false;
    private boolean upgradeCourse; //是否升级订单
    private boolean canUseCoupon;
    private int fqStage; //分期数
    private LiveReferParams liveReferParams; // 直播推荐相关参数


    LoadingDataStatusView loadingLayout;

    View couponGroupLayout;

    /**
     * 商品信息展示视图
     */
    OrderGoodsInfoLayout goodsInfoLayout;

    /**
     * 价格信息展示视图
     */
    OrderPriceInfoLayout priceInfoLayout;

    /**
     * 地址信息展示视图
     */
    OrderContactsLayout contactsLayout;

    TextView couponTextView;
    TextView couponLabelView;
    TextView priceTextView;
    TextView confirmButton;
    TextView addressTipsView;
    View pintuanInfoLayout; //拼团商品的信息展示

    /**
     * 配件包选择视图
     */
    OrderPackageLayout packageLayout;
    OrderAloneProxySignLayout aloneProxySignLayout;

    private OrderConfirmPresenter presenter;


    /**
     * Plain launch with coupon control. Pintuan, cantuan, stage, room and live-refer extras are
     * not set, so onCreate uses its defaults for them (for example fqStage -1 and cantuanId -1).
     */
    public static void start(Context context, int groupId, String goodsId, boolean upgradecourse, boolean canUseCoupon) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_UPGRADECOURSE, upgradecourse);
        intent.putExtra(EXTRA_CANUSECOUPON, canUseCoupon);
        context.startActivity(intent);
    }

    /**
     * 支持分期、直播间参数
     */
    public static void startWithLiveRefer(Context context, int groupId, String goodsId,
                                          boolean upgradecourse, int fqStage, long roomId, String source,
                                          LiveReferParams liveReferParams) {
        // canUseCoupon and the pintuan extras are not put here, so onCreate treats coupons as
        // allowed and the order as non-pintuan.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_UPGRADECOURSE, upgradecourse);
        intent.putExtra(EXTRA_FQ_STAGE, fqStage);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_KEY_LIVE_REFER_PARAMS, liveReferParams);
        context.startActivity(intent);
    }

    public static void startPintuan(Context context, int groupId, String goodsId, int activityId, boolean pintuan, long cantuanId,
                                    int fqStage, long roomId ,String source, LiveReferParams liveReferParams) {
        // upgradeCourse and canUseCoupon are not put here, so they read as false and true. A
        // cantuanId above zero later routes the submit to the cantuan order call.
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_PINTUAN, pintuan);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_CANTUAN_ID, cantuanId);
        intent.putExtra(EXTRA_FQ_STAGE, fqStage);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_KEY_LIVE_REFER_PARAMS, liveReferParams);
        context.startActivity(intent);
    }

    /**
     * 列表中是否有尚未保存代报名信息的代报名商品
     */
    private boolean hasUnsubmittedProxySign(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsList) {
        // Returns true as soon as one non-null proxy-sign service goods has
        // isProxySignMessageSubmit false. A null or empty list, or a list with no such goods,
        // gives false.
        boolean hasSaved = false;
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = goodsList.get(i);
                if (goodsBean != null) {
                    if (goodsBean.isSignProxyServiceGoods()) {
                        if (!goodsBean.isProxySignMessageSubmit) {
                            hasSaved = true;
                            break;
                        }
                    }
                }
            }
        }

        return hasSaved;
    }

    private boolean hasUnsubmittedBuyProxySign(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsList) {
        // Same scan as hasUnsubmittedProxySign, but it only counts proxy-sign goods whose isBuy is
        // true. Accessories the user has not chosen therefore do not block submit.
        boolean hasSubmit = false;
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = goodsList.get(i);
                if (goodsBean != null) {
                    if (goodsBean.isSignProxyServiceGoods() && goodsBean.isBuy()) {
                        if (!goodsBean.isProxySignMessageSubmit) {
                            hasSubmit = true;
                            break;
                        }
                    }
                }
            }
        }

        return hasSubmit;
    }

    /**
     * 更新收货地址信息
     */
    private void updateAddressVisibility(int realNum) {
        // realNum comes from the cart or price response. A positive value shows the address block;
        // zero or less hides it, and the submit check then no longer asks for an address.
        if (realNum > 0) {
            contactsLayout.setVisibility(View.VISIBLE);
            addressTipsView.setVisibility(View.VISIBLE);
            // This runs on every price refresh, but the null guard means the click handler is
            // built and the user's address is requested only on the first visible pass.
            if (addressClickListener == null) {
                addressClickListener = new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // With no address yet, this opens the add-address screen with request code
                        // 2; otherwise it opens the address list with request code 1.
                        // onActivityResult tells the two apart by these codes.
                        if (addressId == 0) {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickAddAddress");
                            UserAddressDetailActivity.launchForResult(OrderConfirmActivity.this, 2);
                        } else {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickEditAddress");
                            UserAddressManListActivity.startForResult(OrderConfirmActivity.this, 1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };
                contactsLayout.setOnClickListener(addressClickListener);
                // The loaded address comes back through showUserAddress, which applies it and
                // triggers a new price request.
                presenter.loadUserAddress(ServiceFactory.getAccountService().getToken());
            }
        } else {
            addressTipsView.setVisibility(View.GONE);
            contactsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPackageView(IPackageViewListener goodsInfo, int packageId) {
        // A finished accessory change can alter the total, so prices are requested again with the
        // current address, coupon and cart ids before the package view is told the result.
        presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds);
        if (goodsInfo != null) {
            goodsInfo.onAddPairToCartSuccess();
        }
    }

    @Override
    public void showPackageError(Throwable error, IPackageViewListener goodsInfo, int packageId) {
        YLog.error(this, "onAddPairToCartFailure", error);
        // Server-side errors carry a message worth showing; any other failure gets a generic retry
        // toast.
        if (error instanceof HqException) {
            ToastUtil.showDefaultMessage(this, error.getMessage());
        } else {
            ToastUtil.showDefaultMessage(this, "添加配件失败，请重试");
        }
        if (goodsInfo != null) {
            goodsInfo.onAddPairToCartFailure();
        }
    }

    @Override
    public void showCartError(Throwable error) {
        YLog.error(this, error);
        if (error instanceof HqException) {
            ToastUtil.showDefaultMessage(this, error.getMessage());
        } else {
            ToastUtil.showDefaultMessage(this, "创建订单失败，请重试");
        }
    }

    @Override
    public void showAddressError(Throwable error) {
        YLog.error(this, error);
        // The error view becomes a retry button that reloads the whole cart group with the
        // original launch parameters.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                //重新请求数据
                OrderConfirmActivity.this.presenter.getCartGroupInfo(ServiceFactory.getAccountService().getToken(),
                        groupId, goodsId, liveReferParams);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadingLayout.showErrorView();
        ToastUtil.showDefaultMessage(this, error.getMessage());
    }

    @Override
    public boolean isActive() {
        // Reports the view as usable until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public void showSubmitError(Throwable error) {
        YLog.error(this, error);
        ToastUtil.showDefaultMessage(this, error.getMessage());
    }

    @Override
    public void setPresenter(OrderConfirmContract.Presenter presenter) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. The two request codes return the
        // address under different extra keys.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                UserAddressDetailBean address = (UserAddressDetailBean) data.getSerializableExtra("extra_address_detail");
                applyAddress(address);
            } else if (requestCode == 2) {
                UserAddressDetailBean address = (UserAddressDetailBean) data.getSerializableExtra("add_user_address_info");
                applyAddress(address);
            }
        }
    }

    /**
     * Shows the address, stores its id and requests prices again with that id. All address sources
     * (address list, new address, initial load) go through here.
     */
    private void applyAddress(UserAddressDetailBean payload) {
        contactsLayout.setPhone(payload.mobile);
        contactsLayout.setName(payload.name);
        contactsLayout.setAddress(payload.getFullAddress());
        addressId = payload.id;
        presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds);
    }

    @Override
    public void showLoadFailure(Throwable error) {
        YLog.error(this, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_confirm);
        goodsInfoLayout = findViewById(R.id.order_goods_info_layout);
        priceInfoLayout = findViewById(R.id.order_price_info_layout);
        contactsLayout = findViewById(R.id.order_contacts_layout);
        couponTextView = findViewById(R.id.tv_coupon);
        couponLabelView = findViewById(R.id.tv_coupon_label);
        priceTextView = findViewById(R.id.tv_price);
        confirmButton = findViewById(R.id.btn_confirm);
        addressTipsView = findViewById(R.id.tv_address_tips);
        pintuanInfoLayout = findViewById(R.id.order_pintuan_info_layout);
        packageLayout = findViewById(R.id.order_goods_package_layout);
        aloneProxySignLayout = findViewById(R.id.order_alone_proxy_sign_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        couponGroupLayout = findViewById(R.id.g_coupon);

        loadingLayout.setVisibility(View.GONE);
        contactsLayout.setVisibility(View.GONE);
        contactsLayout.showAddressInfo();

        // Defaults when an extra is absent: fqStage -1, cantuanId -1, activityId -1, roomId 0,
        // pintuan and upgradeCourse false, and canUseCoupon true.
        fqStage = getIntent().getIntExtra(EXTRA_FQ_STAGE, -1);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        pintuan = getIntent().getBooleanExtra(EXTRA_PINTUAN, false);
        cantuanId = getIntent().getLongExtra(EXTRA_CANTUAN_ID, -1);
        activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        upgradeCourse = getIntent().getBooleanExtra(EXTRA_UPGRADECOURSE, false);
        canUseCoupon = getIntent().getBooleanExtra(EXTRA_CANUSECOUPON, true);
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        liveReferParams = (LiveReferParams) getIntent().getSerializableExtra(EXTRA_KEY_LIVE_REFER_PARAMS);
        // The presenter must exist before the first cart request, because every later callback and
        // click handler uses it.
        presenter = new OrderConfirmPresenter(DataApiFactory.getInstance().getServerApi(), this);
        presenter.getCartGroupInfo(ServiceFactory.getAccountService().getToken(), groupId, goodsId, liveReferParams);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Submit checks run in order, and the first one that fails shows a toast and
                // stops. The order is network, then address when the address block is visible,
                // then unsaved proxy-sign info for standalone goods, then for chosen accessories.
                if (!NetworkUtils.isNetworkConnected(OrderConfirmActivity.this)) {
                    ToastUtil.showDefaultMessage(OrderConfirmActivity.this, "请检查当前网络状态！");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (contactsLayout.getVisibility() == View.VISIBLE && addressId == 0) {
                    ToastUtil.showDefaultMessage(v.getContext(), getString(R.string.order_message_select_address));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (aloneProxySignGoodsList != null && aloneProxySignGoodsList.size() > 0 && hasUnsubmittedProxySign(aloneProxySignGoodsList)) {
                    ToastUtil.showDefaultMessage(v.getContext(), "请保存代报名信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (goodsPairsList != null && goodsPairsList.size() > 0 && hasUnsubmittedBuyProxySign(goodsPairsList)) {
                    ToastUtil.showDefaultMessage(v.getContext(), "请保存代报名信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                StatAgent.onEvent(v.getContext(), "OrderConfirm_clickSubmit");
                // A pintuan order only goes to createPintuanOrder after a failed group check set
                // submitRetry. On the first try, or for non-pintuan orders, cantuanId decides: for
                // example the default -1 leads to the plain createOrder.
                if (pintuan && submitRetry) {
                    getServicePhone();
                } else {
                    if (cantuanId > 0) {
                        presenter.createCantuanOrder(ServiceFactory.getAccountService().getToken(), groupId, cartIds, useBalance, couponCode, addressId, cantuanId, roomId, source, liveReferParams);
                    } else {
                        presenter.createOrder(ServiceFactory.getAccountService().getToken(), groupId, cartIds, useBalance, couponCode, addressId, roomId, source, liveReferParams);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The coupon row is shown only for a non-upgrade, non-pintuan order that allows coupons,
        // the same condition used before fetching coupons. The pintuan info block is shown only
        // for pintuan orders.
        if (!upgradeCourse && canUseCoupon && !pintuan) {
            couponGroupLayout.setVisibility(View.VISIBLE);
            pintuanInfoLayout.setVisibility(View.GONE);
        } else {
            couponGroupLayout.setVisibility(View.GONE);
            if (pintuan) {
                pintuanInfoLayout.setVisibility(View.VISIBLE);
            } else {
                pintuanInfoLayout.setVisibility(View.GONE);
            }
        }
        // The registration enables onEventMainThread and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Despite its name, this creates a pintuan order with the current goods, cart, coupon, balance
     * and address state. It is called on submit retry and from the group-full dialog.
     */
    private void getServicePhone() {
        if (presenter != null) {
            presenter.createPintuanOrder(ServiceFactory.getAccountService().getToken(), goodsId, groupId, activityId, cartIds, useBalance, couponCode, addressId, roomId, source, liveReferParams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers posted LogicMessage events to this method on the main thread. Only the
     * top-price refresh type is handled, and it re-reads the unit price from the cached cart info.
     */
    public void onEventMainThread(LogicMessage msg) {
        if (msg.type == LogicType.REFRESH_ORDER_CONFIRM_TOP_PRICE) { //更新商品详情信息（展示的为单价）
            if (cartInfo != null && goodsInfoLayout != null) {
                goodsInfoLayout.setGoodsPrice(cartInfo.getGoodsPrice());
            }
        }
    }

    @Override
    public void dismissProgress() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void showEmptyState() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void showNetworkError(Throwable error) {
        YLog.error(this, error);
        if (presenter != null) {
            // The address request failed, so prices are requested with address id 0, meaning
            // without an address, keeping the current coupon and cart ids.
            presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), 0, couponCode, cartIds);
        }
    }

    @Override
    public void showUserAddress(UserAddressDetailBean address) {
        applyAddress(address);
    }

    @Override
    public void hidePackageView(IPackageViewListener goodsInfo, int packageId) {
        // An add-apply change succeeded. Prices are refreshed first, then the package view gets
        // its add-apply success callback.
        presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds);
        if (goodsInfo != null) {
            goodsInfo.onAddApplyToCartSuccess();
        }
    }

    @Override
    public void showPackageRetryError(Throwable error, IPackageViewListener goodsInfo, int packageId) {
        YLog.error(this, "onAddApplyToCartFailure", error);
        if (error instanceof HqException) {
            ToastUtil.showDefaultMessage(this, error.getMessage());
        } else {
            ToastUtil.showDefaultMessage(this, "添加代报名配件失败，请重试");
        }
        if (goodsInfo != null) {
            goodsInfo.onAddApplyToCartFailure();
        }
    }

    /**
     * Status 1 means a goods group, with its name, tags, gifts and quantity 1. Status 2 means a
     * single book taken from the first cart entry, with its own quantity and a fixed tag. The
     * status-2 branch reads cartList.get(0), so it expects at least one cart entry.
     */
    private OrderGoodsInfoModel buildGoodsInfoModel(CartGroupInfo info) {
        OrderGoodsInfoModel model = new OrderGoodsInfoModel();
        if (info.groupInfo != null) {
            model.setGoodsName(info.groupInfo.name);
            model.setQuantity(1);
            model.setGoodsNames(info.cartInfo.getTags());
            model.setFeatures(info.cartInfo.getGiftList());
            model.setPrice(info.cartInfo.getGoodsPrice());
            model.setStatus(1); // 商品组
        } else {
            CartGroupInfo.CartInfoBean.CartListBean cartListBean = info.cartInfo.cartList.get(0);
            model.setGoodsName(cartListBean.goods.name);
            model.setQuantity(cartListBean.amount);
            List<String> tags = new ArrayList<>(1);
            tags.add("图书");
            model.setGoodsNames(tags);
            model.setFeatures(info.cartInfo.getGiftList());
            model.setPrice(info.cartInfo.getGoodsPrice());
            model.setStatus(2); // 单个图书商品
        }
        return model;
    }

    @Override
    public void showCartGroupInfo(CartGroupInfo model) {
        // The cached cart info is read later by the price-refresh event handler.
        cartInfo = model.cartInfo;
        loadingLayout.setVisibility(View.GONE);
        pintuanInfoLayout.setVisibility(pintuan ? View.VISIBLE : View.GONE);
        OrderGoodsInfoModel goodsInfoModel = buildGoodsInfoModel(model);
        goodsInfoLayout.setInfoModel(goodsInfoModel);
        // A single-book order (status 2) shows the tip that the study card is not supported.
        if (goodsInfoModel.getStatus() == 2) {
            priceInfoLayout.showNotSupportStudyCardTips();
        }
        updatePriceInfo(model.cartInfo.prices, model.freightInfo);
        // cartIds is stored before the address step, because loading the address ends in a price
        // request that sends cartIds.
        cartIds = model.cartInfo.getCartIds();
        updateAddressVisibility(model.realNun);
        aloneProxySignGoodsList = model.cartInfo.getAloneProxySignGoodsList();
        if (aloneProxySignGoodsList != null && aloneProxySignGoodsList.size() > 0) {
            aloneProxySignLayout.setVisibility(View.VISIBLE);
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> cartDetailBeanList = model.cartInfo.getProxySignCartDetailBeanList();
            aloneProxySignLayout.setupPackageGoods(aloneProxySignGoodsList, cartDetailBeanList, null, true);
            // The map goes from goods id to apply data id. Each entry requests that goods'
            // proxy-sign data, which returns through showApplyData or showOrderError.
            LinkedHashMap<Integer, Integer> proxySignHashMap = model.cartInfo.getAloneSignProxyHashmap();
            if (proxySignHashMap != null && proxySignHashMap.size() > 0) {
                for (Integer goodId : proxySignHashMap.keySet()) {
                    Integer applyDataId = proxySignHashMap.get(goodId);
                    presenter.getProxySignData(goodId, applyDataId);
                }
            }
        } else {
            aloneProxySignLayout.setVisibility(View.GONE);
        }
        goodsPairsList = model.cartInfo.getGoodsPairsList();
        if (goodsPairsList != null && goodsPairsList.size() > 0) {
            packageLayout.setVisibility(View.VISIBLE);
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> cartDetailBeanList = model.cartInfo.getProxySignCartDetailBeanList();
            // Collections.sort is stable, so goods are ordered by ascending bSignProxyServiceGoods
            // and keep their original order among equal values. For example, flags 1, 0, 1 become
            // 0, 1, 1.
            Collections.sort(goodsPairsList, new Comparator<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean>() {
                @Override
                public int compare(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o1, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o2) {
                    return Integer.compare(o1.bSignProxyServiceGoods, o2.bSignProxyServiceGoods);
                }
            });
            packageLayout.setupPackageGoods(goodsPairsList, cartDetailBeanList, new BaseProxySignHandleView.OnPackageGoodsCheckListener() {
                @Override
                public void onGoodsChecked(IPackageViewListener goodsInfo, int goodsId, int applyDataId, int groupId, boolean bChecked, boolean bProxySign, boolean bEmptyApplyData) {
                    // Proxy-sign accessories are added through addApplyToCart. Other accessories
                    // go through updatePairGoods, whose sixth argument is true only when the goods
                    // is checked and has no apply data.
                    if (bProxySign) {
                        presenter.addApplyToCart(ServiceFactory.getAccountService().getToken(), goodsId, applyDataId, groupId, goodsInfo);
                    } else {
                        if (bChecked && bEmptyApplyData) {
                            presenter.updatePairGoods(ServiceFactory.getAccountService().getToken(), goodsId, applyDataId, groupId, false, true, goodsInfo);
                        } else {
                            presenter.updatePairGoods(ServiceFactory.getAccountService().getToken(), goodsId, applyDataId, groupId, false, false, goodsInfo);
                        }
                    }
                }
            }, false);
            LinkedHashMap<Integer, Integer> proxySignHashMap = model.cartInfo.getPairsSignProxyHashmap();
            if (proxySignHashMap != null && proxySignHashMap.size() > 0) {
                for (Integer goodId : proxySignHashMap.keySet()) {
                    Integer applyDataId = proxySignHashMap.get(goodId);
                    presenter.getProxySignData(goodId, applyDataId);
                }
            }
        } else {
            packageLayout.setVisibility(View.GONE);
        }
        // Coupons are only fetched under the same rule that shows the coupon row in onCreate. The
        // request uses the cart's pay price and goods ids.
        if (!pintuan && !upgradeCourse && canUseCoupon) { //拼团不展示优惠券功能
            presenter.getAvailableCoupons(ServiceFactory.getAccountService().getToken(), model.cartInfo.prices.payPrice, model.cartInfo.getGoodsIds());
        }
    }

    private void updatePriceInfo(CartGroupInfo.CartInfoBean.PricesBean prices, CartGroupInfo.FreightInfoBean freightInfo) {
        // payPrice is kept so the pay screen gets the last computed amount after order creation.
        payPrice = prices.payPrice;
        double freightPrice = 0;
        if (freightInfo != null) {
            freightPrice = freightInfo.freightMoney;
        }
        priceInfoLayout.setActualPay(prices.payPrice, true);
        priceInfoLayout.setDiscount(prices.savePrice);
        // The original price shown excludes freight. For example, an original price of 120 with 10
        // freight shows 110.
        priceInfoLayout.setOriginalPriceWithLabel("商品原价", prices.getOriginalPrice() - freightPrice);
        if (freightInfo != null) {
            priceInfoLayout.setFreight(prices.totalWeight, freightInfo.freightMoney);
        } else {
            priceInfoLayout.hideFreight();
        }
        // The pay price text is styled with two spans. If the formatted price is 99.50, the text
        // is ¥99.50: index 0 to 1 (the currency sign) gets 15 dp and index 1 to the end gets 23
        // dp.
        SpannableString spanStr = new SpannableString("¥" + StringUtils.formatTwoDecimalsDouble(prices.payPrice));
        spanStr.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new AbsoluteSizeSpan(23, true), 1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        priceTextView.setText(spanStr);
    }

    @Override
    public void showCartGroupPrice(CartGroupPrice model) {
        updatePriceInfo(model.mPricesBean, model.freightInfo);
        updateAddressVisibility(model.realNun);
        // A positive balance deduction is shown in opaque dark gray. Otherwise, if coupons were
        // found earlier, the available-coupon hint is restored.
        if (model.useBalance > 0) {
            useBalance = model.useBalance;
            couponTextView.setTextColor(0xff333333);
            couponTextView.setText("-¥" + model.useBalance);
        } else if (hasAvailableCoupon) {
            couponTextView.setTextColor(ContextCompat.getColor(this, R.color.order_theme_subtitle_text_color));
            couponTextView.setText(R.string.order_available_coupon);
        }
        //刷新图书预计发货时间
        List<CartGroupInfo.BookInfoBean> bookInfoBeanList = model.bookInfo;
        // Books with delivery info get the estimated shipping tip; otherwise the delivery time
        // line is hidden.
        if (bookInfoBeanList != null && bookInfoBeanList.size() > 0) {
            goodsInfoLayout.setDeliverTimeTips(model.getBooksDeliverTips());
        } else {
            goodsInfoLayout.hideDeliverTime();
        }
    }

    @Override
    public void showCreateOrderResult(CreateOrderRes.CreateOrderDataBean payload) {
        // The new order's id and code, the last pay price and the instalment stage go to the pay
        // screen. This screen then finishes so the user cannot submit the same order again.
        PayActivity.startPayWithStage(this, payload.buyOrderId, payload.buyOrderCode, true, payPrice, fqStage);
        finish();
    }


    @Override
    public void showPintuanCheckError(Throwable e, GoodsPintuanCheckInfo errorInfo) {
        String errorMsg;
        // When the check info asks for a plain error tip, only a toast is shown. Otherwise a
        // dialog offers to retry, using the server message for one group kind and a fixed
        // group-full message for all others, including a null info.
        if (errorInfo != null) {
            if (errorInfo.isSholdShowErrorTips()) { //显示错误提示
                ToastUtil.showDefaultMessage(this, errorInfo.getMessage());
                return;
            }
            //开心拼
            if (errorInfo.isKaiXinTuan()) {
                errorMsg = errorInfo.getMessage();
            } else {
                errorMsg = "手慢了，当前团人数已满\n您是否要新开一个团";
            }
        } else {
            errorMsg = "手慢了，当前团人数已满\n您是否要新开一个团";
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(errorMsg);
        dialog.setLeftButtonText("取消");
        dialog.setLeftButtonClickListener((dialog1, which) -> finish());
        dialog.setRightButtonText("确定");
        // Confirming sets submitRetry before the network check. Even when offline, later submit
        // taps go straight to the pintuan order path.
        dialog.setRightButtonClickListener((dialog12, which) -> {
            submitRetry = true;
            if (!NetworkUtils.isNetworkConnected(OrderConfirmActivity.this)) {
                ToastUtil.showDefaultMessage(OrderConfirmActivity.this, "请检查当前网络状态！");
                return;
            }
            getServicePhone();
        });
        dialog.show();
    }

    @Override
    public void showAvailableCoupons(AvailableCouponListRes.AvailableCouponListData data) {
        // With at least one usable coupon, the label becomes clickable. Otherwise it only shows
        // the no-coupon text and gets no click handler.
        if (data.availableCouponList != null && data.availableCouponList.size() > 0) {
            hasAvailableCoupon = true;
            couponTextView.setText(R.string.order_available_coupon);
            couponLabelView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The window is built once, with the lists from the response that set this
                    // listener, and is reused on later clicks.
                    if (couponWindow == null) {
                        couponWindow = new CouponWindow(OrderConfirmActivity.this);
                        couponWindow.setCoupons(data.availableCouponList, data.unavailableCouponList);
                        couponWindow.setOnCouponSelectListener(new CouponWindow.OnCouponSelectListener() {
                            @Override
                            public void onCouponSelected(@Nullable UserCouponBean bean) {
                                String code = bean != null ? bean.code : null;
                                // TextUtils.equals treats two nulls as equal, so reselecting the
                                // same coupon, or "none" twice, skips the price request.
                                if (!TextUtils.equals(code, couponCode)) {
                                    couponCode = code;
                                    presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds);
                                }
                            }
                        });
                    }
                    couponWindow.show(findViewById(R.id.root_view));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            couponTextView.setText(R.string.order_unavailable_coupon);
        }
    }

    /**
     * 已报名商品
     */
    @Override
    public void showApplyData(int goodsId, int packageId, List<ApplyDataBean> payload) {
        // Proxy-sign data for a goods has loaded. It is passed to whichever sign-up layouts are
        // visible.
        updateProxySignViews(goodsId, payload);
    }

    /**
     * 报名商品已经绑定了配件，则对配件里是否开启了代报名业务进行处理
     */
    private void updateProxySignViews(int goodsId, List<ApplyDataBean> payload) {
        // Only visible layouts get the data. A null payload comes from a failed data request. Both
        // layouts share one save listener.
        if (packageLayout != null && packageLayout.getVisibility() == View.VISIBLE) {
            packageLayout.setApplyDataById(goodsId, payload, getProxySignListener());
        }
        if (aloneProxySignLayout != null && aloneProxySignLayout.getVisibility() == View.VISIBLE) {
            aloneProxySignLayout.setApplyDataById(goodsId, payload, getProxySignListener());
        }
    }

    @NonNull
    private ProxySignView.OnSaveProxySignMessageListener getProxySignListener() {
        // The listener is created lazily and reused, so both layouts and repeated data loads share
        // one instance.
        if (proxySignListener == null) {
            proxySignListener = new ProxySignView.OnSaveProxySignMessageListener() {
                @Override
                public void onSubmit(int categoryId, int courseId, int goodsId, String username, String telephone, String email, String price, String province, int provinceId
                        , String city, int cityId, String examdate, int examdateId, boolean isEdit, IPackageViewListener packageViewListener) {
                    presenter.saveProxySignMessage(ServiceFactory.getAccountService().getToken(), categoryId, courseId, goodsId,
                            username, telephone, email, price, province, city,
                            examdate, provinceId, cityId, examdateId, isEdit, packageViewListener);
                }

                @Override
                public void onMissingIds(int goodsId, int categoryId) {
                    // When the sign-up view lacks ids, proxy-sign data is requested again for that
                    // goods; it comes back through showApplyData.
                    if (presenter != null) {
                        presenter.getProxySignData(goodsId, categoryId);
                    }
                }
            };
        }
        return proxySignListener;
    }

    @Override
    public void showOrderError(Throwable error, int goodsId) {
        YLog.error(this, "onGetProxySignDataFailure", error);
        // On failure the views are updated with null data, so the goods' sign-up section still
        // gets a response.
        updateProxySignViews(goodsId, null);
    }

    ProxySignView.OnSaveProxySignMessageListener proxySignListener;

    @Override
    public void showPackageViewWithFlag(IPackageViewListener goodsInfo, int packageId, boolean bProxySign) {
        // A cart detail was deleted. Prices are refreshed, then the package view is told which
        // kind of item was removed.
        presenter.getCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds);
        if (goodsInfo != null) {
            goodsInfo.setOnDelCartDetailSuccess(bProxySign);
        }
    }

    @Override
    public void showPackageErrorWithFlag(Throwable error, IPackageViewListener goodsInfo, int packageId, boolean bDel) {
        YLog.error(this, "onDelCartDetailFailure", error);
        // Server errors show their own message, other failures a generic delete-accessory retry
        // toast. The package view is then told the delete failed, with the same flag.
        if (error instanceof HqException) {
            ToastUtil.showDefaultMessage(this, error.getMessage());
        } else {
            ToastUtil.showDefaultMessage(this, "删除配件失败，请重试");
        }
        if (goodsInfo != null) {
            goodsInfo.setOnDelCartDetailFailure(bDel);
        }
    }
}
