/*
 * Row model that wraps another Visitable and holds the texts, icons, current expanded flag and
 * change listener for an expand or collapse toggle row. It starts collapsed, and null texts and
 * icon values of 0 mean the view holder uses its defaults.
 */
package com.lorlanex.android.platform.viewholder.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder;

public class ItemExpandCollapseModel implements Visitable {

    /**
     * View type that sends this model to ItemExpandCollapseViewHolder. It must stay distinct from
     * other row types in the same adapter.
     */
    public static final int TYPE_ITEM_EXPAND_COLLAPSE = 1087897;

    /**
     * 被包装的对象
     */
    private Visitable visitable;
    /**
     * Null or empty means the view holder shows its default expand label.
     */
    private String expandText;
    private String collapseText;
    /**
     * Set by the owner. Without it a toggle still flips the flag but inserts or removes no rows.
     */
    private ItemExpandCollapseViewHolder.OnStateChangeListener stateChangeListener;
    /**
     * Changed by the view holder before the listener is called.
     */
    private boolean expanded = false;
    /**
     * Drawable resource id. Values of 0 or less fall back to the default icon.
     */
    private int expandIcon;
    private int collapseIcon;

    public void setVisitable(Visitable visitable) {
        this.visitable = visitable;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public int getExpandIcon() {
        return expandIcon;
    }

    /**
     * CommonExpandCollapseListener looks up this object in the adapter to find where the child
     * rows start.
     */
    public Visitable getVisitable() {
        return visitable;
    }

    public String getExpandText() {
        return expandText;
    }

    public ItemExpandCollapseViewHolder.OnStateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getCollapseText() {
        return collapseText;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    public void setExpandIcon(int expandIcon) {
        this.expandIcon = expandIcon;
    }

    public void setStateChangeListener(ItemExpandCollapseViewHolder.OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public int getCollapseIcon() {
        return collapseIcon;
    }

    public void setCollapseIcon(int collapseIcon) {
        this.collapseIcon = collapseIcon;
    }

    /**
     * The returned type is also the value the adapter reports as this row's view type.
     */
    @Override
    public int type() {
        return TYPE_ITEM_EXPAND_COLLAPSE;
    }
}
