/*
 * Groups the home page's new-user gift data and pop-up message data into one object: coupon
 * entries, the gift entrance info and unread broadcast messages.
 */
package com.lorlanex.android.tiku.data.home.reponse;

import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.newgift.entity.GiftEntranceInfo;
import com.velrono.data.server.newgift.response.GiftCouponRes;

import java.util.List;

/**
 * Description :首页新人礼包与弹窗消息数据
 */
public class NewGiftAndPopMsgModel {

    /**
     * 优惠券
     */
    private List<GiftCouponRes.DataBean> coupons;

    /**
     * 礼包入口
     */
    private GiftEntranceInfo giftEntranceInfo;

    /**
     * 未读广播消息
     */
    private List<HQMessage> hqMessages;

    /**
     * Leaves every field null; callers fill only the parts they obtained through the setters, so
     * any getter may return null.
     */
    public NewGiftAndPopMsgModel() {
    }

    public List<GiftCouponRes.DataBean> getCoupons() {
        return coupons;
    }

    public GiftEntranceInfo getGiftEntranceInfo() {
        return giftEntranceInfo;
    }

    public List<HQMessage> getHqMessages() {
        return hqMessages;
    }

    public void setCoupons(List<GiftCouponRes.DataBean> coupons) {
        this.coupons = coupons;
    }

    public void setGiftEntranceInfo(GiftEntranceInfo giftEntranceInfo) {
        this.giftEntranceInfo = giftEntranceInfo;
    }

    public void setHqMessages(List<HQMessage> hqMessages) {
        this.hqMessages = hqMessages;
    }
}
