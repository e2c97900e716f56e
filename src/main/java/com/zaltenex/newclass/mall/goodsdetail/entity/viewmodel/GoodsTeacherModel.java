/*
 * Wraps one teacher, of the teacher type nested in the group detail, as a list row laid out by
 * GoodsDetailItemTypeFactory's teacher layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsTeacherModel implements Visitable {
    public GoodsGroupDetailBean.GoodsGroupTeacher teacher;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getTeacherLayout(this);
    }
}
