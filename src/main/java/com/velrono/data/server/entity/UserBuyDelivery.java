/*
 * Holds one delivery record for a user's purchase and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must agree field for field: first the
 * superclass part, then delivery number, type name, last record, status and the list of entries
 * sharing this delivery number. getDealobjName and isOnlyOneGoods read that list, and
 * getStatusDescription turns the numeric status into a display label.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserBuyDelivery extends BaseUserBuyDelivery {
    private String deliveryNo;
    private String deliveryTypeName;
    private int status;
    private BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100;
    private List<BaseUserBuyDelivery> sameDeliveryNoList;

    /**
     * Reads in exactly the order writeToParcel writes. lastBuyOrderDeliveryNo100 comes before
     * status here even though the fields are declared the other way round, so changing the order
     * on either side breaks every later read.
     */
    protected UserBuyDelivery(Parcel in) {
        super(in);
        deliveryNo = in.readString();
        deliveryTypeName = in.readString();
        lastBuyOrderDeliveryNo100 = in.readParcelable(BuyOrderDeliveryNo100.class.getClassLoader());
        status = in.readInt();
        // Rebuilds each element with BaseUserBuyDelivery.CREATOR; a null list written by
        // writeTypedList comes back as null.
        sameDeliveryNoList = in.createTypedArrayList(BaseUserBuyDelivery.CREATOR);
    }

    public static final Parcelable.Creator<UserBuyDelivery> CREATOR = new Parcelable.Creator<UserBuyDelivery>() {
        @Override
        public UserBuyDelivery createFromParcel(Parcel in) {
            return new UserBuyDelivery(in);
        }

        @Override
        public UserBuyDelivery[] newArray(int size) {
            return new UserBuyDelivery[size];
        }
    };

    /**
     * Prefers this record's own objName. Only when that is null or empty does it fall back to the
     * first entry of sameDeliveryNoList. If that list is null, empty or starts with null, it
     * returns the empty own value.
     */
    public String getDealobjName() {
        if (TextUtils.isEmpty(objName)) {
            if (sameDeliveryNoList != null && sameDeliveryNoList.size() >= 1
                    && sameDeliveryNoList.get(0) != null) {
                return sameDeliveryNoList.get(0).objName;
            }
            return objName;
        }
        return objName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public BuyOrderDeliveryNo100 getLastBuyOrderDeliveryNo100() {
        return lastBuyOrderDeliveryNo100;
    }

    public List<BaseUserBuyDelivery> getSameDeliveryNoList() {
        return sameDeliveryNoList;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Codes 0, 100, 200 and 300 each map to a fixed label. Any other status yields an empty
     * string, never null.
     */
    public String getStatusDescription() {
        String statusDescription = "";
        switch (getStatus()) {
            case 0:
                statusDescription = "未发货";
                break;
            case 100:
                statusDescription = "待发货";
                break;
            case 200:
                statusDescription = "已发货";
                break;
            case 300:
                statusDescription = "已取消";
                break;
        }
        return statusDescription;
    }

    /**
     * A null list counts as one item, so this is true for null, empty or single-entry lists and
     * false for two or more entries.
     */
    public boolean isOnlyOneGoods() {
        return sameDeliveryNoList == null || sameDeliveryNoList.size() <= 1;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setLastBuyOrderDeliveryNo100(BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100) {
        this.lastBuyOrderDeliveryNo100 = lastBuyOrderDeliveryNo100;
    }

    public void setSameDeliveryNoList(List<BaseUserBuyDelivery> sameDeliveryNoList) {
        this.sameDeliveryNoList = sameDeliveryNoList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(deliveryNo);
        dest.writeString(deliveryTypeName);
        dest.writeParcelable(lastBuyOrderDeliveryNo100, flags);
        dest.writeInt(status);
        dest.writeTypedList(sameDeliveryNoList);
    }
}
