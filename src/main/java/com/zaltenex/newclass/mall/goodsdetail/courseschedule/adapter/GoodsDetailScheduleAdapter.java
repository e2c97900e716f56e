/*
 * Node adapter for the schedule tree: it registers the row providers and picks each row's provider
 * from the node itself.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课程安排列表适配器
 */
public class GoodsDetailScheduleAdapter extends BaseNodeAdapter {

    public GoodsDetailScheduleAdapter() {
        super();
        // 注册 nodeProvider
        this.addNodeProvider(new NodeProviderScheduleStageGroup());
        this.addNodeProvider(new NodeProviderScheduleStage());
        this.addNodeProvider(new NodeProviderStageLesson());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        // Every node in the list must extend AbstractBaseNode or this cast fails. Its getNodeType
        // must equal a registered provider's getItemViewType, such as 1 for stage groups or 2 for
        // stages.
        AbstractBaseNode node = (AbstractBaseNode) list.get(position);
        // 此处返回自己设置的 data 类型
        return node.getNodeType();
    }

}
