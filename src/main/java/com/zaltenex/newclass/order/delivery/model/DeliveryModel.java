/*
 * Status row model whose single flag defaults to true, so isShowCopy reports true unless
 * setVisible(false) is called. Its view type comes from the factory singleton.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryModel extends DeliveryBaseModel implements Visitable {

    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShowCopy() {
        return visible;
    }

    @Override
    public int type(){
        return DeliveryListItemTypeFactory.getInstance().getStatusType(this);
    }
}
