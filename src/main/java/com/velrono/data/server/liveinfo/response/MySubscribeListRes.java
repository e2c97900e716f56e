/*
 * Response wrapper extending BaseRes that keeps a private list of GoodsLiveDetailBean and exposes
 * it through a getter and a setter.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class MySubscribeListRes extends BaseRes {

    /**
     * Null until it is set or filled from a response, so callers should check it before iterating.
     */
    private List<GoodsLiveDetailBean> data;

    public List<GoodsLiveDetailBean> getData() {
        return data;
    }

    public void setData(List<GoodsLiveDetailBean> data) {
        this.data = data;
    }
}
