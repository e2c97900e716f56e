/*
 * Shows a coupon's type icon beside a text label, with both coloured by the coupon's status and
 * selection. The two binding methods pick the colour and icon the same way. bindText then shows
 * text supplied by the caller, while bindCondition builds a two-line label from the coupon's rule:
 * a bold discount or amount above a smaller "满…可用" threshold line. In the selected state, both
 * show the fixed label "优惠" instead.
 */
package com.zaltenex.newclass.coupon.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrono.data.server.coupon.entity.CouponRuleCondition;
import com.zaltenex.newclass.order.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CouponConditionView extends FrameLayout {

    private ImageView typeImage;
    private TextView conditionText;

    public CouponConditionView(@NonNull Context context) {
        this(context, null);
    }

    public CouponConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated straight into this FrameLayout, so the type and condition views are
     * found on this view itself and must exist in that layout.
     */
    public CouponConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.order_coupon_condition_view, this, true);
        typeImage = findViewById(R.id.type);
        conditionText = findViewById(R.id.condition);
    }

    /**
     * Status 1 gets the active colours: the primary colour with blue icons when selected, and red
     * otherwise. Any other status gets grey text and disabled icons. discountType 0 picks the
     * discount icon; any other value picks the full-discount icon.
     */
    public void bindText(int discountType, boolean isSelectedState, int userCouponStatus, CharSequence text){
        int textColor;
        int typeImageRes;
        if (userCouponStatus == 1) {
            if (isSelectedState) {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_primary_color);
                if (discountType == 0) {
                    typeImageRes = R.mipmap.order_coupon_ic_type_discount_blue;
                } else {
                    typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_blue;
                }
            } else {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_red);
                if (discountType == 0) {
                    typeImageRes = R.mipmap.order_coupon_ic_type_discount_red;
                } else {
                    typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_red;
                }
            }
        } else {
            // A literal opaque grey ARGB colour, not a resource, is used for every inactive
            // status.
            textColor = 0xFF9598A2;
            if (discountType == 0) {
                typeImageRes = R.mipmap.order_coupon_ic_type_discount_disable;
            } else {
                typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_disable;
            }
        }

        // Both branches use size 22, and the text argument is ignored in the selected state.
        if (isSelectedState) {
            conditionText.setTextSize(22);
            conditionText.setText("优惠");
        } else {
            conditionText.setTextSize(22);
            conditionText.setText(text);
        }
        // The icon and colour are applied last, so they hold for whichever text was set.
        typeImage.setImageResource(typeImageRes);
        conditionText.setTextColor(textColor);
    }

    /**
     * Colour and icon follow the same rules as bindText. The rule condition is read only when not
     * selected, so it is not touched in the selected state.
     */
    public void bindCondition(int discountType, boolean isSelectedState, int userCouponStatus, CouponRuleCondition couponRuleCondition){
        int textColor;
        int typeImageRes;
        if (userCouponStatus == 1) {
            if (isSelectedState) {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_primary_color);
                if (discountType == 0) {
                    typeImageRes = R.mipmap.order_coupon_ic_type_discount_blue;
                } else {
                    typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_blue;
                }
            } else {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_red);
                if (discountType == 0) {
                    typeImageRes = R.mipmap.order_coupon_ic_type_discount_red;
                } else {
                    typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_red;
                }
            }
        } else {
            textColor = 0xFF9598A2;
            if (discountType == 0) {
                typeImageRes = R.mipmap.order_coupon_ic_type_discount_disable;
            } else {
                typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_disable;
            }
        }

        if (isSelectedState) {
            conditionText.setTextSize(22);
            conditionText.setText("优惠");
        } else {
            // Unselected labels here use size 23, one step larger than bindText's 22.
            conditionText.setTextSize(23);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (discountType == 0) {
                DecimalFormat decimalFormat = new DecimalFormat("##.0", DecimalFormatSymbols.getInstance(Locale.US));
                // The stored value is multiplied by ten to give the 折 figure, e.g. 0.85 becomes
                // 8.5.
                float value = couponRuleCondition.getValue();
                value *= 10.0F;
                String discountVal = decimalFormat.format(value);
                // BigDecimal is used to strip the trailing zero from the formatted text, which is
                // written with '.' whatever the device's locale.
                BigDecimal bigDecimal = new BigDecimal(discountVal);
                // Worked examples: 0.8 gives "8.0", which is stripped to 8. 1.0 gives "10.0",
                // which stripTrailingZeros turns into 1E+1, so toPlainString is needed to show 10.
                bigDecimal = bigDecimal.stripTrailingZeros();
                SpannableString discountSpan = new SpannableString(bigDecimal.toPlainString());
                discountSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, discountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(discountSpan);

                // The 折 unit and the threshold line use 12dp text, so the bold figure stays
                // dominant at the view's size 23.
                SpannableString suffixSpan = new SpannableString(" 折");
                suffixSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, suffixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(suffixSpan);

                builder.append("\n");

                // getCond_value1 is concatenated as it is, without formatting, to give the
                // minimum-spend line.
                SpannableString prefixSpan = new SpannableString("满" + couponRuleCondition.getCond_value1() + "可用");
                prefixSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, prefixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(prefixSpan);
            } else {
                // The amount is rounded to a whole number using the default locale and half-even
                // rounding, e.g. 50.0 shows as 50 and 2.5 as 2.
                DecimalFormat decimalFormat = new DecimalFormat("##");

                // In this branch, a small currency-sign prefix comes before the bold amount,
                // unlike the trailing 折 in the discount branch.
                SpannableString prefixSpan = new SpannableString("\u00a5");
                prefixSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, prefixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(prefixSpan);

                SpannableString discountSpan = new SpannableString(decimalFormat.format(couponRuleCondition.getValue()));
                discountSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, discountSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(discountSpan);
                builder.append("\n");

                SpannableString suffixSpan = new SpannableString("满" + couponRuleCondition.getCond_value1() + "可用");
                suffixSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, suffixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(suffixSpan);
            }
            conditionText.setText(builder);
        }
        typeImage.setImageResource(typeImageRes);
        conditionText.setTextColor(textColor);
    }
}
