/*
 * Describes a coupon definition: identity, scope type, activation status, validity window,
 * generation definitions and the user-side rule condition.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.coupon.entity.CouponGenerateDefine;
import com.velrono.data.server.coupon.entity.CouponRuleCondition;

import java.io.Serializable;
import java.util.List;

public class CouponInfo implements Serializable {

    public int id; // 券描述Id
    public String name; //名称
    public int type; // 1 全平台通用;2 指定大类通用;3 个人
    public String description; //券描述
    public int status; //1-领取后立即生效；2-领券后第二天生效
    public long end_time;
    public long start_time;
    public List<CouponGenerateDefine> couponGenerateDefineList; //优惠券实现
    public CouponRuleCondition couponRuleCondition; //优惠券用户侧规则
    //type=1 为最佳券，type=2 为可用优惠券，type=3 为我的券
    //type=4为公共流通券

    public boolean isThirdCoupon() {
        // True only when the generation list is non-null and non-empty and its first entry has
        // code type 1; entries after the first are never checked.
        return (null != couponGenerateDefineList && couponGenerateDefineList.size() > 0 && couponGenerateDefineList.get(0).getCodeType() == 1);
    }
}
