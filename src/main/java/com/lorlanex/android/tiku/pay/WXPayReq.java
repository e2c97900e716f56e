/*
 * Holds the signed payment parameters from the server, deserialized by Gson, that WXPay copies
 * into an SDK PayReq.
 */
package com.lorlanex.android.tiku.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Desc :微信支付接口
 */
public class WXPayReq {
    public String appid;            //应用ID
    public String sign;                //签名
    public String timestamp;    //时间戳
    public String noncestr;        //随机字符串
    public String partnerid;        //商户号
    public String prepayid;        //预支付交易会话id
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto this field instead.
     */
    @SerializedName("package")
    public String packageValue;

    /**
     * Prints every field, the signature included.
     */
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
