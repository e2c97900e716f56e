/*
 * Holds one home-page banner as read from JSON: display fields, link, picture, category ids and an
 * active window given by start_time and end_time. isEnable checks the current clock against that
 * window, and toString lists every field except adBannerType.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 首页新Banner
 */
public class NewBanner {
    /**
     * These are the values adBannerType carries: 1 to 4 for activity banners and 10 for a live
     * preview.
     */
    public static final int AD_TYPE_HOLIDAY = 1;// 假期活动
    public static final int AD_TYPE_A       = 2;// A类活动
    public static final int AD_TYPE_B       = 3;// B类活动
    public static final int AD_TYPE_C       = 4;// C类活动
    public static final int AD_TYPE_LIVE    = 10;// 直播预告

    public int    type;
    public int    direct_type;
    public int    status;
    public int    sort;
    public String title;
    public String url;
    public String pic;
    public int    first_category;
    public int    second_category;

    public int sch_id;

    public long update_date;
    public int  id;

    /**
     * Banner 类型，可能的值：
     * 1、 1 || 2 || 3 || 4
     * 2、 10
     */
    @SerializedName(value = "ad_banner_type", alternate = {"adBannerType"})
    public int adBannerType;

    /**
     * Both window fields accept either the snake-case or the camel-case JSON key through Gson's
     * alternate names.
     */
    public @SerializedName(value = "start_time", alternate = {"startTime"}) long start_time;
    public @SerializedName(value = "end_time", alternate = {"endTime"}) long end_time;

    /**
     * Both bounds are exclusive and are compared with System.currentTimeMillis, so the times must
     * be epoch milliseconds. With start 1000 and end 2000, only 1001 to 1999 count; with both left
     * at 0, it is never enabled.
     */
    public boolean isEnable() {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis > start_time && currentTimeMillis < end_time;
    }

    @Override
    public String toString() {
        return "NewBanner{" +
                "first_category=" + first_category +
                ", second_category=" + second_category +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", direct_type=" + direct_type +
                ", type=" + type +
                ", status=" + status +
                ", sort=" + sort +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", sch_id=" + sch_id +
                ", update_date=" + update_date +
                ", id=" + id +
                '}';
    }
}
