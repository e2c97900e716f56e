/*
 * A data-free row whose only job is type(), which returns the divider layout from
 * GoodsDetailItemTypeFactory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GrayItemDividerModel implements Visitable {
    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getDividerLayout(this);
    }
}
