/*
 * Carries a payment result as an event object; the result is set once in the constructor and only
 * read afterwards.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.iap.model.PayResult;

/**
 * Message notify pay result
 */
public class OnPayResultEvent extends BaseEvent {
    private PayResult payResult;

    public OnPayResultEvent(PayResult payResult) {
        this.payResult = payResult;
    }

    public PayResult getPayResult() {
        return payResult;
    }
}
