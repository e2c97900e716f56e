/*
 * Response wrapper whose data is the list of products in a goods group.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsGroupProductList;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsGroupProductListRes extends BaseRes {
    public List<GoodsGroupProductList> data;
}
