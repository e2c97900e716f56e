/*
 * Models one recommended goods group from the home recommendation response: its name, prices,
 * counts, activity times and selling points. The JSON key activity is read into mGoodsActivity.
 * The two sale-price getters use the price range in that activity's info when the activity and its
 * info are non-null. Otherwise they return the stored maxSalePrice and minSalePrice.
 * isDiscountedLimit compares activityEndTime, held in seconds, with the current clock to tell
 * whether a limited-time offer is still running.
 */
package com.lorlanex.android.tiku.data.home.entity;

import com.velrono.data.server.entity.GoodsActivity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsGroupRecommendBean {

    private String name;
    private String activityTag;
    private int price;
    private int status;
    private int buyerCount;
    private int limit;
    /**
     * Held in seconds, unlike System.currentTimeMillis; a value of zero or less makes
     * isDiscountedLimit return false.
     */
    private long activityEndTime;
    private long activityStartTime;
    /**
     * Raw range from the response; getMaxPrice and getMinPrice return these directly and ignore
     * activity pricing, unlike the sale-price getters.
     */
    private float maxPrice;
    private float minPrice;
    private int goodsGroupId;
    private int weight;
    private int remainCount;
    private int secondCategory;
    private int boughtCount;
    /**
     * 卖点配置信息
     */
    private List<TikuRecommendGroupSellPointListBean> tikuRecommendGroupSellPointList;//卖点

    /**
     * Kept as text; nothing in this class parses it or ties it to activityStartTime or
     * activityEndTime.
     */
    private String startTime;//开售时间
    private String endTime;//结束时间
    /**
     * Gson reads the JSON key activity into this field; without the annotation the key would have
     * to match the field name mGoodsActivity.
     */
    @SerializedName("activity")
    private GoodsActivity mGoodsActivity;

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityTag() {
        return activityTag;
    }

    public int getBoughtCount() {
        return boughtCount;
    }

    public int getBuyerCount() {
        return buyerCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public GoodsActivity getGoodsActivity() {
        return mGoodsActivity;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public int getLimit() {
        return limit;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    /**
     * Returns the activity info's max price when both mGoodsActivity and its info are non-null;
     * otherwise returns the stored maxSalePrice, which stays 0 if it was never set.
     */
    public float getMaxSalePrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMaxPrice();
        }
        return maxSalePrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    /**
     * Same fallback as getMaxSalePrice but for the lower bound, so an activity with info overrides
     * minSalePrice even when that field was set.
     */
    public float getMinSalePrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMinPrice();
        }
        return minSalePrice;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public List<TikuRecommendGroupSellPointListBean> getTikuRecommendGroupSellPointList() {
        return tikuRecommendGroupSellPointList;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * 无活动优惠信息时使用的售价区间
     **/
    private float maxSalePrice;
    /**
     * Fallback lower bound, read by getMinSalePrice only when there is no activity info.
     */
    private float minSalePrice;


    /**
     * 卖点信息
     */
    public static class TikuRecommendGroupSellPointListBean {

        private int id;
        private int recommendGroupId;
        private String sellPointDescription;

        public int getId() {
            return id;
        }

        public int getRecommendGroupId() {
            return recommendGroupId;
        }

        public String getSellPointDescription() {
            return sellPointDescription;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRecommendGroupId(int recommendGroupId) {
            this.recommendGroupId = recommendGroupId;
        }

        public void setSellPointDescription(String sellPointDescription) {
            this.sellPointDescription = sellPointDescription;
        }
    }


    //倒计时：activityEndTime 以秒为单位
    public boolean isDiscountedLimit() {
        // Seconds are multiplied by 1000 before the comparison with the millisecond clock. With
        // activityEndTime 6000 and the clock at 5,000,000 ms, 6,000,000 > 5,000,000 gives true;
        // once the clock passes 6,000,000 it gives false. The > 0 test makes an unset end time
        // read as no offer.
        return activityEndTime > 0 && activityEndTime * 1000 > System.currentTimeMillis();
    }


    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public void setBoughtCount(int boughtCount) {
        this.boughtCount = boughtCount;
    }

    public void setBuyerCount(int buyerCount) {
        this.buyerCount = buyerCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsActivity(GoodsActivity goodsActivity) {
        mGoodsActivity = goodsActivity;
    }

    public void setGoodsGroupId(int goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Has no effect on getMaxSalePrice while the goods activity carries info.
     */
    public void setMaxSalePrice(float maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinSalePrice(float minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTikuRecommendGroupSellPointList(List<TikuRecommendGroupSellPointListBean> tikuRecommendGroupSellPointList) {
        this.tikuRecommendGroupSellPointList = tikuRecommendGroupSellPointList;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
