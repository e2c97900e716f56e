/*
 * Holds the daily-exercise screen's data in one object: the clock-in data bean, the list of
 * clock-in records and the ranking list. The constructor sets all three and each has a plain
 * getter and setter. Setters store the given reference as is, so the caller and this model share
 * the same list instances.
 */
package com.lorlanex.android.tiku.ui.dayexercise.model;

import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo;
import com.lorlanex.android.tiku.data.rank.RankingBean;
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes;

import java.util.List;

public class DayExerciseModel {
    private UserClockInRes.DataBean clockInData; //打卡信息
    private List<UserClockInfo> clockInInfos; //打卡记录列表
    private List<RankingBean> rankings; //排行榜信息

    /**
     * No argument is checked, so any of the three fields may be null until a setter replaces it.
     */
    public DayExerciseModel(UserClockInRes.DataBean clockInData,
                            List<UserClockInfo> clockInInfos,
                            List<RankingBean> rankings) {
        this.clockInData = clockInData;
        this.clockInInfos = clockInInfos;
        this.rankings = rankings;
    }

    public List<RankingBean> getRankings() {
        return rankings;
    }

    public void setClockInInfos(List<UserClockInfo> clockInInfos) {
        this.clockInInfos = clockInInfos;
    }

    public List<UserClockInfo> getClockInInfos() {
        return clockInInfos;
    }

    public void setRankings(List<RankingBean> rankings) {
        this.rankings = rankings;
    }

    public UserClockInRes.DataBean getClockInData() {
        return clockInData;
    }

    public void setClockInData(UserClockInRes.DataBean clockInData) {
        this.clockInData = clockInData;
    }
}
