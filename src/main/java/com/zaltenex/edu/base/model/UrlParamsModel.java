package com.zaltenex.edu.base.model;

/** App打开后传入直播间SDK的参数*/
public class UrlParamsModel {
    /** 房间ID */
    public long room_id;
    /** 房间名称 */
    public String room_name;
    /** 登录临时Token */
    public String appToken;
    /** 登录临时ID */
    public String appId;
    /** 课程ID */
    public long lesson_id;
    /** 课程名 */
    public String lesson_name;
    /** 老师ID */
    public long teacher_id;
    /** 是否是全屏 */
    public int full_screen;
    /** 可以通知微信的唯一ID */
    public String wechat_appid;
    /** 直播版本号 */
    public String appVer;
    /** 直播接入方ID */
    public int orgId;
    /** 传入直播间sdk的uid */
    public long hq_uid;

}
