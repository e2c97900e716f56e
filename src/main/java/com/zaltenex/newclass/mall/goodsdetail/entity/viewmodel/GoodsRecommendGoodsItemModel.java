/*
 * Wraps one recommended goods group as a list row; type() maps it to the goods card layout through
 * GoodsDetailItemTypeFactory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsRecommendGoodsItemModel implements Visitable {
    public GoodsGroupListBean goodsItem;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getGoodsCardLayout(this);
    }
}
