package com.lorlanex.android.tiku.data.rank;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 排行榜
 */
public class RankListRes extends BaseRes {

    /**
     * Each entry is a RankingBean, and the list may be null.
     */
    private List<RankingBean> data;

    public List<RankingBean> getData() {
        return data;
    }

    public void setData(List<RankingBean> data) {
        this.data = data;
    }
}
