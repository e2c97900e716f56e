/*
 * Describes one instalment option: the amount per instalment, the monthly fee, the total fee, the
 * number of stages, a result string and an interest-free flag. It only stores values and computes
 * nothing.
 */
package com.velrono.data.server.order.entity;

public class HBFQPayUnitInfo {
    /**
     * eachMoney and monthFee are float while totalFee is double, so mixing them widens the floats,
     * and sums may show rounding differences.
     */
    private float eachMoney;
    private float monthFee;
    private String result;
    private int stageCount;
    private double totalFee;
    private boolean mIsFreeInterest;//是否是免息分期

    public float getEachMoney() {
        return eachMoney;
    }

    public float getMonthFee() {
        return monthFee;
    }

    public String getResult() {
        return result;
    }

    public int getStageCount() {
        return stageCount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    /**
     * The getter and setter drop the m prefix, so bean-style tools see a property named
     * freeInterest, while mappers that read fields see mIsFreeInterest.
     */
    public boolean isFreeInterest() {
        return mIsFreeInterest;
    }

    public void setEachMoney(float eachMoney) {
        this.eachMoney = eachMoney;
    }

    public void setFreeInterest(boolean mIsFreeInterest) {
        this.mIsFreeInterest = mIsFreeInterest;
    }

    public void setMonthFee(float monthFee) {
        this.monthFee = monthFee;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
