/*
 * Plain holder for payment request fields, named to match their JSON keys so Gson can fill it;
 * toString prints every field.
 */
package com.lorlanex.android.platform.pay;

import com.google.gson.annotations.SerializedName;

public class WXPayReq {
    public String appid;
    public String sign;
    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the field gets another name and this annotation maps it to the
     * JSON key.
     */
    @SerializedName("package")
    public String packageValue;

    @Override
    public String toString() {
        return "WXPayReq{" +
                "appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageValue='" + packageValue + '\'' +
                '}';
    }
}
