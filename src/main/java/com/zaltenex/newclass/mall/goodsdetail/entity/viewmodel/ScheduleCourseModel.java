/*
 * Wraps one product from a goods group product list as a schedule course row; type() gets its
 * layout id from GoodsDetailItemTypeFactory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ScheduleCourseModel implements Visitable {
    public GoodsGroupProductList.GoodsGroupProductBean product;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getScheduleCourseLayout(this);
    }
}
