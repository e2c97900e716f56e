/*
 * Plain mutable holder for a goods discount campaign: an integer discount, a name, status and type
 * codes, a maximum period count, and start and end values stored as long. Each getter and setter
 * maps to exactly one field. Nothing checks that startTime comes before endTime or that any field
 * is set.
 */
package com.velrono.data.server.order.entity;

public class GoodsDiscountInfo {
    /**
     * Integer here, while PayFreeInterestInfo declares a field with the same name as a double, so
     * this class cannot hold a fractional discount.
     */
    private int discount;
    /**
     * Unset time fields read as 0, the primitive default, so a zero cannot be told apart from a
     * missing value.
     */
    private long endTime;
    private int maxPeriod;
    private String name;
    private long startTime;
    private int status;
    private int type;

    public int getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMaxPeriod() {
        return maxPeriod;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxPeriod(int maxPeriod) {
        this.maxPeriod = maxPeriod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
