/*
 * Holds the delivery record created for a purchase and carries it between Android components as a
 * Parcelable. Its fields are private behind getters and setters, except objName, which is
 * protected and so also reachable from subclasses and the package. writeToParcel and the Parcel
 * constructor form a pair: both handle the nine fields in one fixed order that differs from the
 * declaration order, and CREATOR calls that constructor whenever the system rebuilds an instance
 * from a parcel.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购买成功后相关物流信息，物流信息查询接此结构体id
 */

public class BaseUserBuyDelivery implements Parcelable {
    private long   id;               //  物流消息ID
    private long   uid;              // 用户uid
    private long   secondCategory;   // 对应的子分类id

    private long objId;                //对应动作id
    private long parentObjId;          // 动态的父级id如直播属于班．记录班级id
    protected String objName;          // 动作名称，当objType=等于0或1时objName为实体教材,当objType=2时objName为商品教材名称，当objType=3时为期次名称
    private String secondCategoryName;// 分类name EduConstant.FIRST_CATEGORY-EduConstant.SECOND_CATEGORY_ONETWO
    private int    objType;          // 动作类型 0实体教材(全部是纸质),1实体教材(纸质+电子),2商品解法集,3商品期次
    private int buyType;             // 购买类型：0电子解析包、1纸质教材包、2纸质答疑包、3纸质教材+纸质答疑包、4纸质教材+答疑包+解法包、5组合（优惠套餐包）

    public int getBuyType() {
        return buyType;
    }

    public long getId() {
        return id;
    }

    public long getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public long getParentObjId() {
        return parentObjId;
    }

    public long getSecondCategory() {
        return secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public long getUid() {
        return uid;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setParentObjId(long parentObjId) {
        this.parentObjId = parentObjId;
    }

    public void setSecondCategory(long secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }



    /**
     * Reads in exactly the order writeToParcel writes: id, objId, objName, secondCategory,
     * secondCategoryName, objType, uid, parentObjId, buyType. Moving or adding a field on one side
     * only shifts every later read and yields wrong values.
     */
    protected BaseUserBuyDelivery(Parcel in) {
        id = in.readLong();
        objId = in.readLong();
        objName = in.readString();
        secondCategory = in.readLong();
        secondCategoryName = in.readString();
        objType = in.readInt();
        uid = in.readLong();
        parentObjId = in.readLong();
        buyType = in.readInt();
    }

    /**
     * Used by Parcel readers to recreate instances; newArray only allocates an array of the given
     * size filled with nulls.
     */
    public static final Creator<BaseUserBuyDelivery> CREATOR = new Creator<BaseUserBuyDelivery>() {
        @Override
        public BaseUserBuyDelivery createFromParcel(Parcel in) {
            return new BaseUserBuyDelivery(in);
        }

        @Override
        public BaseUserBuyDelivery[] newArray(int size) {
            return new BaseUserBuyDelivery[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; objName and secondCategoryName may be null, which
     * writeString and readString carry through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(objId);
        dest.writeString(objName);
        dest.writeLong(secondCategory);
        dest.writeString(secondCategoryName);
        dest.writeInt(objType);
        dest.writeLong(uid);
        dest.writeLong(parentObjId);
        dest.writeInt(buyType);
    }
}
