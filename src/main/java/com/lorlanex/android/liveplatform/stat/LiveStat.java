package com.lorlanex.android.liveplatform.stat;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.platform.stat.BaseStat;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 直播相关统计
 */
public class LiveStat extends BaseStat {

    /**
     * 视频房间点击
     * @param context
     * @param belongPage 所属页面
     * @param belongSeat 所属位置
     * @param buttonName 按钮名称
     * @param classId 班级ID
     * @param className 班级名称
     * @param coursLessonId 课节ID
     * @param coursLessonName 课节名称
     * @param examinationId 体系ID
     * @param examinationName 体系名称
     * @param isFullScreen 是否全屏
     */
    public static void trackLiveRoomClick(Context context, String belongPage, String belongSeat, String buttonName,
                                          String classId, String className, String coursLessonId, String coursLessonName,
                                          String examinationId, String examinationName, boolean isFullScreen) {
        Map<String, Object> properties = new HashMap<>(6);
        if (!TextUtils.isEmpty(belongPage)) {
            properties.put("belongPage", belongPage);
        }
        if (!TextUtils.isEmpty(belongSeat)) {
            properties.put("belongSeat", belongSeat);
        }
        if (!TextUtils.isEmpty(buttonName)) {
            properties.put("buttonName", buttonName);
        }
       properties.put("classID", classId);
       properties.put("className", className);
       properties.put("CourselessonID", coursLessonId);
       properties.put("CourselessonName", coursLessonName);
        if (!TextUtils.isEmpty(examinationId)) {
            properties.put("examinationID", examinationId);
        }
        if (!TextUtils.isEmpty(examinationName)) {
            properties.put("examinationName", examinationName);
        }
        properties.put("isFullScreen", isFullScreen);

        onSensorsEvent(context, "LiveRoomClick", properties);
    }

    /**
     * 视频房间弹出框点击
     * @param context
     * @param belongPage 所属页面
     * @param belongSeat 所属位置
     * @param cardType 卡片类型
     * @param classId 课程ID
     * @param className 课程名称
     * @param specialClassId 专项班级ID
     * @param specialClassName 专项班级名称
     */
    public static void trackLivePopClick(Context context, String belongPage, String belongSeat, String cardType,
                                         String classId, String className, String specialClassId, String specialClassName) {
        Map<String, Object> properties = new HashMap<>(6);
        if (!TextUtils.isEmpty(belongPage)) {
            properties.put("belongPage", belongPage);
        }
        if (!TextUtils.isEmpty(belongSeat)) {
            properties.put("belongSeat", belongSeat);
        }
        if (!TextUtils.isEmpty(cardType)) {
            properties.put("cardType", cardType);
        }
        properties.put("classID", classId);
        properties.put("className", className);
        if (!TextUtils.isEmpty(specialClassId)) {
            properties.put("CourselessonID", specialClassId);
        }
        if (!TextUtils.isEmpty(specialClassName)) {
            properties.put("CourselessonName", specialClassName);
        }

        onSensorsEvent(context, "LivePopClick", properties);
    }

}
