package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * Notification: show goods detail info
 */
public class ShowGoodsDetailEvent extends BaseEvent {
    /**
     * Received by GoodsPresenter on the main thread to open the goods dialog.
     */
    public ShowGoodsDetailEvent() {}
}
