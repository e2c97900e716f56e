/*
 * Row model for one delivery detail entry. Its view type is fixed to the detail layout id, which
 * the detail adapter's fallback branch turns into a detail holder. Its three flags start false and
 * are read back through accessors with different names.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryDetailModel implements Visitable {

    private boolean visible = false;
    private BuyOrderDeliveryNo100 delivery;
    private boolean expanded = false;
    private boolean checked = false;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the flag stored by setVisible.
     */
    public boolean isHideState() {
        return visible;
    }

    /**
     * Returns the flag stored by setExpanded.
     */
    public boolean isFirst() {
        return expanded;
    }

    /**
     * Returns the flag stored by setChecked.
     */
    public boolean isLast() {
        return checked;
    }

    @Override
    public int type(){
        return DeliveryListItemTypeFactory.detailLayout;
    }

    public BuyOrderDeliveryNo100 getDelivery() {
        return delivery;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDelivery(BuyOrderDeliveryNo100 delivery) {
        this.delivery = delivery;
    }
}
