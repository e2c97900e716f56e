/*
 * Holds the goods-group data that Gson parses for a course detail page, mapping snake_case JSON
 * keys to fields through @SerializedName. It also works out display decisions from those fields.
 * The price getters return the raw values. The activity time and price getters read the nested
 * GoodsActivity info when both the activity and its info are non-null, and fall back to the
 * top-level fields otherwise. Each time check compares against System.currentTimeMillis() at the
 * moment it is called, so its answer can change as time passes.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情页的商品组数据
 */

public class GoodsGroupDetailBean implements Serializable {
    public int id;
    public String name;
    public String summary;
    public int hours; // 课时
    public int limit; // 限购数量
    @SerializedName("origin_price")
    public float originPrice;
    @SerializedName("min_price")
    public float minPrice;  // 最低价格
    @SerializedName("max_price")
    public float maxPrice; // 最高价格
    @SerializedName("min_sale_price")
    public float minSalePrice;  // 最低优惠价格
    @SerializedName("max_sale_price")
    public float maxSalePrice; // 最高优惠价格
    @SerializedName("lesson_count")
    public int lessonCount;  // 讲数
    @SerializedName("big_pic")
    public String goodsPic;
    @SerializedName("videoUrl")
    public String goodsVideo; // 商品视频
    @SerializedName("lesson_type")
    public int lessonType;  // 课程类型，录播和直播，0：直播 1： 录播
    public String content;

    @SerializedName("contentHtml")
    public String contentHtml;

    // 课程介绍
    @SerializedName("remark")
    private String remark;

    @SerializedName("show_time")
    public String showTime; //共用字段，代表直播间课程（直播）在直播间显示的时间, 或者面授课程显示开课时间，也是开课时间

    public List<GoodsGroupTeacher> teachers; // 优秀老师列表
    @SerializedName("buyer_count")
    public int buyerCount; // 购买数

    @SerializedName("bought_status")
    public int boughtStatus;

    @SerializedName("activity_start_time")
    public long activityStartTime; // 优惠活动开始时间
    @SerializedName("activity_end_time")
    public long activityEndTime;  // 优惠活动结束时间

    /**
     * When this activity and its info are both non-null, getActivityStartTime, getActivityEndTime,
     * getActivityMinPrice, getActivityMaxPrice and isPinTuanActivity all read from it.
     */
    @SerializedName("activity")
    private GoodsActivity mGoodsActivity;

    @SerializedName("sort")
    public int sort;

    @SerializedName("first_category")
    public int firstCategory; //  一级分类
    @SerializedName("second_category")
    public int secondCategory;  // 二级分类

    @SerializedName("goods_group_content_list")
    public List<GoodsGroupContentBean> goodsGroupContentBeanList;  // 获取班级产品的goodId

    public List<GoodsGroupContentBean> getGoodsGroupContentBeanList() {
        return goodsGroupContentBeanList;
    }

    @SerializedName("bought_count")
    public int boughtCount;  // 已购买的数量，用于拼团的已经参团人数的计算

    /**
     * Gson fills this private field from course_type; getCourseTypeDesc and isTrainingCampCourse
     * compare it with COURSE_TYPE_TRAINING_CAMP.
     */
    @SerializedName("course_type")
    private int courseType;

    @SerializedName("goods_list")
    public List<Integer> goodsList;

    public int realNum;

    /**
     * Return values of getGoodsMediaType; the three are distinct, so callers can switch on them.
     */
    public static final int GOODS_COMMON_TYPE = 0;
    public static final int GOODS_PIC_TYPE = 1;
    public static final int GOODS_VIDEO_TYPE = 2;

    /**
     * Not final, so a reassignment changes what getCourseTypeDesc and isTrainingCampCourse match
     * against courseType.
     */
    public static int COURSE_TYPE_TRAINING_CAMP = 1;  //训练营课程类型

    /**
     * Video takes priority over the picture: when goodsVideo and goodsPic are both non-empty the
     * result is GOODS_VIDEO_TYPE, and when both are null or empty it stays GOODS_COMMON_TYPE.
     */
    public int getGoodsMediaType() {
        int mediaType = GOODS_COMMON_TYPE;
        if (!TextUtils.isEmpty(goodsVideo)) {
            mediaType = GOODS_VIDEO_TYPE;
        } else if (!TextUtils.isEmpty(goodsPic)) {
            mediaType = GOODS_PIC_TYPE;
        }
        return mediaType;
    }

    /**
     * Returns null, not an empty list, when teachers is null or empty, so callers must check for
     * null. Otherwise the names follow the order of teachers, and every element must be non-null
     * because each one is dereferenced.
     */
    public List<String> getTeacherNames() {
        List<String> teacherNames = null;
        if (teachers != null && teachers.size() > 0) {
            teacherNames = new ArrayList<>(teachers.size());
            for (GoodsGroupTeacher teacher : teachers) {
                teacherNames.add(teacher.name);
            }
        }
        return teacherNames;
    }

    /**
     * Follows the same null-or-list rule as getTeacherNames; ids are autoboxed into the list in
     * teacher order.
     */
    public List<Integer> getTeacherIds() {
        List<Integer> teacherIds = null;
        if (teachers != null && teachers.size() > 0) {
            teacherIds = new ArrayList<>(teachers.size());
            for (GoodsGroupTeacher teacher : teachers) {
                teacherIds.add(teacher.id);
            }
        }
        return teacherIds;
    }

    public boolean hasTeachers() {
        return teachers != null && teachers.size() > 0;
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
        return minSalePrice;
    }

    public float getMaxSalePrice() {
        return maxSalePrice;
    }

    /**
     * Original price minus the lowest sale price, for example 199.0 - 149.0 = 50.0.
     */
    public float getUpgradePrice() {
        return originPrice - minSalePrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 是否免费:
     * 判断的逻辑是：把所有的价格都相加，然后如果是0，就是免费
     */
    public boolean isFree() {
        // Uses an exact float comparison on the sum of all five prices: five zeros give true,
        // while 0, 0, 0, 9.9, 9.9 give false.
        return originPrice + minPrice + maxPrice + minSalePrice + maxSalePrice == 0;
    }

    public GoodsActivity getGoodsActivity() {
        return mGoodsActivity;
    }

    public void setGoodsActivity(GoodsActivity goodsActivity) {
        mGoodsActivity = goodsActivity;
    }

    public long getActivityStartTime() {
        // The activity info, when present, takes the place of activityStartTime even if the
        // top-level field also holds a value.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getStartTime();
        }
        return activityStartTime;
    }

    public long getActivityEndTime() {
        // Same priority as getActivityStartTime: the info's end time is used whenever the info
        // exists.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getEndTime();
        }
        return activityEndTime;
    }

    /**
     * 活动最低价格，没有活动时为0
     */
    public float getActivityMinPrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMinPrice();
        }
        return 0;
    }

    /**
     * 活动最高价格，没有活动时为0
     */
    public float getActivityMaxPrice() {
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            return mGoodsActivity.getInfo().getMaxPrice();
        }
        return 0;
    }

    /**
     * 是否限时抢购
     */
    public boolean isDiscountedLimit() {
        // Reads only the top-level activityEndTime field, so the nested activity info has no
        // effect here; an end time of 0 means there is no limited-time sale.
        return activityEndTime != 0 && activityEndTime > System.currentTimeMillis();
    }

    /**
     * 是否展示折扣信息
     * 如果原价为0，展示条件为 startTime <= current <= endTime
     * 如果原价不为0，展示条件为 0 < startTime <= current <= endTime
     */
    public boolean isShowDisCountInfo() {
        long currentTime = System.currentTimeMillis();
        // Exact float comparison. For free goods the window is taken as given, so start 0 with a
        // future end returns true. Paid goods must first have both times positive, so originPrice
        // 99 with start 0 returns false.
        if (originPrice == 0) {
            return activityStartTime <= currentTime && currentTime <= activityEndTime;
        } else {//原价不等0，活动时间必须大于0
            if (activityStartTime <= 0 || activityEndTime <= 0) {
                return false;
            } else {
                return activityStartTime <= currentTime && currentTime <= activityEndTime;
            }
        }
    }

    /**
     * 老师信息
     */
    public static class GoodsGroupTeacher implements Serializable {
        public int id;
        public String pic;
        public String name;
        public String list;
    }

    /**
     * 共用接口中 课程列表item对应的goodsId
     */
    public static class GoodsGroupContentBean implements Serializable {

        @SerializedName("group_id")
        public int groupId;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("schedule_type")
        private int scheduleType;
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;  // 商品有效截止时间
        @SerializedName("goods_category")
        private int goodsCategory;

        public int getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(int scheduleType) {
            this.scheduleType = scheduleType;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(int goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        // 判断商品是否已失效
        public boolean isGoodsNotEffect() {
            // An end time of 0 or below means no expiry. Any positive end time earlier than now
            // marks the goods as expired.
            return endTime > 0 && endTime < System.currentTimeMillis();
        }

        //商品所属类型
        public static int GOODS_CATEGORY_TRAINING_CAMP = 3;//训练营

    }

    /**
     * 是否展示拼团价格
     */
    public boolean isPinTuanActivity() {
        // Requires the nested activity info, so top-level activity times alone never make this
        // true. The window includes both ends, and it is read through the getters, which here
        // return the info's times.
        if (mGoodsActivity != null && mGoodsActivity.getInfo() != null) {
            long currentTime = System.currentTimeMillis();
            return getActivityStartTime() <= currentTime && currentTime <= getActivityEndTime();
        }
        return false;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseType() {
        return courseType;
    }

    /**
     * 获取课程类型描述：训练营或常规课
     */
    public String getCourseTypeDesc() {
        // Any other courseType, including 0 and unknown values, is described as a regular course.
        return courseType == COURSE_TYPE_TRAINING_CAMP ? "训练营" : "常规课";

    }

    public boolean isTrainingCampCourse() {
        // An active group-buy window hides training-camp status, so a training-camp course with a
        // running activity returns false.
        return courseType == COURSE_TYPE_TRAINING_CAMP && !isPinTuanActivity();
    }

    /**
     * 判断该课程是否售罄
     */
    public boolean isSellOut() {
        // A limit of 0 means there is no purchase limit, so the goods never sell out. Otherwise,
        // with a limit of 50, a bought count of 30 plus 20 buyers reaches it and counts as sold
        // out.
        if (limit == 0) {
            return false;
        }
        // 已购买总数达到限购数量
        return limit <= (boughtCount + buyerCount);
    }
}
