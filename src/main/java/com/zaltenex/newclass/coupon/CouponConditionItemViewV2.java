/*
 * Draws one exchange-shop item from an IntegrationGoods into a view-binding layout with three
 * alternative sections. For a coupon good (type 2), setData shows the third section if the coupon
 * is third-party. Otherwise it shows the first section, filled with the price, background and
 * intro. Any other type shows the second section with the goods name, and a type 2 good with no
 * coupon leaves the views as they were. CouponItemInfo holds both the copied coupon values and the
 * formatting that turns them into price and description text.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.integration.entity.IntegrationGoods;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.databinding.OrderCouponConditionItemViewV2Binding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 优惠券 UI 显示
 */
public class CouponConditionItemViewV2 extends FrameLayout {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes a child of this FrameLayout;
     * each constructor runs initView before setData can use it.
     */
    OrderCouponConditionItemViewV2Binding binding;

    public CouponConditionItemViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = OrderCouponConditionItemViewV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(IntegrationGoods goodsInfo) {
        CouponItemInfo couponItemInfo = new CouponItemInfo();
        if (goodsInfo.type == 2) { //优惠券商品
            if (goodsInfo.coupon != null) {
                if (goodsInfo.coupon.couponRuleCondition != null) {
                    couponItemInfo.value = goodsInfo.coupon.couponRuleCondition.getValue();
                    couponItemInfo.condValue = goodsInfo.coupon.couponRuleCondition.getCond_value1();
                }

                couponItemInfo.description = goodsInfo.description;
                couponItemInfo.type = goodsInfo.coupon.type;
                // A first generate-define entry with codeType 1 marks a third-party coupon, and a
                // null or empty list falls to the inner-coupon branch.
                if (goodsInfo.coupon.couponGenerateDefineList != null
                        && goodsInfo.coupon.couponGenerateDefineList.size() > 0
                        && goodsInfo.coupon.couponGenerateDefineList.get(0).getCodeType() == 1) {
                    couponItemInfo.thirdCoupon = true;
                    binding.firstLayout.setVisibility(GONE);
                    binding.secondLayout.setVisibility(GONE);
                    binding.thirdLayout.setVisibility(VISIBLE);
                } else {
                    binding.firstLayout.setVisibility(VISIBLE);
                    binding.secondLayout.setVisibility(GONE);
                    binding.thirdLayout.setVisibility(GONE);
                    // Built from the values copied just above, so those copies must come first.
                    // The text is null when the type is not 0 or 1 or the value is 0 or less, and
                    // a TextView shows null as no text.
                    SpannableString spannableString = couponItemInfo.getPriceText();
                    binding.priceText.setText(spannableString);
                    binding.firstLayout.setBackgroundResource(couponItemInfo.getBackgroundRes());
                    binding.introText.setText(couponItemInfo.getDescription());
                }

            }
        } else { //课程or班次
            if (goodsInfo.coupon != null) {
                if (goodsInfo.coupon.couponRuleCondition != null) {
                    couponItemInfo.value = goodsInfo.coupon.couponRuleCondition.getValue();
                    couponItemInfo.condValue = goodsInfo.coupon.couponRuleCondition.getCond_value1();
                }
            }
            couponItemInfo.description = goodsInfo.description;

            binding.firstLayout.setVisibility(GONE);
            // Any non-coupon good shows only the goods-name section; the copied coupon values are
            // not drawn in this branch.
            binding.secondLayout.setVisibility(VISIBLE);
            binding.goodsNameText.setText(goodsInfo.name);
            binding.thirdLayout.setVisibility(GONE);
        }
    }

    public static class CouponItemInfo {
        // 0: 折扣，1：抵用
        int type;

        float value;
        String condValue;
        String description;
        /**
         * Kept on each info object, with US symbols so the BigDecimal in buildDiscountText always
         * gets a dot as separator.
         */
        private DecimalFormat priceFormat = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
        boolean thirdCoupon = false; //是否为第三方优惠券

        /**
         * Type 0 and unknown types share item_4, and only cash coupons (type 1) get item_1.
         */
        protected int getBackgroundRes() {
            return type == 0 ? R.mipmap.bg_integration_item_4
                    : type == 1 ? R.mipmap.bg_integration_item_1
                    : R.mipmap.bg_integration_item_4;
        }

        /**
         * Writes its result back into description, so after a call the field holds the
         * condValue-based text. Calling it again gives the same result, because condValue is
         * checked first.
         */
        protected String getDescription() {
            if (!TextUtils.isEmpty(condValue)) {
                description = "" + condValue + "";
            } else if (!TextUtils.isEmpty(description)) {
                description = description;
            }
            return description;
        }

        protected SpannableString getPriceText() {
            return type == 0 ? buildDiscountText()
                    : type == 1 ? buildCashText()
                    : null;
        }

        /**
         * Scales the fraction as the older view does (0.85 gives 8.5, 0.8 gives 8), but with 30dp
         * and 14dp text sizes.
         */
        protected SpannableString buildDiscountText() {
            SpannableString spanString = null;
            if (value > 0) {
                String priceStr = new BigDecimal(priceFormat.format(value * 10)).stripTrailingZeros().toPlainString() + "";
                spanString = new SpannableString(priceStr);
                //数值部分字号30dp
                spanString.setSpan(new AbsoluteSizeSpan(30, true),
                        0, spanString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //最后一个字符字号14dp
                spanString.setSpan(new AbsoluteSizeSpan(14, true),
                        spanString.length() - 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanString;
        }

        /**
         * Truncates to whole units, so 19.99 shows as 19.
         */
        protected SpannableString buildCashText() {
            SpannableString spanString = null;
            if (value > 0) {
                String priceStr = (int) value + "";
                spanString = new SpannableString(priceStr);

                spanString.setSpan(new AbsoluteSizeSpan(15, true),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //其余部分字号36dp
                spanString.setSpan(new AbsoluteSizeSpan(36, true),
                        1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            return spanString;
        }

        public int getType() {
            return type;
        }
    }

    private abstract class CouponUIResource {
        protected CouponItemInfo info;

        public CouponUIResource(CouponItemInfo info) {
            this.info = info;
        }


    }


    private class InnerCouponUIResource extends CouponUIResource {
        public InnerCouponUIResource(CouponItemInfo info) {
            super(info);
        }
    }

    public CouponConditionItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponConditionItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
