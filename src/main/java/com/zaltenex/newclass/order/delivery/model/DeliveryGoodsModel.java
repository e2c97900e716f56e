/*
 * Row model for a goods entry in a delivery. It adds a goods entity and two flags that default to
 * false to the base model, and its view type is chosen by the factory singleton from this model.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.velrono.data.server.entity.BaseUserBuyDelivery;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryGoodsModel extends DeliveryBaseModel implements Visitable {

    private boolean visible = false;
    private BaseUserBuyDelivery goodsDelivery;
    private boolean checked = false;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public BaseUserBuyDelivery getChildGoods() {
        return goodsDelivery;
    }

    /**
     * Reports the flag set by setChecked.
     */
    public boolean isFirst() {
        return checked;
    }

    /**
     * Reports the flag set by setVisible.
     */
    public boolean isHideCircle() {
        return visible;
    }

    @Override
    public int type(){
        return DeliveryListItemTypeFactory.getInstance().getGoodsType(this);
    }

    public void setGoodsDelivery(BaseUserBuyDelivery goodsDelivery) {
        this.goodsDelivery = goodsDelivery;
    }
}
