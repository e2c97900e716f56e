/*
 * Coupon record from the server that extends BaseCoupon with ids, names, validity and activation
 * times, a state and third-party fields. Condition text and discount come from the base class's
 * rule condition, and couponType chooses how they are computed.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class UserCouponBean extends BaseCoupon {


    @SerializedName("coupon_id")
    public int couponId;

    @SerializedName("coupon_name")
    private String couponName;

    /**
     * Gson accepts this value under either key, "couponType" or "type"; beginTime below likewise
     * accepts "begin_time" or "start_time".
     */
    @SerializedName(value = "couponType", alternate = {"type"})
    public int couponType;

    @SerializedName(value = "begin_time", alternate = {"start_time"})
    public long beginTime;

    @SerializedName("activate_begin_time")
    public long activateBeginTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("activate_end_time")
    public long activateEndTime;

    @SerializedName("use_remark")
    public String useRemark;

    public String code;

    public int state;

    public long id;

    private int thirdPartyType;

    private String thirdPartyCode;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Any positive state counts as taken; zero or a negative state does not.
     */
    public boolean isTake() {
        return state > 0;
    }

    /**
     * Returns null when there is no rule condition. couponType 0 builds a rate tip by multiplying
     * the value by ten and truncating, so 0.85 becomes 8. Every other type builds an amount-off
     * tip with the value truncated, so 20.5 shows as 20.
     */
    public String getCouponConditionTips() {
        if (getCouponRuleCondition() == null) {
            return null;
        }

        if (couponType == 0) {
            return "满" + getCouponRuleCondition().getCond_value1() + "可"
                    + (int) (getCouponRuleCondition().getValue() * 10.0F) + "折";
        } else {
            return "满" + getCouponRuleCondition().getCond_value1() + "减"
                    + (int) getCouponRuleCondition().getValue();
        }
    }

    /**
     * Without a condition the discount is 0; otherwise the rule condition computes it from
     * couponType.
     */
    public int getDiscountValue() {
        if (hasCondition()) {
            return getCouponRuleCondition().getDiscountValue(couponType);
        } else {
            return 0;
        }
    }

    public String getOfferDesc() {
        return getOfferDesc(couponType);
    }

    public String getTypeString() {
        return getTypeString(couponType);
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    /**
     * Widens the base check: a thirdPartyType above 1 also marks the coupon as third-party, while
     * 0 and 1 leave the base answer unchanged.
     */
    @Override
    public boolean isThirdCoupon() {
        return super.isThirdCoupon() || thirdPartyType > 1;
    }
}
