/*
 * A coupon row for the goods detail bottom dialog: it carries one coupon and a click listener, and
 * type() takes its layout from GoodsDetailBottomDialogTypeFactory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import android.view.View;

import com.velrono.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsCouponInfoModel implements Visitable {
    public UserCouponBean coupon;
    public View.OnClickListener clickListener;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().getCouponLayout(this);
    }
}
