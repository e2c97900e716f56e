/*
 * Renders one add-on package row of an order. bindData fills the title, name, price, study-card
 * notice and switch state from a cart goods bean, and stores that bean as the switch's tag so both
 * switch listeners can read it. User taps report the choice to the inherited checkListener. Any
 * checked-state change, including the programmatic ones from bindData and
 * setOnDelCartDetailFailure, toggles the price, bottom line and inherited proxy-sign view for
 * proxy-sign goods, whose shown price comes from the proxy view's price callback rather than from
 * the bean. initViews must run before initListeners, because the listeners are attached to the
 * switch that initViews looks up.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.velrono.data.server.entity.CartGroupInfo;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.SwitchUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderPackageView extends BaseProxySignHandleView implements IPackageViewListener {

    TextView packageGoodsText;
    TextView packageGoodsNameText;
    TextView noSupportStudyCardText;
    ImageView lineImage;
    TextView goodsWeightText;
    Switch buyPackageSwitch;
    TextView packageGoodsPriceText;
    ImageView bottomLineImage;

    /**
     * Set by bindData; when false, switching off proxy-sign goods also hides the bottom line.
     */
    private boolean isFirstItem;
    private int position;

    public OrderPackageView(Context context) {
        this(context, null);
    }

    public OrderPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initListeners() {
        // A click listener runs only for user taps, not for setChecked calls, so only user choices
        // reach checkListener; the tag check skips a row that was never bound to goods.
        buyPackageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (v instanceof CompoundButton) {
                    CompoundButton button = (CompoundButton) v;
                    // Without a listener the proxy-sign handling below is skipped as well, though
                    // trackViewOnClick still runs.
                    if (checkListener != null) {
                        Object tag = button.getTag();
                        boolean isChecked = button.isChecked();
                        if (tag != null && tag instanceof CartGroupInfo.CartInfoBean.CartListBean.GoodsBean) {
                            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean) tag;
                            boolean isProxySignGoods = goodsBean.isSignProxyServiceGoods();
                            checkListener.onGoodsChecked(OrderPackageView.this, goodsBean.id,
                                    goodsBean.parentGoodsId, goodsBean.cartId, isProxySignGoods, isChecked, goodsBean.isProxySignMessageSubmit);
                            // When switched on, the proxy-sign message is submitted only if the
                            // proxy view reports itself locked; when switched off, the proxy view
                            // is hidden here and is shown again only from onCheckedChanged.
                            if (isProxySignGoods) {
                                if (isChecked) {
                                    if (proxySignView.isLocked()) {
                                        proxySignView.submitProxySignMessage();
                                    }
                                } else {
                                    proxySignView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs for taps and for programmatic setChecked alike, but CompoundButton calls it only
        // when the state really changes, so binding a bean with the same buy state as before
        // leaves visibility as it was.
        buyPackageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = buttonView.getTag();
                if (tag != null && tag instanceof CartGroupInfo.CartInfoBean.CartListBean.GoodsBean) {
                    CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean)tag;
                    if (goodsBean.isSignProxyServiceGoods()) {
                        if (isChecked) {
                            // Handing over the bean's ids before showing the view ties the
                            // proxy-sign form to this goods item.
                            proxySignView.setCourseIds(goodsBean.id, goodsBean.parentGoodsId, goodsBean.cartId);
                            bottomLineImage.setVisibility(VISIBLE);
                            proxySignView.setVisibility(VISIBLE);
                            packageGoodsPriceText.setVisibility(VISIBLE);
                        } else {
                            // The first row keeps its bottom line; INVISIBLE rather than GONE
                            // keeps the space so the row does not shift.
                            if (goodsBean.isSignProxyServiceGoods() && !isFirstItem) {
                                bottomLineImage.setVisibility(INVISIBLE);
                            }
                            packageGoodsPriceText.setVisibility(INVISIBLE);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The proxy view's running total replaces the price text, e.g. a totalPrice of 30.0 is
        // passed to StringUtils.formatPrice; the edit-mode callback does nothing.
        proxySignView.setOnPriceChangeListener(new ProxySignView.OnPriceChangeListener() {
            @Override
            public void onPriceChanged(int checkedCount, int infoSize, double totalPrice) {
                setPackageViewPrice(totalPrice);
            }

            @Override
            public void onEditModeChanged(boolean isEditable) {

            }
        });

    }

    @Override
    protected void initViews() {
        packageGoodsText = findViewById(R.id.tv_package_goods);
        packageGoodsNameText = findViewById(R.id.tv_package_goods_name);
        noSupportStudyCardText = findViewById(R.id.tv_nosupport_study_card);
        lineImage = findViewById(R.id.iv_line);
        goodsWeightText = findViewById(R.id.tv_goods_weight);
        buyPackageSwitch = findViewById(R.id.switch_buy_package);
        packageGoodsPriceText = findViewById(R.id.tv_package_goods_price);
        bottomLineImage = findViewById(R.id.iv_bottom_line);
        // Colors the switch with a fixed color literal and the module's theme primary color.
        SwitchUtil.styleSwitchWithColors(getContext(), buyPackageSwitch, Color.parseColor("#DEDEDE"), getResources().getColor(R.color.order_theme_primary_color));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_widget_package_view;
    }

    /**
     * Turns the switch back on whatever ret is; if it was off, onCheckedChanged re-shows the
     * proxy-sign parts, but onClick does not run, so checkListener is not told.
     */
    @Override
    public void setOnDelCartDetailFailure(boolean ret) {
        buyPackageSwitch.setChecked(true);
    }

    public void setPackageViewPrice(double packagePrice) {
        // Guards against calls made before initViews has looked the views up.
        if (packageGoodsPriceText != null && buyPackageSwitch != null) {
            packageGoodsPriceText.setText(StringUtils.formatPrice(packagePrice));
        }
    }

    /**
     * Position and first-row flag are stored before the null check, so a null bean still updates
     * them while every view keeps its previous content.
     */
    public void bindData(int position, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, boolean isFirstItem, boolean hasShowBottomLine) {
        this.position = position;
        this.isFirstItem = isFirstItem;

        if (goodsBean == null) return;

        this.goodsBean = goodsBean;
        // The tag has to be set before the setChecked calls below, since the checked-change
        // listener reads the bean from it.
        this.buyPackageSwitch.setTag(goodsBean);
        // Plain goods show their bean price at once; proxy-sign goods start with the price hidden
        // until the switch is on and the proxy view reports a total.
        if (!goodsBean.isSignProxyServiceGoods()) {
            packageGoodsPriceText.setVisibility(VISIBLE);
            setPackageViewPrice(goodsBean.price);
        } else {
            packageGoodsPriceText.setVisibility(INVISIBLE);
        }
        if (hasShowBottomLine) {
            bottomLineImage.setVisibility(VISIBLE);
        } else {
            bottomLineImage.setVisibility(INVISIBLE);
        }

        // When this changes the state it goes through onCheckedChanged, so a bought proxy-sign
        // item shows its proxy view, bottom line and price again.
        if (goodsBean.isBuy()) {
            buyPackageSwitch.setChecked(true);
        } else {
            buyPackageSwitch.setChecked(false);
        }

        if (!TextUtils.isEmpty(goodsBean.pairsTitle)) {
            packageGoodsText.setText(goodsBean.pairsTitle);
            packageGoodsText.setVisibility(VISIBLE);
        } else {
            packageGoodsText.setVisibility(GONE);
            // With no title, the name gets a 20dp top margin, converted to pixels.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)packageGoodsNameText.getLayoutParams();
            params.topMargin = DisplayUtils.dip2px(20.0F);
            packageGoodsNameText.setLayoutParams(params);
        }
        packageGoodsNameText.setText(goodsBean.name);

        // Only an isCardBuy of exactly 0 shows the notice; any other value hides it.
        if (goodsBean.isCardBuy == 0) {
            noSupportStudyCardText.setVisibility(VISIBLE);
        } else {
            noSupportStudyCardText.setVisibility(GONE);
        }
    }
}
