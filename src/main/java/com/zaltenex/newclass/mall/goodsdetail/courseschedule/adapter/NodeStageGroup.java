/*
 * Top-level node of the schedule tree that wraps one StageGroupInfo and its child nodes. It
 * reports node type 1 and starts collapsed, so its children are not shown until it is expanded.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.StageGroupInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStageGroup extends AbstractBaseNode {
    public static final int TYPE_STAGE_GROUP = 1;

    private List<BaseNode> children;
    private StageGroupInfo group;

    /**
     * The list passed in is stored by reference and returned from getChildNode.
     */
    public NodeStageGroup(List<BaseNode> children, StageGroupInfo group) {
        this.children = children;
        this.group = group;
        setExpanded(false);
    }

    public void setGroup(StageGroupInfo group) {
        this.group = group;
    }

    public StageGroupInfo getGroup() {
        return group;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    @Override
    public int getNodeType() {
        return TYPE_STAGE_GROUP;
    }
}
