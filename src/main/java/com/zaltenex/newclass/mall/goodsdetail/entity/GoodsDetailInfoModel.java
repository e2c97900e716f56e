/*
 * Extends the base goods detail data with description text, areas, group-buy info, an in-progress
 * group-buy group, multi-specification options and the group detail.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.velrono.data.server.discover.entity.GoodsArea;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;

import java.util.List;

/**
 * Adds no methods, so hasEvaluate and the other inherited checks never look at these extra fields.
 */
public class GoodsDetailInfoModel extends BaseGoodsDetailInfoModel {

    /**
     * 商品描述
     */
    public String description;

    /**
     * 分区
     */
    public List<GoodsArea> areas;

    /**
     * 拼团信息
     */
    public GoodsPinTuanInfo pinTuanInfo;

    /**
     * 拼团中
     */
    public GoodsPintuanGroupInfo pinTuanGroupInfo;

    /**
     * 多规格
     */
    public List<GoodsGroupMultiSpecificationBean> multiSpecifications;


    /**
     * 商品组详情
     */
    public GoodsGroupDetailBean groupDetail;
}
