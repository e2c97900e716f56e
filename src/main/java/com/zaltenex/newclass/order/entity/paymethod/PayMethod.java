/*
 * Common base for the pay methods: a display name set at construction and replaceable later, an
 * optional subtitle, a recommended flag and a sort weight, on top of the selected flag inherited
 * from ISelectItem.
 */
package com.zaltenex.newclass.order.entity.paymethod;

import com.zaltenex.newclass.order.entity.ISelectItem;

public abstract class PayMethod extends ISelectItem {
    private String name;
    private String subtitle;
    private boolean recommended = false;
    private int displayOrder;

    public PayMethod(String name) {
        this.name = name;
    }

    public void setDescription(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value stored by setIndex, or 0 if setIndex was never called.
     */
    public int getSortWeight() {
        return displayOrder;
    }

    public boolean isRecommend() {
        return recommended;
    }

    public void setIndex(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
