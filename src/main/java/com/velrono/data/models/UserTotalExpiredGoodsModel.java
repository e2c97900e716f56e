/*
 * Holds a user's goods split into active and expired sets, each in two forms: buyer item beans and
 * stored user goods rows. The four lists are set independently, nothing here keeps them consistent
 * with each other, and any of them may be null until its setter or field is assigned.
 */
package com.velrono.data.models;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.GoodsUserBuyerItemBean;

import java.util.List;

/**
 * 获取所有课程,包括所有有效的和到期的, 用户所有有效的商品和到期的商品
 */
public class UserTotalExpiredGoodsModel {
    /**
     * buyerItems and userGoods hold the active entries, and the two expired lists below follow the
     * same pairing.
     */
    public List<GoodsUserBuyerItemBean> buyerItems;
    public List<GoodsUserBuyerItemBean> expiredBuyerItems;
    public List<DBUserGoods> userGoods;
    public List<DBUserGoods> expiredUserGoods;

    public UserTotalExpiredGoodsModel() {
    }

    public List<DBUserGoods> getExpiredUserGoods() {
        return expiredUserGoods;
    }

    public List<GoodsUserBuyerItemBean> getExpiredBuyerItems() {
        return expiredBuyerItems;
    }

    public List<DBUserGoods> getUserGoods() {
        return userGoods;
    }

    public List<GoodsUserBuyerItemBean> getBuyerItems() {
        return buyerItems;
    }

    public void setExpiredUserGoods(List<DBUserGoods> expiredUserGoods) {
        this.expiredUserGoods = expiredUserGoods;
    }

    public void setExpiredBuyerItems(List<GoodsUserBuyerItemBean> expiredBuyerItems) {
        this.expiredBuyerItems = expiredBuyerItems;
    }

    public void setUserGoods(List<DBUserGoods> userGoods) {
        this.userGoods = userGoods;
    }

    public void setBuyerItems(List<GoodsUserBuyerItemBean> buyerItems) {
        this.buyerItems = buyerItems;
    }
}
