/*
 * Supplies fixed layout resource ids for list rows shared by the goods-detail item factories: a
 * divider row and a default no-data row. Neither getter reads its argument.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GrayItemDividerModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemNoDataModelDefault;

public class CommonItemTypeFactory {

    //分割线

    public final static int dividerLayout = R.layout.mall_goods_detail_item_divider;

    public int getDividerLayout(GrayItemDividerModel dividerModel) {
        return dividerLayout;
    }

    @Deprecated
    public final static int noDataViewLayout = R.layout.mall_layout_item_no_data_view_default;

    /**
     * Static, unlike the divider getter, so callers need no factory instance to look it up.
     */
    public static int getNoDataLayout(ItemNoDataModelDefault itemNoDataModel) {
        return noDataViewLayout;
    }
}
