/*
 * Callback for a click on a node row, receiving the clicked view, the node and its adapter
 * position.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

public interface NodeItemClickListener {

    boolean onNodeItemClick(@NotNull View view, BaseNode item, int position);
}
