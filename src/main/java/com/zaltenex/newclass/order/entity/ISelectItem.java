/*
 * Base for selectable entries: it keeps a selected flag, false by default, and leaves each
 * subclass to define its integer type.
 */
package com.zaltenex.newclass.order.entity;

public abstract class ISelectItem {
    private boolean selected = false;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public abstract int getType();
}
