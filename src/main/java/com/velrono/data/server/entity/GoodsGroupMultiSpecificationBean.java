/*
 * Models one selectable option on a multi-specification page, parsed by Gson from snake_case keys
 * and shown as a FlowListItemBean item. It overrides isEnable so that an option can be chosen only
 * when the user has not already bought it and it has not expired. Both checks read the fields each
 * time they are called.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupMultiSpecificationBean extends FlowListItemBean implements Serializable {
    public int id;
    public String name;
    public String alias;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime; //有效截止时间，0 表示不限
    public float price;
    @SerializedName("sale_price")
    public float salePrice;// 商品售价
    @SerializedName("first_category")
    public int firstCategory; // 商品所在的模块id
    @SerializedName("second_category")
    public int secondCategory;  // 商品子模块id
    @SerializedName("activity_start_time")
    public long activityStartTime; //优惠活动时间,
    @SerializedName("activity_end_time")
    public long activityEndTime; //优惠活动时间,
    @SerializedName("bought_status")
    public int boughtStatus;    // 用户是否在多规格选择页中已购买该商品产品
    @SerializedName("is_pre_study")
    public int isPreStudy;  // 是否是预学习商品，0：否  1：是
    @SerializedName("schedule_type")
    public int scheduleType; // 直播的类型
    @SerializedName("area_id")
    public List<Integer> areaIds; //课程区域
    @SerializedName("service")
    public List<GoodsServiceInfo> serviceList; // 服务信息
    @SerializedName("giftList")
    public List<GoodsGiftInfo> giftList; // 赠品信息

    /**
     * 判断商品是否可选，如错过或已购买的商品是不能选的
     *
     * @return true 代表该商品可选
     */
    @Override
    public boolean isEnable() {
        // Both checks must pass: a bought status of 1 disables the option even before its
        // deadline, and an expired option is disabled even if it was not bought.
        return !isHaveAlreadyBought() && isGoodsEffect();
    }

    /**
     * 判断当前商品，是否已经在多规格中已经被该用户购买
     *
     * @return true 代表该商品已经被用户已经购买
     */
    public boolean isHaveAlreadyBought() {
        // Only the exact value 1 counts as bought; 0 and any other value count as not bought.
        return boughtStatus == 1;
    }

    /**
     * 判断该课程日期是否有效
     *
     * @return true 代表没有截止时间或截止时间在当前时间的后面
     */
    public boolean isGoodsEffect() {
        // An end time of 0 passes. Any other end time that is not later than now, including a
        // negative one, makes the option invalid.
        return endTime == 0 || endTime > System.currentTimeMillis();
    }

}
