/*
 * Payload-free event; CouponPresenter answers it by showing the coupon dialog.
 */
package com.zaltenex.edu.module.coupon.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 展示优惠券的详细信息
 */
public class ShowCouponDetailEvent extends BaseEvent {
    public ShowCouponDetailEvent() {
    }
}
