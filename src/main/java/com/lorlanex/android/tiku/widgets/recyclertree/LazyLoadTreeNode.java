package com.lorlanex.android.tiku.widgets.recyclertree;

/**
 * A tree node whose children may be fetched when it is first expanded. hasLoadChild tells whether
 * its children are in place already (true: nothing left to load).
 */
public class LazyLoadTreeNode<T> extends TreeNode<T> {

    private boolean hasLoadChild;

    /**
     * Defaults to true: the children count as already loaded.
     */
    public LazyLoadTreeNode(T content) {
        this(content, true);
    }

    public LazyLoadTreeNode(T content, boolean hasLoadChild) {
        super(content);
        this.hasLoadChild = hasLoadChild;
    }

    public boolean getHasLoadChild() {
        return hasLoadChild;
    }

    public void setHasLoadChild(boolean hasLoadChild) {
        this.hasLoadChild = hasLoadChild;
    }

    /**
     * A node that still has children to load is not a leaf even while its child list is empty.
     */
    @Override
    public boolean isLeaf() {
        // false keeps the node off the leaf type and lets a tap toggle it, so the listener can
        // load its children; set true once they are in place.
        return hasLoadChild && super.isLeaf();
    }
}
