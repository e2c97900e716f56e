/*
 * Response wrapper holding one goods item fetched for a category.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Goods;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 类别获取对应的商品返回实体
 * {
 * "code": 0,
 * "msg": "success",
 * "data": {}
 * }
 */
public class GoodsDetailRes extends BaseRes {

    public Goods data;
}
