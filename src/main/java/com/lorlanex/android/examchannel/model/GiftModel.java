/*
 * Bean for one gift choice, holding a text, a checked flag and the coupons it gives; the gift
 * model manager shares the current one.
 */
package com.lorlanex.android.examchannel.model;

import com.velrono.data.server.newgift.response.GiftCouponRes;

import java.util.List;

/**
 * A new instance is unchecked and has null text and coupons until the setters run.
 */
public class GiftModel {

    /**
     * 文本内容
     */
    private String text;
    /**
     * 是否是选中状态
     */
    private boolean checked;

    /**
     * 赠送优惠券信息
     */
    private List<GiftCouponRes.DataBean> coupons;

    /**
     * 设置文本内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取文本内容
     */
    public String getText() {
        return text;
    }

    /**
     * 是否选中
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置是否选中
     */
    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    /**
     * 优惠券信息
     */
    public List<GiftCouponRes.DataBean> getCoupons() {
        return coupons;
    }

    /**
     * 设置优惠券
     */
    public void setCoupons(List<GiftCouponRes.DataBean> coupons) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getCoupons.
        this.coupons = coupons;
    }
}
