/*
 * A schedule category row holding an id and a name, mapped by GoodsDetailItemTypeFactory to its
 * schedule category layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ScheduleCategoryModel implements Visitable {
    public int categoryId;
    public String name;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getScheduleCategoryLayout(this);
    }
}
