/*
 * A row holding the introduction text; type() asks GoodsDetailItemTypeFactory for the introduce
 * layout for this instance.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsIntroduceModel implements Visitable {
    public String introduce;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getIntroduceLayout(this);
    }
}
