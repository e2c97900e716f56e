/*
 * Response wrapper extending BaseRes whose public data field holds one GoodsLiveListResult object
 * rather than a list.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveListResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CategoryLiveListItemRes extends BaseRes {

    public GoodsLiveListResult data;

}
