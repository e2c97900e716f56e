package com.velrono.data.server.goodsdetail.entity;

import java.util.List;

/**
 * Group purchase of a goods: a positive id is the group the user is in; goods are the goods it can be bought with.
 */
public class GoodsPinTuanInfo {
    private long id;
    /**
     * May be null or empty; each entry is a pickable tag through FlowListItemBean.
     */
    private List<GoodsPinTuanChildGoods> goods;

    public long getId() {
        return id;
    }

    public List<GoodsPinTuanChildGoods> getGoods() {
        return goods;
    }
}
