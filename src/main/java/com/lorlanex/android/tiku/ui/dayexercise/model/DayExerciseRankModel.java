/*
 * Row model for the clock-in ranking list, wrapping the list of ranking beans. Its type() returns
 * the ranking layout id, so the row's layout id also serves as its view type.
 */
package com.lorlanex.android.tiku.ui.dayexercise.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.rank.RankingBean;

import java.util.List;

/**
 * Describe: 打卡排行榜model
 */
public class DayExerciseRankModel implements Visitable {
    public static final int LAYOUT_ID = R.layout.layout_day_exercise_rank;

    /**
     * Stored as passed, without a copy, so later changes to the caller's list show up here.
     */
    private List<RankingBean> rankings;

    public DayExerciseRankModel(List<RankingBean> rankings) {
        this.rankings = rankings;
    }

    public List<RankingBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankingBean> rankings) {
        this.rankings = rankings;
    }

    @Override
    public int type() {
        return LAYOUT_ID;
    }
}
