package com.velrono.data.server.entity;

import com.velrono.data.server.coupon.entity.CouponGenerateDefine;
import com.velrono.data.server.coupon.entity.CouponRuleCondition;
import com.velrono.data.server.coupon.entity.CouponType;

import java.io.Serializable;
import java.util.List;

/**
 * Fields and texts shared by the coupon beans: the user-side rule (couponRuleCondition) and how
 * the coupon codes are generated (couponGenerateDefineList), named as in CouponInfo.
 */
public class BaseCoupon implements Serializable {

    public CouponRuleCondition couponRuleCondition; //优惠券用户侧规则
    public List<CouponGenerateDefine> couponGenerateDefineList; //优惠券实现

    public CouponRuleCondition getCouponRuleCondition() {
        return couponRuleCondition;
    }

    public List<CouponGenerateDefine> getCouponGenerateDefineList() {
        return couponGenerateDefineList;
    }

    public boolean hasCondition() {
        return couponRuleCondition != null;
    }

    /**
     * A coupon whose first code definition has code type 1 comes from a third party.
     */
    public boolean isThirdCoupon() {
        // A null or empty list counts as not third-party; only the first definition is looked at.
        return couponGenerateDefineList != null && couponGenerateDefineList.size() > 0
                && couponGenerateDefineList.get(0).getCodeType() == 1;
    }

    /**
     * What the coupon takes off: "8折" for a discount coupon with value 0.8, "减50" for a
     * reduction coupon of 50; empty without a rule.
     */
    public String getOfferDesc(int couponType) {
        if (!hasCondition()) {
            return "";
        }
        if (couponType == CouponType.TYPE_DISCOUNT) {
            // Value is the fraction of the price paid; times ten and cast to int drops any
            // remainder, so 0.85 shows as 8折.
            return (int) (couponRuleCondition.getValue() * 10.0F) + "折";
        }
        // Every other type reads as a reduction; the cast truncates, so 49.9 shows as 减49.
        return "减" + (int) couponRuleCondition.getValue();
    }

    /**
     * Unknown types fall back to the generic coupon label.
     */
    public String getTypeString(int couponType) {
        if (couponType == CouponType.TYPE_DISCOUNT) {
            return "折扣券";
        } else if (couponType == CouponType.TYPE_REDUCE) {
            return "满减券";
        }
        return "优惠券";
    }
}
