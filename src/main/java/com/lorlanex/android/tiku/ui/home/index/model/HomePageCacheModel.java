/*
 * Gathers the home page's sections into one object: entrance exam, feature entries, banners,
 * activities, goods groups, recommended goods, daily exercise, chapter record and classified exam.
 * Each section is an independent reference with a plain getter and setter, so a caller can fill
 * sections one at a time as their data arrives. Any section not yet set reads back as null. The
 * setters store the lists the caller passes rather than copies, so later changes to a passed list
 * show through the matching getter.
 */
package com.lorlanex.android.tiku.ui.home.index.model;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;

import java.util.List;

public class HomePageCacheModel {

    private HomeEntranceExamModel entranceExam;

    private List<HomeFeatureModel> features;

    private List<Banner> banners;

    private List<ActivityListRes.DataBean.ListBean> activities;

    /**
     * goodsGroups and recommendGoods share the element type GoodsGroupListBean but are separate
     * references, so setting one never changes the other and callers must not assume they hold the
     * same list.
     */
    private List<GoodsGroupListBean> goodsGroups;

    private List<GoodsGroupListBean> recommendGoods;

    private HomeDayExerciseModel dayExercise;

    /**
     * Reuses HomeChapterRecordModel, so the chapter section's progress, completion flag and last
     * exercise are carried together with the rest of the page.
     */
    private HomeChapterRecordModel chapterRecord;

    private HomeClassifyExamModel classifyExam;

    public void setChapterRecord(HomeChapterRecordModel chapterRecord) {
        this.chapterRecord = chapterRecord;
    }

    public List<GoodsGroupListBean> getRecommendGoods() {
        return recommendGoods;
    }

    public HomeChapterRecordModel getChapterRecord() {
        return chapterRecord;
    }

    public void setActivities(List<ActivityListRes.DataBean.ListBean> activities) {
        this.activities = activities;
    }

    public HomeDayExerciseModel getDayExercise() {
        return dayExercise;
    }

    public HomeEntranceExamModel getEntranceExam() {
        return entranceExam;
    }

    public List<HomeFeatureModel> getFeatures() {
        return features;
    }

    public List<ActivityListRes.DataBean.ListBean> getActivities() {
        return activities;
    }

    public List<GoodsGroupListBean> getGoodsGroups() {
        return goodsGroups;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setRecommendGoods(List<GoodsGroupListBean> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setFeatures(List<HomeFeatureModel> features) {
        this.features = features;
    }

    public HomeClassifyExamModel getClassifyExam() {
        return classifyExam;
    }

    public void setGoodsGroups(List<GoodsGroupListBean> goodsGroups) {
        this.goodsGroups = goodsGroups;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setDayExercise(HomeDayExerciseModel dayExercise) {
        this.dayExercise = dayExercise;
    }

    public void setClassifyExam(HomeClassifyExamModel classifyExam) {
        this.classifyExam = classifyExam;
    }

    public void setEntranceExam(HomeEntranceExamModel entranceExam) {
        this.entranceExam = entranceExam;
    }
}
