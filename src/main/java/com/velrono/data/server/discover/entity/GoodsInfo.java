/*
 * Holds one goods item shown in a flow list: id, names, original and sale price, an active time
 * window, gifts and services. The price, time and list fields are public as well as having getters
 * and setters. isGoodsEffect decides whether the item is on sale from endTime alone.
 */
package com.velrono.data.server.discover.entity;

import com.velrono.data.server.entity.FlowListItemBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;

import java.util.List;

/**
 * 商品信息体
 */
public class GoodsInfo extends FlowListItemBean {
    /*商品ID*/
    private long goodsId;
    /*商品名称*/
    private String goodsName;
    /*商品别名*/
    private String goodsAlia;
    /*商品原价*/
    public float originalPrice;
    /*商品售价*/
    public float salePrice;
    /*行为开始时间*/
    public long startTime;
    /*行为结束时间*/
    public long endTime;
    /*商品赠品*/
    public List<GoodsGiftInfo> giftList;
    /*商品服务*/
    public List<GoodsServiceInfo> serviceList;

    public long getEndTime() {
        return endTime;
    }

    public List<GoodsGiftInfo> getGiftList() {
        return giftList;
    }

    public String getGoodsAlia() {
        return goodsAlia;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public List<GoodsServiceInfo> getServiceList() {
        return serviceList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 商品是否在售
     * endTime == 0 时，表示长期有效
     *
     * @return 是否在售
     */
    public boolean isGoodsEffect() {
        // An endTime of 0 means there is no end, so the item is always on sale. Otherwise endTime
        // is compared with System.currentTimeMillis(), so it must be epoch milliseconds; a past
        // value such as 1 gives false. startTime is not consulted, so an item whose window has not
        // begun still reports true.
        if (endTime == 0) {
            return true;
        } else {
            return endTime > System.currentTimeMillis();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGiftList(List<GoodsGiftInfo> giftList) {
        this.giftList = giftList;
    }

    public void setGoodsAlia(String goodsAlia) {
        this.goodsAlia = goodsAlia;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceList(List<GoodsServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
