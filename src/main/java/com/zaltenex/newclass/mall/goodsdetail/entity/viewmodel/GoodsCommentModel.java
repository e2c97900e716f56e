/*
 * Wraps one evaluation as a list row whose type() comes from GoodsDetailItemTypeFactory's comment
 * layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsCommentModel implements Visitable {
    public EvaluateBean evaluate;
    /**
     * Starts true, so a new row begins expanded until a caller sets it false.
     */
    public boolean expanded = true;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getCommentLayout(this);
    }

}
