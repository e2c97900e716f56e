package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A gift coupon; couponList nests more coupons of the same type.
 */
public class GiftCouponBean extends BaseCoupon implements Serializable {
    public int id; //红包ID

    @SerializedName("activityContent_id")
    public int activityContentId; //活动内容ID

    /**
     * 0 means the coupon can be claimed, 1 means it is already the user's.
     */
    public int type;  ///0 领取, 1 我的
    @SerializedName("coupon_description")
    public String description;

    @SerializedName("coupon_value")
    public double couponValue; //优惠券价格

    @SerializedName("coupon_id")
    public int couponId; // 优惠券code_id

    @SerializedName("coupon_type")
    public int couponType; // 优惠券类型

    public int credit; // 使用标准

    @SerializedName("coupon_list")
    public List<GiftCouponBean> couponList;

    //注意一下本地转换逻辑，直接从 getOfferDesc 获得
    public String getOfferDesc() {
        return getOfferDesc(couponType);
    }
    // 优惠内容 在原型中 存在 分折券或者立减券 而 优惠券是无分折内容的， 都归属于是 我的优惠券的逻辑
    public String getTypeString() {
        return getTypeString(couponType);
    }
}
