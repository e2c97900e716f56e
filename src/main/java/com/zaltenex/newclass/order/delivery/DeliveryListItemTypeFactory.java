/*
 * Supplies fixed layout resource ids for the delivery list rows through one lazily created shared
 * instance. Each type method ignores its model argument and returns the matching static id.
 */
package com.zaltenex.newclass.order.delivery;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryCategoryModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;

public class DeliveryListItemTypeFactory {

    public static DeliveryListItemTypeFactory getInstance(){
        // The holder class is initialised on first access, so the instance is created once,
        // lazily, with class loading making it thread-safe.
        return DiscoverDynamicSearchTypeFactoryHolder.instance;
    }

    /**
     * These are public and non-final, so reassigning one changes what every later call returns.
     */
    public static int categoryLayout = R.layout.order_delivery_info_item_category;
    public static int goodsLayout = R.layout.order_delivery_info_item_goods;
    public static int statusLayout = R.layout.order_delivery_item_status;
    public static int detailLayout = R.layout.order_delivery_detail_item;


    /**
     * 获取分类布局
     */
    public int getCategoryType(DeliveryCategoryModel model){
        return categoryLayout;
    }

    /**
     * 获取商品布局
     */
    public int getGoodsType(DeliveryGoodsModel model){
        return goodsLayout;
    }

    /**
     * 获取物流布局
     */
    public int getStatusType(DeliveryModel model){
        return statusLayout;
    }

    private static class DiscoverDynamicSearchTypeFactoryHolder {
        private static DeliveryListItemTypeFactory instance = new DeliveryListItemTypeFactory();
    }
}
