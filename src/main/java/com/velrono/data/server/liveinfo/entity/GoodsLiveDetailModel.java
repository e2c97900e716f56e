/*
 * Groups one live session's detail with a list of recommended goods groups, both as public fields.
 */
package com.velrono.data.server.liveinfo.entity;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

public class GoodsLiveDetailModel {
    public List<GoodsGroupListBean> mRecommendGoodsList;
    public GoodsLiveDetailBean mGoodsLiveDetailBean;
}
