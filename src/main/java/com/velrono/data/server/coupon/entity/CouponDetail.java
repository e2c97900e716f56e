/*
 * Serializable coupon record holding its id, name, face value, type, threshold, validity times,
 * texts, codes and two status values. Integer constants name the accepted type, status and
 * activity-status values. Fields are filled through the setters or from JSON, and Gson reads the
 * threshold from the key coditionValue through SerializedName. getDiscountValue combines the type,
 * value and threshold into one whole-number discount amount.
 */
package com.velrono.data.server.coupon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponDetail implements Serializable {

    /**
     * 优惠券类型
     */
    public static final int TYPE_DISCOUNT = 0;//折扣券
    public static final int TYPE_FULL_DISCOUNT = 1;//满减券


    /**
     * 优惠券使用状态
     */
    public static final int STATUS_NOT_RECEIVE = 0;//待领取
    public static final int STATUS_RECEIVED = 1;//已领取
    public static final int STATUS_USED = 2;//已使用

    /**
     * 活动状态
     */
    public static final int ACTIVITY_STATUS_NOT_START = 0;//未开始
    public static final int ACTIVITY_STATUS_ONGOING = 1;//进行中
    public static final int ACTIVITY_STATUS_EXPIRED = 2;//已过期

    private int couponId;
    private String name;
    private float value;
    private int type;//类型:0-折扣, 1-满减
    /**
     * Kept as a String, so getDiscountValue has to parse it and deal with input that is not a
     * number.
     */
    @SerializedName("coditionValue")
    private String conditionValue;
    /**
     * Raw long timestamps; no conversion is done on them here.
     */
    private long beginTime;
    private long endTime;
    private String description;
    private String useRule;
    private String code;
    private int thirdPartyType;
    private String thirdPartyCode;
    private int status;//0-待领取,1-已领取,2-已使用
    private int activityStatus;//0-未开始,1-进行中,2-已过期

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * For type 0 the result is the threshold parsed as an int multiplied by value, for example
     * threshold 100 with value 0.5 gives 50. Every other type, including 1 and unknown codes,
     * returns value itself, so 20.5 gives 20. The int cast truncates toward zero.
     */
    public int getDiscountValue() {
        float discount;
        if (type == TYPE_DISCOUNT){
            try {
                int reduceNum = Integer.parseInt(conditionValue);
                discount = reduceNum * value;
            } catch (NumberFormatException e) {
                return 0;
            }
        }else {
            discount = value;
        }
        return (int)discount;
    }
}
