/*
 * Maps the shared list-footer models to view types, using each layout resource id as the view
 * type. These ids match what BaseNoMoreModel.type() and ItemNoDataAndExceptionModel.type() return,
 * so both sides must change together. The model arguments are not read; the overload chosen by the
 * argument type selects the layout.
 */
package com.lorlanex.android.tiku.base.factory;

import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.base.model.BaseNoMoreModel;
import com.lorlanex.android.tiku.base.model.ItemNoDataAndExceptionModel;

public class BaseLoadMoreTypeFactory extends CommonItemTypeFactory {

    public static final int noMoreLayoutRes = R.layout.item_base_no_more;
    public static final int noDataLayoutRes = R.layout.layout_item_no_data_view_default;

    public int noMoreType(BaseNoMoreModel model) {
        return noMoreLayoutRes;
    }

    public int noDataType(ItemNoDataAndExceptionModel model) {
        return noDataLayoutRes;
    }
}
