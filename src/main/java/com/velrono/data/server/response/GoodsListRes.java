/*
 * Response wrapper whose data is the list of goods returned for a category.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Goods;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 类别获取对应的商品返回实体
 * {
 * "code": 0,
 * "msg": "success",
 * "data": {}
 * }
 */
public class GoodsListRes extends BaseRes {

    public List<Goods> data;
}
