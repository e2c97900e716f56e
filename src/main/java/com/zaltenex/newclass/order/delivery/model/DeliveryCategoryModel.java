/*
 * Marks a delivery row as a category row. Its view type is chosen by the factory singleton, which
 * receives this model to decide it.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryCategoryModel extends DeliveryBaseModel implements Visitable {

    @Override
    public int type(){
        return DeliveryListItemTypeFactory.getInstance().getCategoryType(this);
    }
}
