package com.velrono.data.server.entity;

/**
 * 一个公开课的频道 一系列公开课活动
 */

public class Activity {
    /**
     * Channel poster, name, share URL and follow flag; type is 0 when not followed and 1 when
     * followed.
     */
    public String pic;      // 频道分享海报
    public String name;     // 频道名称 如"一级建造师市面独有的首创展会",
    public String url;      // 分享地址
    public int    type;     // 0 未关注 1 已关注
}
