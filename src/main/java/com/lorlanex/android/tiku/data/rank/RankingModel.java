/*
 * Pairs the current user's own ranking entry with the full leaderboard list, built either empty
 * and filled through setters or in one step through the two-argument constructor.
 */
package com.lorlanex.android.tiku.data.rank;

import com.velrono.data.models.BaseResponseModel;

import java.util.List;

public class RankingModel extends BaseResponseModel {
    /**
     * Held apart from rankingBeanList; nothing here checks whether it also appears in that list.
     */
    private RankingBean userRank;
    private List<RankingBean> rankingBeanList;

    public RankingModel() {
    }

    public List<RankingBean> getRankingBeanList() {
        return rankingBeanList;
    }

    public RankingBean getUserRank() {
        return userRank;
    }

    public void setRankingBeanList(List<RankingBean> rankingBeanList) {
        this.rankingBeanList = rankingBeanList;
    }

    public void setUserRank(RankingBean userRank) {
        this.userRank = userRank;
    }

    public RankingModel(RankingBean userRank, List<RankingBean> rankingBeanList) {
        this.userRank = userRank;
        this.rankingBeanList = rankingBeanList;
    }
}
