package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * Base class for schedule tree nodes. getNodeType decides which registered provider renders the
 * node.
 */
public abstract class AbstractBaseNode extends BaseExpandNode {


    /**
     * 不同的 type 渲染不同的 provider
     *
     * @return type
     */
    public abstract int getNodeType();

}
