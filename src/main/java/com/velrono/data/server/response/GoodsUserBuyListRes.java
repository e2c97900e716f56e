/*
 * Response wrapper whose data is the list of users who bought goods.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsUserBuyerItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsUserBuyListRes extends BaseRes {

    public List<GoodsUserBuyerItemBean> data;
}
