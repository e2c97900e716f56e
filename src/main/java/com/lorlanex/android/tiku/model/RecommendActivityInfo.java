package com.lorlanex.android.tiku.model;

import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;

import java.util.List;

public class RecommendActivityInfo {

    public int id;
    public String name;
    public long startTime;
    public long endTime;
    public int examId;
    /**
     * Banner list and recommended class groups for one activity, with the time window in startTime
     * and endTime.
     */
    public List<Banner> banner;
    public List<GoodsGroupRecommendBean> classList;

}
