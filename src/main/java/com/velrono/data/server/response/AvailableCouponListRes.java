/*
 * Response whose data splits the coupons into an available list and an unavailable list, both
 * holding UserCouponBean items.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserCouponBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AvailableCouponListRes extends BaseRes {

    public AvailableCouponListData data;

    public static class AvailableCouponListData {
        // 可用优惠券列表
        public List<UserCouponBean> availableCouponList;
        // 不可用优惠券列表
        public List<UserCouponBean> unavailableCouponList;
    }
}
