/*
 * List item model that wraps one HBFQPayItemInfo. Its Visitable type is the order_item_hbfq_detail
 * layout id.
 */
package com.zaltenex.newclass.order.model;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.entity.HBFQPayItemInfo;

/**
 * @description 花呗分期模型选项
 */
public class OrderHBFQDetailItemModel extends BaseSelectItemModel<HBFQPayItemInfo> {
    public OrderHBFQDetailItemModel(HBFQPayItemInfo item) {
        super(item);
    }

    @Override
    public int type() {
        return R.layout.order_item_hbfq_detail;
    }
}
