/*
 * Pairs one Categories entry with a selected flag; the flag starts false and both values change
 * only through the setters, with no further logic.
 */
package com.lorlanex.android.tiku.ui.selectcategory.model;

import com.lorlanex.android.tiku.storage.bean.Categories;

public class GroupCategory {

    private boolean selected;
    private Categories category;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }
}
