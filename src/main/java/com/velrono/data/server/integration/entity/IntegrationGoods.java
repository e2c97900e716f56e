/*
 * Model of one item that can be exchanged for credit points, used as the data of the goods list
 * and goods detail responses. The type field holds TYPE_COURSE or TYPE_COUPON, and coupon items
 * may also carry couponId and a nested CouponInfo. Stock, issued count and purchase limit sit as
 * separate integer fields.
 */
package com.velrono.data.server.integration.entity;

import com.velrono.data.server.entity.CouponInfo;

import java.io.Serializable;

public class IntegrationGoods implements Serializable {

    /**
     * Value of type that marks a course item, matching the 1 in the type field note.
     */
    public final static int TYPE_COURSE = 1;

    /**
     * Value of type that marks a coupon item, matching the 2 in the type field note.
     */
    public final static int TYPE_COUPON = 2;

    /**
     * ID
     */
    public long id;
    /**
     * 类型:1/课程 2/优惠券
     */
    public int type;
    /**
     * 名称
     */
    public String name;
    /**
     * 商品或组ID
     */
    public int goodsGroupId;

    /**
     * 普通商品ID (普通课程和优惠券商品)
     */
    public int goodsId;

    /**
     * 权重
     */
    public int weight;
    /**
     * 兑换限制
     */
    public String exchangeRule;

    /**
     * 积分
     */
    public int credit;
    /**
     * 库存
     */
    public int total;
    /**
     * 已发放数
     */
    public int exchangeCount;

    /**
     * 总兑换数量
     */
    public int totalExchange;

    /**
     * 限购人数
     */
    public int limit;

    /**
     * 优惠券ID
     */
    public int couponId;

    /**
     * 商品描述
     */
    public String description;

    /**
     * 二级分类ID
     */
    public int secondCategory;

    /**
     * 优惠券信息
     */
    public CouponInfo coupon;


}
