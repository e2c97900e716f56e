/*
 * Middle-level node of the schedule tree that carries one StageDetailInfo and its child nodes. It
 * reports node type 2 and is created collapsed, so its children stay hidden until it is expanded.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.StageDetailInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStage extends AbstractBaseNode {

    public static final int TYPE_STAGE = 2;
    private List<BaseNode> children;
    private StageDetailInfo stage;

    /**
     * The children list is kept as given, not copied, and is what getChildNode returns.
     */
    public NodeStage(List<BaseNode> children,
            StageDetailInfo stage) {
        this.children = children;
        this.stage = stage;
        setExpanded(false);
    }

    public void setStage(StageDetailInfo stage) {
        this.stage = stage;
    }

    public StageDetailInfo getStage() {
        return stage;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    @Override
    public int getNodeType() {
        return TYPE_STAGE;
    }
}
