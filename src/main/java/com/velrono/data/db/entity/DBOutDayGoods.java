/*
 * Holds one expired goods record as nullable fields: goods identity and name, order id, purchase
 * type, second-level category, start and end times, remaining expiry days, goods type, two
 * extension values and a user id. It can be built either through the full constructor or through
 * the empty one followed by setters, and each field has a plain getter and setter with no checks.
 */
package com.velrono.data.db.entity;

/**
 * 过期商品信息
 */
public class DBOutDayGoods {

    /**
     * Like every other field it uses a wrapper type, so null means the value is not set rather
     * than zero.
     */
    private Long id;

    // 商品ID
    private Integer goodsId;
    // 商品名称
    private String goodsName;
    // 购买订单id
    private Long buyOrderId;
    // 商品购买方式
    private Integer buyType;
    // 二级分类id
    private Integer secondCategoryId;
    // 开始时间
    private Long startTime;
    // 结束时间
    private Long endTime;
    // 过期剩余天数
    private Integer lastExpireDay;
    // 商品类型
    private Integer goodsType;
    //扩展字段
    private String extendParam;
    //扩展字段
    private Integer extendIntParam;

    /**
     * A nullable Long with no comment of its own; nothing in this class fills it in or checks it.
     */
    private Long userId;

    /**
     * Assigns each argument to the field of the same name, without validation or defaults. The
     * arguments are positional and several share a type (Long startTime and endTime; Integer
     * goodsId, buyType and others), so swapping two of them still compiles and silently stores
     * wrong values.
     */
    public DBOutDayGoods(Long id, Integer goodsId, String goodsName, Long buyOrderId, Integer buyType, Integer secondCategoryId, Long startTime, Long endTime, Integer lastExpireDay, Integer goodsType, String extendParam, Integer extendIntParam, Long userId) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.buyOrderId = buyOrderId;
        this.buyType = buyType;
        this.secondCategoryId = secondCategoryId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastExpireDay = lastExpireDay;
        this.goodsType = goodsType;
        this.extendParam = extendParam;
        this.extendIntParam = extendIntParam;
        this.userId = userId;
    }

    public Long getBuyOrderId() {
        return this.buyOrderId;
    }

    public Integer getBuyType() {
        return this.buyType;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Integer getExtendIntParam() {
        return this.extendIntParam;
    }

    public String getExtendParam() {
        return this.extendParam;
    }

    public Integer getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public Integer getGoodsType() {
        return this.goodsType;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getLastExpireDay() {
        return this.lastExpireDay;
    }

    public Integer getSecondCategoryId() {
        return this.secondCategoryId;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setBuyOrderId(Long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExtendIntParam(Integer extendIntParam) {
        this.extendIntParam = extendIntParam;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastExpireDay(Integer lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the value as given, including null; no setter in this class checks its argument.
     */
    public void setUserId(Long userId) {
        this.userId = userId;

    }
    /**
     * Leaves every field null; callers using it must set the values they need through the setters.
     */
    public DBOutDayGoods() {
    }
}
