package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * Signed WeChat pay order as the server returns it; from tags where the payment started.
 */
public class WxPayInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as the string the server sent and passed on unchanged.
     */
    private String timeStamp;
    /**
     * Holds the order's package field; package is a reserved word in Java, so it cannot be the
     * field name.
     */
    private String packageValue;
    private String sign;
    /**
     * Carried through unchanged; nothing here reads it.
     */
    private String from;

    /**
     * Fields are set only here; the class has no setters.
     */
    public WxPayInfo(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                     String packageValue, String sign, String from) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.packageValue = packageValue;
        this.sign = sign;
        this.from = from;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getFrom() {
        return from;
    }
}
