/*
 * Serializable rule for when a coupon applies: a condition id, two condition values held as
 * strings, a comparison code, a reached flag and the coupon amount. getDiscountValue takes the
 * coupon type from the caller, because this class stores none. getUseCondition builds display text
 * from the first condition value.
 */
package com.velrono.data.server.coupon.entity;

import java.io.Serializable;

public class CouponRuleCondition implements Serializable {
    private int id; // 主键id
    private int cond_id; //使用条件id
    private String cond_value1;//使用条件值1
    private String cond_value2;//使用条件值2
    private int compare_type; // 比较符 0:等于 ,1:大于 ,2:大于等于, 3:小于 ,4:小于等于
    private int status;//使用条件状态 0：未达标 1：已达标
    private float value; //优惠券面额


    public int getCompare_type() {
        return compare_type;
    }

    public int getCond_id() {
        return cond_id;
    }

    public String getCond_value1() {
        return cond_value1;
    }

    public String getCond_value2() {
        return cond_value2;
    }

    /**
     * Uses the same arithmetic as CouponDetail.getDiscountValue but on cond_value1. If parsing
     * fails, the stack trace is printed and the multiplier stays 0, so the result is 0. For
     * example, value 0.5 with "50" gives 25, while with "abc" it gives 0.
     */
    public int getDiscountValue(int type) {
        float discount;
        if (type == CouponDetail.TYPE_DISCOUNT)
        {
            int conditionValue = 0;
            try
            {
                conditionValue = Integer.parseInt(cond_value1);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            discount = conditionValue * value;
        }
        else
        {
            discount = value;
        }
        return (int) discount;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUseCondition() {
        // Concatenates cond_value1 as it is, so a null value shows up as the text null.
        return "满" + cond_value1 + "可用";
    }

    public float getValue() {
        return value;
    }

    public void setCompare_type(int compare_type) {
        this.compare_type = compare_type;
    }

    public void setCond_id(int cond_id) {
        this.cond_id = cond_id;
    }

    public void setCond_value1(String cond_value1) {
        this.cond_value1 = cond_value1;
    }

    public void setCond_value2(String cond_value2) {
        this.cond_value2 = cond_value2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
