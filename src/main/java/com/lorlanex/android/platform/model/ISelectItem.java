/*
 * Abstract base for selectable items: each gives an id through getItemId and keeps its own checked
 * flag, which an all-selected flag can override.
 */
package com.lorlanex.android.platform.model;

public abstract class ISelectItem {
    /**
     * 获取Item的唯一id
     * @return Item的id
     */
    public abstract int getItemId();

    private boolean isChecked = false;

    private boolean isAllSelectedState = false;

    public boolean isAllSelectedState() {
        return isAllSelectedState;
    }

    public boolean isChecked() {
        // True whenever all-selected mode is on, even if the item's own flag is false. Clearing
        // that mode brings back each item's own flag.
        return isAllSelectedState || isChecked;
    }

    public void setAllSelectedState(boolean allSelectedState) {
        isAllSelectedState = allSelectedState;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
