/*
 * Response wrapper whose data field carries the course-group goods price from the price query.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CartGroupPrice;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 课程组商品价格查询返回实体
 */
public class CartGroupPriceRes extends BaseRes {

    public CartGroupPrice data;
}
