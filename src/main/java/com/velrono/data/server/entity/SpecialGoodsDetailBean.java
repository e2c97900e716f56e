/*
 * Extends the goods group detail with its comment and coupon lists as Gson maps them.
 * getCouponRealValue turns a coupon's rule value into display text.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SpecialGoodsDetailBean extends GoodsGroupDetailBean {
    public List<SpecialCommentBean> commentList;
    public List<SpecialCouponBean> couponList;

    public static class SpecialCouponBean {
        public static final int TYPE_DISCOUNT = 0;//折扣
        public static final int TYPE_REDUCE = 1;//立减
        public int id;
        @SerializedName("activityContent_id")
        public int activityContentId;
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;
        public int type;
        public int status;
        public String name;
        public int effective;
        public String description;
        public SpecialCouponRuleCondition couponRuleCondition;

        /**
         * Returns null when there is no rule condition, or when the type is neither discount nor
         * reduce, so callers must handle null.
         */
        public String getCouponRealValue() {
            if (couponRuleCondition == null) {
                return null;
            }
            switch (type) {
                case TYPE_DISCOUNT:// 0 折扣，value 乘以 10 显示为几折
                    // Locale.US forces a dot as the decimal separator, so the formatted text
                    // always parses back as a BigDecimal.
                    DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    float discount = couponRuleCondition.value * 10;
                    // A value of 0.85 gives 8.5 and "8.5折". A value of 0.8 formats as "8.0", which
                    // stripTrailingZeros cuts to "8". toPlainString keeps a value of 1.0 from
                    // printing 10 as 1E+1.
                    return new BigDecimal(df.format(discount)).stripTrailingZeros().toPlainString() + "折";
                case TYPE_REDUCE://1 减免
                    // The cast drops the fraction, so a value of 9.9 shows as 9 after the escaped
                    // sign prefix.
                    int reduceVal = (int) couponRuleCondition.value;
                    return "\u00a5" + reduceVal;
                default:
                    break;
            }
            return null;
        }
    }

    public static class SpecialCouponRuleCondition {
        public int id;
        @SerializedName("cond_id")
        public int condId;
        @SerializedName("compare_type")
        public int compareType;
        @SerializedName("cond_value1")
        public String condValue1;
        @SerializedName("cond_value2")
        public String condValue2;
        public float value;
        public int status;
        public long modifyTime;
    }

    public static class SpecialCommentBean {
        @SerializedName("user_name")
        public String userName;
        @SerializedName("create_date")
        public long createDate;
        public long uid;
        public int status;
        public String content;
        public String faceUrl;
        public int star;
    }
}
