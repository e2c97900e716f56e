/*
 * Response wrapper extending BaseRes whose public data field holds one GoodsLiveSubscribeBean
 * object.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveSubscribeBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsLiveSubscribeRes extends BaseRes {

    public GoodsLiveSubscribeBean data;
}
