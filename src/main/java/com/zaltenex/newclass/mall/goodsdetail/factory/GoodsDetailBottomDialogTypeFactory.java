/*
 * Supplies fixed layout resource ids for the rows of the goods-detail bottom dialogs: service
 * promises, gifts and coupons. The divider and no-data layouts are inherited. Callers get one
 * shared factory through getInstance, and each getter returns its constant without reading the
 * model it receives.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;

public class GoodsDetailBottomDialogTypeFactory extends CommonItemTypeFactory {

    private static GoodsDetailBottomDialogTypeFactory instance;

    /**
     * Lazily creates the factory on the first call; every later call returns that same object.
     */
    public static GoodsDetailBottomDialogTypeFactory getInstance() {
        if (instance == null) {
            instance = new GoodsDetailBottomDialogTypeFactory();
        }
        return instance;
    }

    // 商品服务承诺 bottomDialog
    public final static int serviceInfoLayout = R.layout.mall_goods_detail_service_info_item;

    public int getServiceInfoLayout(GoodsServiceInfoModel serviceInfoModel) {
        return serviceInfoLayout;
    }

    public final static int giftInfoLayout = R.layout.mall_goods_detail_gift_info_item;

    public int getGiftInfoLayout(GoodsGiftInfoModel giftInfoModel) {
        return giftInfoLayout;
    }

    /**
     * The coupon row reuses the order module's coupon list item layout, not a goods-detail one.
     */
    public final static int couponLayout = R.layout.order_item_coupon_list_layout;

    public int getCouponLayout(GoodsCouponInfoModel couponModel) {
        return couponLayout;
    }

}
