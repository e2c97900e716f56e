/*
 * Pairs a signature string with a uid. Neither field is checked.
 */
package com.velrono.data.server.order.entity;

/**
 * 花呗小程序签名
 */
public class HBMiniProSign {

    private String sign;
    /**
     * Reads as 0 when unset, which is the primitive long default.
     */
    private long uid;

    public String getSign() {
        return sign;
    }

    public long getUid() {
        return uid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
