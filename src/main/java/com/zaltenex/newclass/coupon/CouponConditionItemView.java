/*
 * Draws one coupon face inside a FrameLayout from one of three inputs: an IntegrationGoods, a
 * UserCouponBean or a CouponDetail. Each bind method copies its input into a CouponItemInfo and
 * wraps it in a CouponUIResource subclass chosen by the coupon's source. It then passes the result
 * to updateViews, which decides which of the price, intro, no-detail and third-party description
 * views show, and fills them. The subclasses supply the background image, price text and
 * description. A background given through setBackground(int) takes precedence over the resource's
 * image, and every constructor runs initViews before any bind can use the child views.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.integration.entity.IntegrationGoods;
import com.zaltenex.newclass.order.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 优惠券 UI 显示
 */
@Deprecated
public class CouponConditionItemView extends FrameLayout {
    ImageView goodsBgView;
    TextView priceView;
    TextView introView;
    TextView noDetailView;
    TextView thirdDescriptionView;
    ImageView iconView;

    /**
     * Uses one decimal place and US symbols, so the separator is a dot in any device locale; the
     * BigDecimal parse in buildDiscountText needs that dot.
     */
    private DecimalFormat priceFormat = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 0 means no custom background. Any other id set through setBackground stops updateViews from
     * replacing the image.
     */
    private int backgroundResId = 0;

    public CouponConditionItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with a null root drops the layout root's own layout attributes, and addView
        // then gives it FrameLayout's default params, which are match_parent in both directions.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_coupon_condition_item_view, null);
        goodsBgView = itemView.findViewById(R.id.goods_bg);
        priceView = itemView.findViewById(R.id.text_price);
        introView = itemView.findViewById(R.id.text_intro);
        noDetailView = itemView.findViewById(R.id.text_no_detail_info);
        thirdDescriptionView = itemView.findViewById(R.id.text_third_coupon_description);
        iconView = itemView.findViewById(R.id.icon);
        addView(itemView);
    }

    public CouponConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * An int overload next to View.setBackground(Drawable) that sets the image on goodsBgView, not
     * this view's own background. It works before or after a bind: if called before, updateViews
     * leaves the image alone; if called after, it replaces the resource's image.
     */
    public void setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        goodsBgView.setImageResource(backgroundResId);
    }

    /**
     * Type 2 is a coupon good and gets no icon; any other type shows the exchange-course icon. If
     * createGoodsResource returns null, updateViews changes nothing else.
     */
    public void bindGoods(IntegrationGoods goodsInfo, boolean isDetail) {
        CouponUIResource resource = createGoodsResource(goodsInfo);
        if (goodsInfo.type == 2) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.mipmap.icon_exchange_course);
        }
        updateViews(resource, isDetail);
    }

    /**
     * Used for list rows, so isDetail is false and a third-party coupon shows only its third-party
     * description view.
     */
    public void setDate(UserCouponBean couponBean) {
        CouponUIResource resource = createUserResource(couponBean);
        iconView.setVisibility(GONE);
        updateViews(resource, false);
    }

    /**
     * Detail screen, so isDetail is true and even a third-party coupon shows its price and intro.
     */
    public void setData(CouponDetail couponDetail) {
        CouponUIResource resource = createDetailResource(couponDetail);
        iconView.setVisibility(GONE);
        updateViews(resource, true);
    }

    private void updateViews(CouponUIResource resource, boolean isDetail) {
        if (resource != null) {
            // 优惠券详情界面、或者不是第三方优惠券就显示详情
            if (isDetail || !(resource instanceof HuaZhuCouponUIResource)) {
                SpannableString priceSpan;
                // An exchange-course resource shows only the intro, whatever its price text would
                // be.
                if (resource instanceof ExchangeCourseCouponUIResource) {
                    introView.setVisibility(VISIBLE);
                    priceView.setVisibility(GONE);
                    thirdDescriptionView.setVisibility(GONE);
                    noDetailView.setVisibility(GONE);
                    introView.setText(resource.getDescription());
                } else {

                    priceSpan = resource.getPriceText();
                    // Price text is null for a type other than 0 or 1, or for a value of 0 or
                    // less; the no-detail view then takes the place of price and intro.
                    if (priceSpan != null) {
                        introView.setVisibility(VISIBLE);
                        priceView.setVisibility(VISIBLE);

                        priceView.setText(priceSpan);

                    } else {
                        introView.setVisibility(GONE);
                        priceView.setVisibility(GONE);
                        thirdDescriptionView.setVisibility(GONE);
                        noDetailView.setVisibility(VISIBLE);
                        noDetailView.setText("");
                    }
                    // Runs in both price branches, so the intro text is set even when introView
                    // has just been hidden.
                    introView.setText(resource.getDescription());
                }

            } else {
                // 优惠券列表界面，且优惠券是第三方的
                introView.setVisibility(GONE);
                priceView.setVisibility(GONE);
                thirdDescriptionView.setVisibility(VISIBLE);
                noDetailView.setVisibility(GONE);
            }
            // A custom background set earlier through setBackground wins over the resource's
            // image.
            if (backgroundResId == 0) {
                goodsBgView.setImageResource(resource.getBackgroundRes());
            }
        }
    }

    /**
     * Returns null when a type 2 good has no coupon. For type 2, a first generate-define entry
     * with codeType 1 marks a third-party coupon, and any other list, including a null or empty
     * one, gives an inner coupon. Every other type becomes an exchange-course resource, whose
     * overrides read neither the value nor the type.
     */
    private CouponUIResource createGoodsResource(IntegrationGoods goodsInfo) {
        CouponItemInfo info = new CouponItemInfo();
        CouponUIResource resource = null;
        if (goodsInfo.type == 2) {
            if (goodsInfo.coupon != null) {
                if (goodsInfo.coupon.couponRuleCondition != null) {
                    info.value = goodsInfo.coupon.couponRuleCondition.getValue();
                    info.condValue = goodsInfo.coupon.couponRuleCondition.getCond_value1();
                }

                info.description = goodsInfo.description;
                info.type = goodsInfo.coupon.type;
                if (goodsInfo.coupon.couponGenerateDefineList != null
                        && goodsInfo.coupon.couponGenerateDefineList.size() > 0
                        && goodsInfo.coupon.couponGenerateDefineList.get(0).getCodeType() == 1) {
                    resource = new HuaZhuCouponUIResource(info);
                } else {
                    resource = new InnerCouponUIResource(info);
                }

            }

        } else {
            if (goodsInfo.coupon != null) {
                if (goodsInfo.coupon.couponRuleCondition != null) {
                    info.value = goodsInfo.coupon.couponRuleCondition.getValue();
                    info.condValue = goodsInfo.coupon.couponRuleCondition.getCond_value1();
                }
            }
            info.description = goodsInfo.description;
            resource = new ExchangeCourseCouponUIResource(info);
        }

        return resource;
    }

    /**
     * Unlike the other two paths, the description comes straight from the detail, and
     * getThirdPartyType alone decides whether the coupon is third-party.
     */
    private CouponUIResource createDetailResource(CouponDetail couponDetail) {
        CouponItemInfo info = new CouponItemInfo();
        info.value = couponDetail.getValue();
        info.condValue = couponDetail.getConditionValue();
        info.description = couponDetail.getDescription();
        info.type = couponDetail.getType();

        if (couponDetail.getThirdPartyType() == 1) {
            return new HuaZhuCouponUIResource(info);

        } else {
            return new InnerCouponUIResource(info);
        }
    }


    /**
     * No description is copied here, so getDescription returns the condValue-based text, or null
     * when condValue is empty.
     */
    private CouponUIResource createUserResource(UserCouponBean couponBean) {
        CouponItemInfo info = new CouponItemInfo();
        if (couponBean.getCouponRuleCondition() != null) {
            info.value = couponBean.getCouponRuleCondition().getValue();
            info.condValue = couponBean.getCouponRuleCondition().getCond_value1();
        }

        info.type = couponBean.couponType;

        if (couponBean.getCouponGenerateDefineList() != null
                && couponBean.getCouponGenerateDefineList().size() > 0
                && couponBean.getCouponGenerateDefineList().get(0).getCodeType() == 1) {
            return new HuaZhuCouponUIResource(info);
        } else {
            return new InnerCouponUIResource(info);
        }
    }

    /**
     * Plain holder filled by the three bind paths; value is read as a discount fraction for type 0
     * and as a cash amount for type 1.
     */
    public static class CouponItemInfo {
        // 0: 折扣，1：抵用
        int type;
        int codeType;

        float value;
        String condValue;
        String description;
    }

    private abstract class CouponUIResource {
        protected CouponItemInfo info;

        public CouponUIResource(CouponItemInfo info) {
            this.info = info;
        }

        /**
         * Types 0 and 1 have their own images, and any other type falls back to discount_4, the
         * same image HuaZhuCouponUIResource always uses.
         */
        protected int getBackgroundRes() {
            return info.type == 0 ? R.mipmap.bg_integration_discount_2
                    : info.type == 1 ? R.mipmap.bg_integration_discount_1
                    : R.mipmap.bg_integration_discount_4;
        }

        /**
         * condValue takes priority over description. When both are empty, the original description
         * is returned as it is, possibly null.
         */
        protected String getDescription() {
            String desp = info.description;
            if (!TextUtils.isEmpty(info.condValue)) {
                desp = "" + info.condValue + "";
            } else if (!TextUtils.isEmpty(info.description)) {
                desp = info.description;
            }
            return desp;
        }

        /**
         * Any type other than 0 or 1 yields null, which updateViews shows through the no-detail
         * view.
         */
        protected SpannableString getPriceText() {
            return info.type == 0 ? buildDiscountText()
                    : info.type == 1 ? buildCashText()
                    : null;
        }

        /**
         * The fraction is scaled by ten and trimmed. 0.85 gives 8.5 and "8.5". 0.8 gives "8.0",
         * which stripTrailingZeros cuts to 8. 1.0 gives "10.0", which becomes 1E+1, and
         * toPlainString prints that as "10". A value of 0 or less returns null.
         */
        protected SpannableString buildDiscountText() {
            SpannableString spanString = null;
            if (info.value > 0) {
                String priceStr = new BigDecimal(priceFormat.format(info.value * 10)).stripTrailingZeros().toPlainString() + "";
                spanString = new SpannableString(priceStr);
                //数值部分字号36dp
                spanString.setSpan(new AbsoluteSizeSpan(36, true),
                        0, spanString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //最后一个字符字号15dp
                spanString.setSpan(new AbsoluteSizeSpan(15, true),
                        spanString.length() - 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanString;
        }

        /**
         * The cash amount is truncated, not rounded, so 49.9 shows as 49; the first character gets
         * the smaller 15dp size.
         */
        protected SpannableString buildCashText() {
            SpannableString spanString = null;
            if (info.value > 0) {
                String priceStr = (int) info.value + "";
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
            return info.type;
        }
    }

    private class InnerCouponUIResource extends CouponUIResource {
        public InnerCouponUIResource(CouponItemInfo info) {
            super(info);
        }
    }

    /**
     * Third-party coupon: uses a fixed background, and in list mode updateViews shows only the
     * third-party description for it.
     */
    private class HuaZhuCouponUIResource extends CouponUIResource {

        public HuaZhuCouponUIResource(CouponItemInfo info) {
            super(info);
        }

        @Override
        protected int getBackgroundRes() {
            return R.mipmap.bg_integration_discount_4;
        }

    }

    /**
     * Exchange-course good: uses a fixed background and no price text, and its description
     * override replaces the condValue and description text.
     */
    private class ExchangeCourseCouponUIResource extends CouponUIResource {

        public ExchangeCourseCouponUIResource(CouponItemInfo info) {
            super(info);
        }

        @Override
        protected int getBackgroundRes() {
            return R.mipmap.bg_integration_discount_3;
        }

        @Override
        protected SpannableString getPriceText() {
            return null;
        }

        @Override
        protected String getDescription() {
            return "";
        }
    }
}
