/*
 * Describes the service contact tied to a purchase: number, name, type code, order id and order
 * type, category, and a QR code URL. The order fields read from the JSON keys named in
 * @SerializedName, while the others use their field names under Gson. getWeChatSaleBean converts
 * the record into a WechatSaleBean for display, but only when it has a positive id and a QR code
 * URL.
 */
package com.velrono.data.server.study.entity;

import android.text.TextUtils;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.google.gson.annotations.SerializedName;

public class UserBuyServiceInfo {

    /**
     * Values that type may take; UserBuyServiceInfoRes tests type against the literal 1, which
     * equals TYPE_WECHAT_PERSON.
     */
    public static final int TYPE_WECHAT_PERSON = 1; //老师微信号码
    public static final int TYPE_WECHAT_QQ_GROUP = 2;// QQ群号
    public static final int TYPE_WECHAT_OFFICIAL = 3; // 公众号
    private String number;
    private String name;
    private int id;
    private long uid;
    private int type;
    @SerializedName("buy_order_id")
    private long orderId;
    @SerializedName("buy_order_type")
    private int buyType;
    private int secondCategory;
    private String secondCategoryName;
    private String webchatQrcodeUrl;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public WechatSaleBean getWeChatSaleBean() {
        // Both conditions must hold, so callers need a null check: id 5 with a URL builds a bean,
        // while id 5 with an empty URL, or id 0 with a URL, returns null. uid, type and the order
        // fields are not copied into the bean.
        if (this.id > 0 && !TextUtils.isEmpty(this.webchatQrcodeUrl)) {
            WechatSaleBean wechatSaleBean = new WechatSaleBean();
            wechatSaleBean.setWeChatNo(number);
            wechatSaleBean.setName(name);
            wechatSaleBean.setQrCodeUrl(webchatQrcodeUrl);
            wechatSaleBean.setId(id);
            wechatSaleBean.setSecondCategory(secondCategory);
            wechatSaleBean.setSecondCategoryName(secondCategoryName);
            return wechatSaleBean;
        }

        return null;
    }
}
