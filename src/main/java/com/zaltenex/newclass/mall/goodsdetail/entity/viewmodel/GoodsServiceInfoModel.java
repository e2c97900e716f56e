/*
 * One service entry as a bottom dialog row, with its layout id taken from
 * GoodsDetailBottomDialogTypeFactory's service info layout for this instance.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsServiceInfoModel implements Visitable {
    public GoodsServiceInfo service;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().getServiceInfoLayout(this);
    }
}
