package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * Notification: show commit address page
 */
public class ShowAddressEvent extends BaseEvent {
    /**
     * Carries no data; the type alone triggers the address page.
     */
    public ShowAddressEvent() {}
}
