/*
 * A title row whose bold flag starts false; type() asks GoodsDetailItemTypeFactory for the title
 * layout for it.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ItemTitleModel implements Visitable {
    public String title;
    public boolean bold = false;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getTitleLayout(this);
    }
}
