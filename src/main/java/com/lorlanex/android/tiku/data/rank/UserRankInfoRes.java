/*
 * Response carrying the current user's ranking entry as one RankingBean in data.
 */
package com.lorlanex.android.tiku.data.rank;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * @desc： 获取用户当前排名信息
 */
public class UserRankInfoRes extends BaseRes {
    private RankingBean data;

    public RankingBean getData() {
        return data;
    }

    public void setData(RankingBean data) {
        this.data = data;
    }
}
