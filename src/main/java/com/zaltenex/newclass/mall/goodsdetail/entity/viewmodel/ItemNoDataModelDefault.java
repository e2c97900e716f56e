/*
 * A deprecated subclass of ItemDataExceptionModel that adds a visible flag and switches type() to
 * the static CommonItemTypeFactory.getNoDataLayout instead of the goods detail factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;

/**
 * Description : 改用ItemDataExceptionModel
 */
@Deprecated
public class ItemNoDataModelDefault extends ItemDataExceptionModel {
    /**
     * 控制显示/隐藏
     */
    private boolean visible;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int type() {
        return CommonItemTypeFactory.getNoDataLayout(this);
    }
}
