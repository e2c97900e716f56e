/*
 * Groups the services bought under one goods order: identifiers, a display name, a validity window
 * in startTime and endTime, and the list of ExamServiceBean entries. buyOrderId is filled from the
 * JSON key orderId.
 */
package com.velrono.data.server.sc.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyExamServiceItemBean {
    private int buyType;
    private int secondCategoryId;
    private int goodsId;
    private List<ExamServiceBean> serviceList;
    private String name;

    private long startTime;
    private long endTime;
    @SerializedName("orderId")
    private long buyOrderId;

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    /**
     * Returns the stored list itself, which is null when the payload has none.
     */
    public List<ExamServiceBean> getServiceList() {
        return serviceList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Compares endTime with System.currentTimeMillis, so endTime is read as epoch milliseconds. An
     * endTime of 0 or less means no end and never expires: endTime 0 gives false, while any
     * positive endTime earlier than the current clock gives true.
     */
    public boolean isGoodsOutOfDate() {
        return endTime > 0 && System.currentTimeMillis() > this.endTime;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setServiceList(List<ExamServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
