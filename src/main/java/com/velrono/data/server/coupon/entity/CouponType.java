/*
 * Coupon kind constants 0 and 1, the same values CouponDetail uses.
 */
package com.velrono.data.server.coupon.entity;

public class CouponType {
    public static final int TYPE_DISCOUNT = 0;//折扣券
    public static final int TYPE_REDUCE = 1;//满减券
}
