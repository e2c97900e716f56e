/*
 * Response body that adds a data field holding the list of GoodsSchedules to the BaseRes fields.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsSchedules;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsAllScheduleRes extends BaseRes {

    public List<GoodsSchedules> data;
}
