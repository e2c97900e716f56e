/*
 * Plain holder for the pieces of one study center load: recent lives, the course list result,
 * purchased-goods second categories, a banner, welcome tips, a guide video URL and two integer
 * deal fields. Unlike the other models here, it is not a list item and has no type(). It only
 * carries data between the code that fills it and the code that reads it. Every field stays null
 * or 0 until its setter runs.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.velrono.data.server.entity.RecentLive;
import com.velrono.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.tiku.mycourse.entity.StudyCenterCourseResult;

import java.util.List;

public class StudyCenterDataModel {

    /**
     * 最近直播
     */
    private List<RecentLive> mLiveList;

    /**
     * 课程列表数据
     */
    private StudyCenterCourseResult mStudyCenterCourseResult;

    /**
     * Like the live list, this is stored by reference as passed in. The getter returns that same
     * list object, so later changes to the caller's list show here.
     */
    private List<UserBuyGoodsSecondCategory> mUserBuyGoodsSecondCategoryList;
    private NewBannerBean mBanner;
    private String mWelcomeTips;
    private String mUserGuideVideoUrl;

    /**
     * Both ints default to 0. isFirstDeal is an int, not a boolean, so any code that reads it must
     * agree on which values mean yes.
     */
    private int dealCount;
    private int isFirstDeal;

    public NewBannerBean getBanner() {
        return mBanner;
    }

    public int getDealCount() {
        return dealCount;
    }

    public int getIsFirstDeal() {
        return isFirstDeal;
    }

    public List<RecentLive> getLiveList() {
        return mLiveList;
    }

    public StudyCenterCourseResult getStudyCenterCourseResult() {
        return mStudyCenterCourseResult;
    }

    public List<UserBuyGoodsSecondCategory> getUserBuyGoodsSecondCategoryList() {
        return mUserBuyGoodsSecondCategoryList;
    }

    public String getUserGuideVideoUrl() {
        return mUserGuideVideoUrl;
    }

    public String getWelcomeTips() {
        return mWelcomeTips;
    }

    public void setBanner(NewBannerBean banner) {
        mBanner = banner;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public void setIsFirstDeal(int isFirstDeal) {
        this.isFirstDeal = isFirstDeal;
    }

    public void setLiveList(List<RecentLive> liveList) {
        mLiveList = liveList;
    }

    public void setStudyCenterCourseResult(StudyCenterCourseResult studyCenterCourseResult) {
        mStudyCenterCourseResult = studyCenterCourseResult;
    }

    public void setUserBuyGoodsSecondCategoryList(List<UserBuyGoodsSecondCategory> userBuyGoodsSecondCategoryList) {
        mUserBuyGoodsSecondCategoryList = userBuyGoodsSecondCategoryList;
    }

    public void setUserGuideVideoUrl(String userGuideVideoUrl) {
        mUserGuideVideoUrl = userGuideVideoUrl;
    }

    public void setWelcomeTips(String welcomeTips) {
        mWelcomeTips = welcomeTips;
    }
}
