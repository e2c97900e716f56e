/*
 * Model for one option in a filter group. It holds a value, a display name, a selected flag, a
 * visibility flag, its parent group and an optional click listener. The adapter runs that listener
 * after it updates the selection.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.model.Visitable;

public class ListGroupItem implements Visitable {

    public final static int MODE_TYPE_UNDO = 0;
    public final static int MODE_TYPE_WRONG = 1;
    public final static int MODE_TYPE_DONE = 6;
    public final static int MODE_TYPE_ALL = 2;
    public final static int ITEM_TYPE = 2;
    private int value;
    private String name;
    private boolean isSelected = false;
    /**
     * The adapter does not set this, so the creator must, since selection handling and position
     * lookups go through the parent.
     */
    private ListGroup mParent;
    /**
     * When false, the adapter leaves the item out of its positions, but the item keeps its index
     * in the parent's list.
     */
    private boolean isshow = true;
    private View.OnClickListener mItemClickListener;

    public ListGroupItem() {

    }

    public ListGroupItem(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ListGroupItem o = (ListGroupItem) obj;
        return o.value == value && o.getParent() == getParent();
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public String getName() {
        return name;
    }

    public ListGroup getParent() {
        return mParent;
    }

    public int getValue() {
        return value;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(ListGroup parent) {
        mParent = parent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(int value) {
        this.value = value;
    }


    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
