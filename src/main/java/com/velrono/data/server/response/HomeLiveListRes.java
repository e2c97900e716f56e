/*
 * Response wrapper whose data is the list of home-page live sessions.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 首页直播列表
 */
public class HomeLiveListRes extends BaseRes{
    public List<GoodsLiveDetailBean> data;
}
