/*
 * Response wrapper extending BaseRes whose public data field carries a single GoodsLiveDetailBean
 * object.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsLiveDetailRes extends BaseRes {

    public GoodsLiveDetailBean data;

}
