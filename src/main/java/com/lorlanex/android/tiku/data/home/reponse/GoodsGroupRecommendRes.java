/*
 * Response wrapper that getHomeRecommendGoods emits; data holds the recommended goods groups and
 * is null until set or when the response carries none.
 */
package com.lorlanex.android.tiku.data.home.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;

import java.util.List;

public class GoodsGroupRecommendRes extends BaseRes {
    private List<GoodsGroupRecommendBean> data;

    public List<GoodsGroupRecommendBean> getData() {
        return data;
    }

    public void setData(List<GoodsGroupRecommendBean> data) {
        this.data = data;
    }
}
