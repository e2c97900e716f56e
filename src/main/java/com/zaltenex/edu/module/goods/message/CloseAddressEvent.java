package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * Event notification for close address page
 */
public class CloseAddressEvent extends BaseEvent {
    /**
     * Carries no data; its type alone is the signal.
     */
    public CloseAddressEvent() {}
}
