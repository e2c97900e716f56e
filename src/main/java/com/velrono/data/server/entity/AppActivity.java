package com.velrono.data.server.entity;

/**
 * Same shape as Activity, except that type here is a favourite flag: 0 not favourited, 1
 * favourited.
 */
public class AppActivity {
    public String pic;      // 频道分享海报
    public String name;     // 频道名称 如"看线上课程"
    public String url;      // 分享地址
    public int    type;     // 0 未收藏 1 已收藏
}
