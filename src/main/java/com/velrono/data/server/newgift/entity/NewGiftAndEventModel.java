/*
 * Groups three results in one holder: an AppActivity, a list of coupon entries typed by
 * GiftCouponRes.DataBean, and the GiftEntranceInfo also carried by GiftEntranceInfoRes. Each field
 * is set and read on its own, so any of them is null if its setter was never called, and the
 * coupon list is kept as passed.
 */
package com.velrono.data.server.newgift.entity;

import com.velrono.data.server.entity.AppActivity;
import com.velrono.data.server.newgift.response.GiftCouponRes;

import java.util.List;

public class NewGiftAndEventModel {

    private AppActivity appActivity;
    private List<GiftCouponRes.DataBean> coupons;
    private GiftEntranceInfo giftEntranceInfo;

    public AppActivity getAppActivity() {
        return appActivity;
    }

    public List<GiftCouponRes.DataBean> getCoupons() {
        return coupons;
    }

    public GiftEntranceInfo getGiftEntranceInfo() {
        return giftEntranceInfo;
    }

    public void setAppActivity(AppActivity appActivity) {
        this.appActivity = appActivity;
    }

    public void setCoupons(List<GiftCouponRes.DataBean> coupons) {
        this.coupons = coupons;
    }

    public void setGiftEntranceInfo(GiftEntranceInfo giftEntranceInfo) {
        this.giftEntranceInfo = giftEntranceInfo;
    }
}
