/*
 * Event carrying a single flag that says whether the coupon overlay should be shown or hidden.
 */
package com.zaltenex.edu.module.coupon.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 优惠券浮层是否显示的事件
 */
public class OnCouponVisibleChangedEvent extends BaseEvent {
    boolean visible;

    public OnCouponVisibleChangedEvent(boolean v) {
        visible = v;
    }

    public boolean isVisible() {
        return visible;
    }
}
