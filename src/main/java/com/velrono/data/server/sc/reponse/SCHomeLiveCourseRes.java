/*
 * Wraps a list of GoodsLiveDetailBean read from the "data" key; the list is null when that key is
 * missing and empty for an empty array.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCHomeLiveCourseRes extends BaseRes {

    private List<GoodsLiveDetailBean> data;

    public List<GoodsLiveDetailBean> getData() {
        return data;
    }

    public void setData(List<GoodsLiveDetailBean> data) {
        this.data = data;
    }
}
