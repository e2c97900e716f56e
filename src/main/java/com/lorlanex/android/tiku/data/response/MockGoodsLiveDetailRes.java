/*
 * Response on the platform BaseRes whose data is a list of live goods detail beans.
 */
package com.lorlanex.android.tiku.data.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;

import java.util.List;

public class MockGoodsLiveDetailRes extends com.lorlanex.android.platform.server.BaseRes {
    public List<GoodsLiveDetailBean> data;
}
