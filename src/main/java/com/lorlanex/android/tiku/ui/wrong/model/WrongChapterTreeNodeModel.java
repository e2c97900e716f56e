/*
 * Holds one node of the wrong-question chapter tree: a display name, a level, an error count, and
 * the ids and sort number passed to NodeModel. The shorter constructors chain to the six-argument
 * one and default the missing values to zero. The setters let a node built with the no-argument
 * constructor be filled in afterwards.
 */
package com.lorlanex.android.tiku.ui.wrong.model;

import com.lorlanex.android.tiku.presenter.NodeModel;

/**
 * 树data模型，内容
 */
public class WrongChapterTreeNodeModel extends NodeModel {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    private int    level;
    private String name;
    /**
     * Shown as the row's number by every tree binder.
     */
    private int    count;    //错题数量

    public WrongChapterTreeNodeModel() {
        // Node id, parent id and sort number all start at zero here. Only the setters can fill in
        // the other fields later.
        super(0L, 0L, 0);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public int getKind() {
        // Only level 1 maps to KIND_ONE; levels 0, 2, 3 or any other value all give KIND_TWO.
        return level == KIND_ONE ? KIND_ONE : KIND_TWO;
    }

    public String getName() {
        return name;
    }

    public WrongChapterTreeNodeModel(int level, String name, int count, long nodeId) {
        // A node built this way gets parent id 0 and, through the next constructor, sort number 0.
        this(level, name, count, nodeId, 0);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public WrongChapterTreeNodeModel(int level, String name, int count, long nodeId, long parentNodeId) {
        this(level, name, count, nodeId, parentNodeId, 0);
    }

    public WrongChapterTreeNodeModel(int level, String name, int count, long nodeId, long parentNodeId, int sortNum) {
        super(nodeId, parentNodeId, sortNum);
        this.level = level;
        this.name = name;
        this.count = count;
    }
}
