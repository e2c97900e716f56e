package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 商品入口是否可见及商品数量
 */
public class OnGoodsVisibleChangedEvent extends BaseEvent {
    private boolean visible;
    private int count;

    /**
     * visible and count are independent, so a hidden entry may still carry a count.
     */
    public OnGoodsVisibleChangedEvent(boolean visible, int count) {
        this.visible = visible;
        this.count = count;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getCount() {
        return count;
    }
}
