/*
 * A Visitable list model that wraps one ISelectItem; the item is null until setSelectItem is
 * called, and subclasses may also assign the protected field directly.
 */
package com.zaltenex.newclass.order.entity;

import com.lorlanex.android.platform.model.Visitable;

public abstract class ItemSelectModel implements Visitable {
    protected ISelectItem selectItem;

    public ISelectItem getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ISelectItem selectItem) {
        this.selectItem = selectItem;
    }
}
