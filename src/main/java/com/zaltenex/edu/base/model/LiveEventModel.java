package com.zaltenex.edu.base.model;

/**
 * Analytics click event. eventName defaults to LIVE_ROOM_CLICK and belongPage has a fixed default;
 * the other strings stay null until set.
 */
public class LiveEventModel {
    /** 事件名称 */
    public String eventName = LIVE_ROOM_CLICK;
    /** 所属页面 */
    public String belongPage = "直播间";
    /** 所属位置 */
    public String belongSeat;
    /** 按钮名称 */
    public String buttonName;
    /** 班号信息 */
    public String classID;
    /** 班级信息 */
    public String className;
    /** 课程ID */
    public String CourselessonID;
    /** 课程信息 */
    public String CourselessonName;
    /** 弹题ID */
    public String examinationID;
    /** 弹题信息 */
    public String examinationName;
    /** 卡片类型 */
    public String cardType;
    /** 点击按钮是否处于横屏状态 true为横屏 false为竖屏 */
    public boolean isFullScreen;

    /** 直播间内点击事件名 */
    public static final String LIVE_ROOM_CLICK = "LiveRoomClick";
    /** 直播弹窗点击事件 */
    public static final String LIVE_POP_CLICK = "LivePopClick";

}
