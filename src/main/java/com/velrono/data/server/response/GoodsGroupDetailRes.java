/*
 * Response wrapper whose data holds one goods group's detail.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsGroupDetailRes extends BaseRes {

    public GoodsGroupDetailBean data;

}
