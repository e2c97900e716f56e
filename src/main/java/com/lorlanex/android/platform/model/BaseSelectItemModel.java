/*
 * Abstract Visitable that wraps one ISelectItem subtype, so list models expose that item's
 * selection state while subclasses supply type().
 */
package com.lorlanex.android.platform.model;

/**
 * 可选择编辑类型的Item的基类
 */
public abstract class BaseSelectItemModel<V extends ISelectItem> implements Visitable{

    protected V item;

    public BaseSelectItemModel(V item){
        this.item = item;
    }

    public V getItem() {
        return item;
    }

    public void setItem(V item) {
        this.item = item;
    }
}
