/*
 * A GoodsArea that also accumulates goods. The list starts empty and both add methods append to
 * it, keeping duplicates.
 */
package com.velrono.data.server.discover.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodsAreaGroup extends GoodsArea {
    private List<GoodsInfo> containGoodsList = new ArrayList<>();

    public void addContainGoods(List<GoodsInfo> goods) {
        containGoodsList.addAll(goods);
    }

    /**
     * Returns the live list, so changes made by the caller alter this group.
     */
    public List<GoodsInfo> getContainGoodsList() {
        return containGoodsList;
    }

    public void addContainGoods(GoodsInfo goodsInfo) {
        containGoodsList.add(goodsInfo);
    }
}
