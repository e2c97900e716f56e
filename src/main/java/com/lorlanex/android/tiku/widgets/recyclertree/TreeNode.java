package com.lorlanex.android.tiku.widgets.recyclertree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表的结点: 持有一份内容、父结点与子结点列表, 以及展开状态.
 */
public class TreeNode<T> {

    private T content;
    private TreeNode parent;
    /**
     * Never null: setChildList turns null into an empty list, which isLeaf and isLast rely on.
     */
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public void setChildList(List<TreeNode> childList) {
        this.childList = childList == null ? new ArrayList<>() : childList;
    }

    /**
     * Appends a child and makes this node its parent.
     */
    public TreeNode addChild(TreeNode node) {
        // Returns this so calls chain; the node is not taken out of any earlier parent's list.
        childList.add(node);
        node.setParent(this);
        return this;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * A node that has no children and can load none; the adapter shows it with the leaf binder.
     */
    public boolean isLeaf() {
        return childList.isEmpty();
    }

    /**
     * True for the last child of its parent (and for a root).
     */
    public boolean isLast() {
        if (parent == null) {
            return true;
        }
        List<TreeNode> siblings = parent.getChildList();
        // Compared by identity; an empty sibling list gives false.
        return !siblings.isEmpty() && siblings.get(siblings.size() - 1) == this;
    }

    /**
     * Number of ancestors: 0 for a root.
     */
    public int getHeight() {
        // Depth in the tree, e.g. 2 for a grandchild of a root.
        int height = 0;
        for (TreeNode p = parent; p != null; p = p.getParent()) {
            height++;
        }
        return height;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Changes the state only; the adapter updates the rows in onToggle.
     */
    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    /**
     * Flips the expand state and returns the new one.
     */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
