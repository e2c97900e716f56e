/*
 * A "see all" list row carrying a title and a click listener; type() asks the shared
 * GoodsDetailItemTypeFactory for the see-all layout for it.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import android.view.View;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class AllInfoViewModel implements Visitable {
    public String title;
    public View.OnClickListener clickListener;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getSeeAllInfoLayout(this);
    }
}
