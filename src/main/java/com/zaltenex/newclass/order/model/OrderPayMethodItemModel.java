/*
 * List item model that wraps a PayMethod subtype. Its Visitable type is the pay-method layout id
 * in LAYOUT_RES, and getSelectItem returns the base field typed as V.
 */
package com.zaltenex.newclass.order.model;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.entity.paymethod.PayMethod;

/**
 * @description 需要显示支付方式模型
 */
public class OrderPayMethodItemModel<V extends PayMethod> extends BaseSelectItemModel<V> {
    /**
     * Public so other code can match this type value without creating an instance.
     */
    public static final int LAYOUT_RES = R.layout.order_item_pay_method;

    public OrderPayMethodItemModel(V item) {
        super(item);
    }

    @Override
    public int type() {
        return LAYOUT_RES;
    }

    @Override
    public V getSelectItem() {
        return super.getSelectItem();
    }
}
