/*
 * Plain holder for one purchased goods item near its expiry. It carries order and category
 * identifiers, start and end times, buy and goods types, the goods name, and a lastExpireDay code.
 * It has no logic: every getter returns the field as stored and every setter overwrites it.
 */
package com.velrono.data.server.sc.entity;

public class OutDayGoods {
    private int goodsId;           //商品ID
    private long orderId;          //订单ID
    private int secondCategoryId;  //二级分类ID
    private long startTime;        //开始时间
    private long endTime;          //购买课程到期时间
    private int buyType;           //buyType 0 默认，1 可用，2 正式
    private int goodsType;         //课程类型
    private int lastExpireDay;   // 最后一天过期-1 今天过期 0明天过期1
    private String goodsName;    //商品名称

    public int getBuyType() {
        return buyType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Returns the raw code unchanged, including values outside the three listed in the field note.
     */
    public int getLastExpireDay() {
        return lastExpireDay;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public long getStartTime() {
        return startTime;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setLastExpireDay(int lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
