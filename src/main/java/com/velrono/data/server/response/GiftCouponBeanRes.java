/*
 * Response wrapper holding the coupon gained by claiming or buying a gift.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GiftCouponBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 领取或者购买赠送的优惠券
 */

public class GiftCouponBeanRes extends BaseRes {

    public GiftCouponBean data;
}
