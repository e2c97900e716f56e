/*
 * Holds one split shipment of a purchase order, with tracking number, carrier code, status code
 * and tracking text, and carries it between Android components as a Parcelable. All ten fields are
 * private and reached through getters and setters. writeToParcel and the Parcel constructor must
 * stay in step: both handle the fields in declaration order, and CREATOR passes each incoming
 * parcel to that constructor.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购买订单拆单表
 */

public class BuyOrderDeliveryNo100 implements Parcelable{

    private long id; //拆单id
    private long uid; //用户uid
    private int buyOrderId; //购买表主id
    private String deliveryNo; //单号编号
    private String deliveryType; //物流承接人简码 shunfeng 顺风 yuantong 圆通  yunda 韵达  zhongtong 中通 huitongkuaidi 汇通 quanyikuaidi 全一
    private long userBuyDeliveryId;//用户关联购买拆单id
    private int state;              //状态0在途，1揽件，2疑难，3签收，4退签，5派件，6退回
    private String stateMsg;        //物流状态详情
    private long time;              //拆单时间时间戳10位
    private String context;         //物流详情

    public int getBuyOrderId() {
        return buyOrderId;
    }

    public String getContext() {
        return context;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    /**
     * Returns the 10-digit value as stored, which counts seconds, so it needs multiplying by 1000
     * before use with millisecond-based time APIs.
     */
    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public long getUserBuyDeliveryId() {
        return userBuyDeliveryId;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserBuyDeliveryId(long userBuyDeliveryId) {
        this.userBuyDeliveryId = userBuyDeliveryId;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in declaration order; buyOrderId is an int while the other ids are
     * longs, so it goes out with writeInt and must come back with readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(uid);
        dest.writeInt(buyOrderId);
        dest.writeString(deliveryNo);
        dest.writeString(deliveryType);
        dest.writeLong(userBuyDeliveryId);
        dest.writeInt(state);
        dest.writeString(stateMsg);
        dest.writeLong(time);
        dest.writeString(context);
    }

    /**
     * Mirrors writeToParcel step for step; reading buyOrderId with readLong, or skipping any
     * field, would misalign every value after it.
     */
    protected BuyOrderDeliveryNo100(Parcel in) {
        id = in.readLong();
        uid = in.readLong();
        buyOrderId = in.readInt();
        deliveryNo = in.readString();
        deliveryType = in.readString();
        userBuyDeliveryId = in.readLong();
        state = in.readInt();
        stateMsg = in.readString();
        time = in.readLong();
        context = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances through the protected constructor; newArray only
     * allocates a null-filled array.
     */
    public static final Creator<BuyOrderDeliveryNo100> CREATOR = new Creator<BuyOrderDeliveryNo100>() {
        @Override
        public BuyOrderDeliveryNo100 createFromParcel(Parcel in) {
            return new BuyOrderDeliveryNo100(in);
        }

        @Override
        public BuyOrderDeliveryNo100[] newArray(int size) {
            return new BuyOrderDeliveryNo100[size];
        }
    };
}
