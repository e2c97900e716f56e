/*
 * Holds goods-group list data shared by several endpoints. Each @SerializedName pairs a camelCase
 * key with a snake_case alternate, so Gson accepts either spelling of the same field. The getters
 * work out labels and states: sale prices combine the top-level values with the nested
 * GoodsActivity info when it is present, sold counts add boughtCount and buyerCount and compare
 * the total with limit, and each time check compares activity times with the current clock when it
 * is called. TeachersBean reads teacher data that can arrive under either of two sets of key
 * names.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品共用字段
 *
 */
public class GoodsGroupListBean implements Serializable {
    public int id;
    @SerializedName("customPic")
    private ImageBean customPic;
    public String name;
    @SerializedName("remark")
    private String remark;
    public int hours;     // 课时
    public int limit;     // 限购量
    /**
     * Gson reads either originPrice or origin_price. If both keys appear in one object, the one
     * processed last wins.
     */
    @SerializedName(value = "originPrice",alternate = "origin_price")
    private float originPrice;
    @SerializedName(value = "promotionTag", alternate = "promotion")
    private String promotionTag;//营销标签
    @SerializedName(value = "teacherList",alternate = "teachers")
    private List<TeachersBean> teacherList;
    @SerializedName(value = "sellPointList",  alternate = "sellPoint")
    private List<String> sellPointList; //  卖点

    @SerializedName(value = "maxSalePrice",alternate = "max_sale_price")
    private float maxSalePrice;

    @SerializedName(value = "minSalePrice",alternate = "min_sale_price")
    private float minSalePrice;

    @SerializedName(value = "minPrice",alternate = "min_price")
    private float minPrice;

    @SerializedName(value = "maxPrice",alternate = "max_price")
    private float maxPrice;

    @SerializedName(value = "lessonCount",alternate = "lesson_count")
    private int lessonCount;

    @SerializedName(value = "activityStartTime",alternate = "activity_start_time")
    private long activityStartTime;

    @SerializedName(value = "activityEndTime",alternate = "activity_end_time")
    private long activityEndTime;

    @SerializedName(value = "firstCategory",alternate = "first_category")
    private int firstCategory;

    @SerializedName(value = "secondCategory",alternate = "second_category")
    private int secondCategory;

    @SerializedName(value = "secondCategoryName",alternate = "second_category_name")
    private String secondCategoryName;

    @SerializedName(value = "boughtCount",alternate = "bought_count")
    private int boughtCount;

    @SerializedName(value = "buyerCount",alternate = "buyer_count")
    private int buyerCount;

    public String bigPic;//大图
    public int lesson_type; // 课程类型，录播和直播，0：直播 1： 录播

    private String content;

    public int sort;

    public String trainMobilePic;//移动端图标

    public boolean is_new_record;//是否为新录播

    private int goodsId;

    private List<String> iouActivity; // 活动承诺

    private int suggest_type;//推荐类型

    public String del_flag;

    private long couponCount; // 优惠券数量

    /**
     * Gson can fill this from a key of the same name; setShowTeJiaLabel also writes it, and
     * isShowYouHuiQuanLabel reads it.
     */
    private boolean isShowTeJiaLabel;

    private List<CouponDetail> couponList; // 优惠券

    private boolean isTheLastInGroup; // 是否是分期班级的最后一个

    private boolean isTrialCourse;  // 全局试听课

    private boolean yss; // 是否预售商品

    @SerializedName("activity")
    private GoodsActivity mGoodsActivity;

    /**
     * Starts from the first coupon and replaces it only when a later one has a strictly larger
     * discount, so ties keep the earlier coupon: discounts 10, 20, 20 pick the second. Returns
     * null when couponList is null or empty.
     */
    public CouponDetail getMaxDiscountCoupon() {
        CouponDetail bestCoupon = null;
        if (this.couponList != null && couponList.size() > 0) {
            bestCoupon = couponList.get(0);
            for (CouponDetail temp : couponList) {
                if (temp.getDiscountValue() > bestCoupon.getDiscountValue()) {
                    bestCoupon = temp;
                }
            }
        }
        return bestCoupon;
    }


    public boolean isYss() {
        return yss;
    }

    public void setYss(boolean yss) {
        this.yss = yss;
    }

    /**
     * Returns the raw minSalePrice field, not the combined value from getMinSalePrice.
     */
    public float getUpGradePrice() {
        return minSalePrice;
    }

    public void setGoodsActivity(GoodsActivity activity) {
        this.mGoodsActivity = activity;
    }

    public GoodsActivity getGoodsActivity() {
        return mGoodsActivity;
    }

    /**
     * 显示 优惠券 图标
     */
    public boolean isShowYouHuiQuanLabel() {
        // Both conditions must hold: the flag set through setShowTeJiaLabel, and at least one
        // coupon.
        return isShowTeJiaLabel && couponCount > 0;
    }

    public long getCouponCount() {
        return couponCount;
    }

    public void setShowTeJiaLabel(boolean havingBenefit) {
        isShowTeJiaLabel = havingBenefit;
    }

    /**
     * 是否处于特价活动时间内且有优惠价格
     */
    public boolean isHasTeJiaLabel() {
        long currentTime = System.currentTimeMillis();
        // The window excludes both ends and uses the raw top-level times, not the activity info.
        // Both sale prices must also be positive, so goods whose sale prices are 0 never get the
        // label.
        return currentTime > activityStartTime && currentTime < activityEndTime
                && minSalePrice > 0 && maxSalePrice > 0;
    }

    public boolean isTheLastInGroup() {
        return isTheLastInGroup;
    }

    public void setTheLastInGroup(boolean theLastInGroup) {
        isTheLastInGroup = theLastInGroup;
    }

    public boolean isTrialCourse() {
        return isTrialCourse;
    }

    public void setTrialCourse(boolean trialCourse) {
        isTrialCourse = trialCourse;
    }


    public int getGoodsId() {
        return goodsId;
    }

    /**
     * 推荐类型对应的标识：0~4 依次为 A~E，其余为 Z
     */
    public String getSuggestType() {
        switch (suggest_type) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            default:
                return "Z";
        }
    }

    /**
     * Named values for the lesson_type field.
     */
    public static final int LESSON_TYPE_LIVE = 0;
    public static final int LESSON_TYPE_RECORD = 1;

    public int getBoughtCount() {
        return boughtCount;
    }
    public int getBuyerCount() {
        return buyerCount;
    }
    public float getOriginPrice() {
        return originPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }
    public float getMaxPrice() {
        return maxPrice;
    }
    public float getMinSalePrice() {
        // With activity info, the result is the lowest of three values: activity min 59,
        // minSalePrice 79 and minPrice 99 give 59. Without the info it is min(99, 79) = 79. A zero
        // in any of them gives 0.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null){
            float min = Math.min(mGoodsActivity.getInfo().getMinPrice(),minSalePrice);
            return Math.min(min,minPrice);
        }
        return Math.min(minPrice, minSalePrice);
    }
    public float getMaxSalePrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null){
            // The activity's max price replaces maxSalePrice outright; the two are not compared.
            return mGoodsActivity.getInfo().getMaxPrice();
        }
        return maxSalePrice;
    }
    public boolean isRangePrice() {
        // Exact float comparison of the combined min and max: 59 and 99 form a range, while 79 and
        // 79 are a single price.
        return getMinSalePrice() != getMaxSalePrice();
    }
    public boolean isDiscountPrice() {
        // Compares the combined sale prices with the list prices. Any difference counts as a
        // discount, for example a max sale price of 99 against a max price of 129.
        return getMaxSalePrice() != getMaxPrice()
                || getMinSalePrice() != getMinPrice();
    }


    public ImageBean getCustomPic() {
        return customPic;
    }

    public void setCustomPic(ImageBean pic) {
        this.customPic = pic;
    }



    public int getSecondCategory() {
        return secondCategory;
    }
    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public List<String> getSellPoint() {
        return sellPointList;
    }

    public List<TeachersBean> getTeachers() {
        return teacherList;
    }
    public String getPromotion() {
        return promotionTag;
    }
    public List<String> getIouActivity() {
        return iouActivity;
    }
    public void setIouActivity(List<String> iouActivity) {
        this.iouActivity = iouActivity;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    /**
     * 判断商品是否正在进行限时折扣或者拼团
     */
    public boolean hasTimeLimitActivity() {
        // True if either check holds; the group-buy check does not look at any time window.
        return isDiscountedLimit() || isGroupBuyActivity();
    }

    /**
     * 是否处于限时折扣中
     */
    public boolean isDiscountedLimit() {
        // Reads the end time through getActivityEndTime, so the nested activity's end time takes
        // priority; 0 means there is no limited-time discount.
        return getActivityEndTime() != 0 && getActivityEndTime() > System.currentTimeMillis();
    }

    public int getTotalBoughtCount() {
        // A limit of 0 returns the raw sum. Otherwise the sum is capped at the limit: 30 bought
        // plus 25 buyers with a limit of 50 gives 50.
        if (limit == 0) {
            return getBoughtCount() + getBuyerCount();
        }
        return Math.min(getBoughtCount() + getBuyerCount(), limit);
    }

    public long getActivityEndTime() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getEndTime();
        }
        return activityEndTime;
    }

    public long getActivityStartTime() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getStartTime();
        }
        return activityStartTime;
    }


    /**
     * 判断商品是否已售罄
     */
    public boolean isSaledFinish() {
        // Uses the same counting as getTotalBoughtCount: with a limit of 50, 30 + 20 = 50 reaches
        // it and counts as sold out; a limit of 0 means never sold out.
        if (limit == 0) {
            return false;
        }

        return (getBoughtCount() + getBuyerCount()) >= limit;
    }

    public int getRemainingCount() {
        // A limit of 50 with 30 + 12 sold leaves 8. A limit of 0 or below returns 0.
        if (limit > 0) {
            return limit - (getBoughtCount() + getBuyerCount());
        } else {
            return 0;
        }
    }

    /**
     * 判断是否是免费商品
     *
     * @return 是否免费
     */
    public boolean isFree() {
        // Only originPrice decides, with an exact float comparison; sale prices and activity
        // prices are ignored.
        return getOriginPrice() == 0;
    }

    /**
     * 是否是团购商品
     */
    public boolean isGroupBuyActivity() {
        // Depends only on GoodsActivity.isGroupBuy, not on the activity's start or end time.
        return getGoodsActivity() != null && getGoodsActivity().isGroupBuy();
    }

    public boolean isSellPointNotEmpty() {
        return sellPointList != null && sellPointList.size() > 0;
    }

    public boolean isTeachersNotEmpty() {
        return teacherList != null && teacherList.size() > 0;
    }

    public List<CouponDetail> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDetail> couponList) {
        this.couponList = couponList;
    }

    /**
     * Carries teacher fields in two shapes, id/name/pic and teacherId/teacherName/teacherImg; the
     * getters prefer the first set and fall back to the second.
     */
    public static class TeachersBean implements Serializable {
        public String del_flag;
        private int id;
        private String name;
        private String pic;
        public String list;
        private int teacherId;
        private String teacherImg;
        private String teacherName;
        private String teacherLiveImg;
        public boolean is_new_record;

        public String getTeacherLiveImg() {
            return teacherLiveImg;
        }

        public String getName() {
            // A null or empty name falls back to teacherName, which may itself be null.
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
            return teacherName;
        }
        public String getPic() {
            // Same fallback as getName: an empty or null pic yields teacherImg.
            if (!TextUtils.isEmpty(pic)) {
                return pic;
            }
            return teacherImg;
        }
        public int getId() {
            // An id of 0 or below counts as missing, so teacherId is returned instead.
            if (id > 0) {
                return id;
            }
            return teacherId;
        }
    }

}
