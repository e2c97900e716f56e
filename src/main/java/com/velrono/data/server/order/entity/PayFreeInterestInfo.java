/*
 * Describes an interest-free instalment campaign: a name, type and status codes, start and end
 * values, a maximum period, an overall discount and a list of Period entries. Each Period pairs a
 * period count with its own discount. The fields match GoodsDiscountInfo, except that discount is
 * a double here and the per-period list is added.
 */
package com.velrono.data.server.order.entity;

import java.util.List;

public class PayFreeInterestInfo {
    /**
     * A double here but an int in GoodsDiscountInfo, so casting from this field to that one
     * truncates; for example, 9.5 becomes 9.
     */
    private double discount;
    private long endTime;
    private int maxPeriod;
    private String name;
    /**
     * Null until it is set. Nothing here rejects duplicate period values or periods greater than
     * maxPeriod.
     */
    private List<Period> periodList;
    private long startTime;
    private int status;
    private int type;

    public double getDiscount() {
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

    public List<Period> getPeriodList() {
        return periodList;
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

    public void setDiscount(double discount) {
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

    public void setPeriodList(List<Period> periodList) {
        this.periodList = periodList;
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

    /**
     * Non-static inner class, so building a Period in code needs an enclosing instance, written as
     * outer.new Period().
     */
    public class Period {
        private double discount;
        private int period;

        public double getDiscount() {
            return discount;
        }

        public int getPeriod() {
            return period;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }
}
