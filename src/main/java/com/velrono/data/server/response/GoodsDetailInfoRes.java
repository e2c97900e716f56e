/*
 * Response wrapper holding goods detail from the newer detail endpoint.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 商品详情 接口返回实体，（使用的是新的接口）
 */

public class GoodsDetailInfoRes extends BaseRes {
    public GoodsDetailBean data;
}
