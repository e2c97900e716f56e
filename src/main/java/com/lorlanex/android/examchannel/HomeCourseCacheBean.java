/*
 * Holds one server response per block of a home course page, so the whole page can be kept and
 * restored as one object. Every field is read and written through plain getters and setters with
 * no checks, and any of them may be null. hasContent tells a caller whether the bean carries any
 * block worth showing.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.annotations.Expose;

public class HomeCourseCacheBean {
    private NewBannerRes banner; // 轮播
    private CategoryAndIconListRes categoryAndIconList; // 考试Icon
    private HomeAdRes homeAd; // 广告
    @Expose(deserialize = false, serialize = false)
    private HomeLiveListRes homeLiveList; // 直播
    /**
     * The three goods-group slots are independent of each other. Nothing in this class ties them
     * to the long-array fields below.
     */
    private GoodsGroupRes firstGoodsGroup; // 课程套餐
    private GoodsGroupRes secondGoodsGroup; // 课程套餐
    private GoodsGroupRes thirdGoodsGroup; // 课程套餐
    /**
     * The three long-array fields are plain holders with no logic here, and none of them affects
     * hasContent.
     */
    private LongArrayRes firstLongArray;
    private LongArrayRes secondLongArray;
    private LongArrayRes thirdLongArray;
    private RecommendListRes recommendList;
    private GoodsGroupIdListRes goodsGroupIdList;

    /**
     * This field counts toward hasContent, unlike recommendList and goodsGroupIdList above.
     */
    private ISaleBean wechatSaleBean;   //  微信加粉

    public NewBannerRes getBanner() {
        return banner;
    }

    public void setBanner(NewBannerRes banner) {
        this.banner = banner;
    }

    public CategoryAndIconListRes getCategoryAndIconList() {
        return categoryAndIconList;
    }

    public void setCategoryAndIconList(CategoryAndIconListRes categoryAndIconList) {
        this.categoryAndIconList = categoryAndIconList;
    }

    public HomeAdRes getHomeAd() {
        return homeAd;
    }

    public void setHomeAd(HomeAdRes homeAd) {
        this.homeAd = homeAd;
    }

    public HomeLiveListRes getHomeLiveList() {
        return homeLiveList;
    }

    public void setHomeLiveList(HomeLiveListRes homeLiveList) {
        this.homeLiveList = homeLiveList;
    }

    public GoodsGroupRes getFirstGoodsGroup() {
        return firstGoodsGroup;
    }

    public void setFirstGoodsGroup(GoodsGroupRes firstGoodsGroup) {
        this.firstGoodsGroup = firstGoodsGroup;
    }

    public GoodsGroupRes getSecondGoodsGroup() {
        return secondGoodsGroup;
    }

    public void setSecondGoodsGroup(GoodsGroupRes secondGoodsGroup) {
        this.secondGoodsGroup = secondGoodsGroup;
    }

    public GoodsGroupRes getThirdGoodsGroup() {
        return thirdGoodsGroup;
    }

    public void setThirdGoodsGroup(GoodsGroupRes thirdGoodsGroup) {
        this.thirdGoodsGroup = thirdGoodsGroup;
    }

    public LongArrayRes getFirstLongArray() {
        return firstLongArray;
    }

    public void setFirstLongArray(LongArrayRes firstLongArray) {
        this.firstLongArray = firstLongArray;
    }

    public LongArrayRes getSecondLongArray() {
        return secondLongArray;
    }

    public void setSecondLongArray(LongArrayRes secondLongArray) {
        this.secondLongArray = secondLongArray;
    }

    public LongArrayRes getThirdLongArray() {
        return thirdLongArray;
    }

    public void setThirdLongArray(LongArrayRes thirdLongArray) {
        this.thirdLongArray = thirdLongArray;
    }

    public RecommendListRes getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommendListRes recommendList) {
        this.recommendList = recommendList;
    }

    public GoodsGroupIdListRes getGoodsGroupIdList() {
        return goodsGroupIdList;
    }

    public void setGoodsGroupIdList(GoodsGroupIdListRes goodsGroupIdList) {
        this.goodsGroupIdList = goodsGroupIdList;
    }

    /**
     * Returns true as soon as any one of the eight checked fields is non-null. The three long
     * arrays, recommendList and goodsGroupIdList are not checked, so a bean holding only a
     * recommendList reports false, while one holding only wechatSaleBean reports true.
     */
    public boolean hasContent(){
        return banner != null
                || categoryAndIconList != null
                || homeAd != null
                || homeLiveList != null
                || firstGoodsGroup != null
                || secondGoodsGroup != null
                || thirdGoodsGroup != null
                || wechatSaleBean != null;
    }

    public ISaleBean getWechatSaleBean() {
        return wechatSaleBean;
    }

    public void setWechatSaleBean(ISaleBean wechatSaleBean) {
        this.wechatSaleBean = wechatSaleBean;
    }
}
