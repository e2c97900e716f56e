package com.lorlanex.android.tiku.common.ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表中的一个节点：id/pId 描述父子关系，data 是节点携带的数据
 */
public class Node {

    private int id;
    private int pId;
    private Object data;
    private int sort;

    private boolean isExpand;
    private boolean isLast;
    private boolean isStart;
    private boolean noUse;

    private Node parent;
    private List<Node> children = new ArrayList<Node>();

    public Node(int id, int pId, Object data, int sort) {
        this.id = id;
        this.pId = pId;
        this.data = data;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public Object getData() {
        return data;
    }

    public int getSort() {
        return sort;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * @return 层级，根节点为 0
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时同时收起所有子节点
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isParentExpand() {
        return parent != null && parent.isExpand();
    }

    public boolean isLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isNoUse() {
        return noUse;
    }

    public void setNoUse(boolean noUse) {
        this.noUse = noUse;
    }
}
