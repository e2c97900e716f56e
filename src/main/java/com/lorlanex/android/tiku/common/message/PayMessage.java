package com.lorlanex.android.tiku.common.message;

/**
 * 支付结果
 */
public class PayMessage extends BaseMessage {

    public enum Type {
        PAY_SUCCESS,
        PAY_SUCCESS_PERMISSION_UPDATE_DONE,
        WX_PAY_SUCCESS,
        WX_PAY_FAIL
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public PayMessage(Type type) {
        this.type = type;
    }
}
