/*
 * Base class for list item models that each wrap one ISelectItem. Subclasses supply the Visitable
 * type, and callers read the wrapped item back through getSelectItem.
 */
package com.zaltenex.newclass.order.model;

import com.zaltenex.newclass.order.entity.ISelectItem;
import com.lorlanex.android.platform.model.Visitable;

/**
 * @description 从接受可被选中接口用来做单选类的对象
 */
public abstract class BaseSelectItemModel<V extends ISelectItem> implements Visitable {
    /**
     * 被选中对象
     */
    protected V selectItem;

    public BaseSelectItemModel(V item) {
        this.selectItem = item;
    }

    public V getSelectItem() {
        return selectItem;
    }
}
