/*
 * One gift row for the bottom dialog; like the coupon and service rows, type() gets its layout
 * from GoodsDetailBottomDialogTypeFactory rather than the item factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsGiftInfoModel implements Visitable {

    public GoodsGiftInfo gift;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().getGiftInfoLayout(this);
    }

}
