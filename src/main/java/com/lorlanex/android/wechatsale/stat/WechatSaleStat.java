/*
 * Builds the property map for the "addTeacher" analytics event and passes it to
 * BaseStat.onSensorsEvent. The deprecated method puts every argument, nulls included. The
 * course-aware method adds course and goods fields only when they are non-empty. It also always
 * reports a course category, falling back to a fixed default label.
 */
package com.lorlanex.android.wechatsale.stat;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.platform.stat.BaseStat;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：绑定老师统计
 */
public class WechatSaleStat extends BaseStat {

    /**
     * 添加老师统计
     */
    @Deprecated
    public static void sendAddTeacherEvent(Context context, String pageId, String teacherName,
                                           long teacherId, int qrCodeType, String addTeacherPath, String examinationName, String goodsTitle, String goodsCategoryName) {
        Map<String, Object> properties = new HashMap<>(6);
        properties.put("belongPage", pageId);
        properties.put("teacherName", teacherName);
        // The id is sent as text, so 1024 is reported as "1024", while QRCodeType below stays an
        // Integer.
        properties.put("teacherID", String.valueOf(teacherId));
        properties.put("examinationName", examinationName);
        properties.put("QRCodeType", qrCodeType);
        properties.put("addTeacherPath", addTeacherPath);
        properties.put("courseCategoryName", goodsTitle);
        properties.put("goodsCategory", goodsCategoryName);
        BaseStat.onSensorsEvent(context, "addTeacher", properties);
    }

    /**
     * 添加老师统计
     *
     * @param courseId         课程|班组id
     */
    public static void sendAddTeacherEventWithCourse(Context context, String pageId, String teacherName,
                                                     long teacherId, int qrCodeType, String addTeacherPath, String examinationName,
                                                     String courseId, String courseCategoryName, String courseName, String goodsId, String goodsCategoryName, String goodsTitle) {
        // The capacity of 6 is only a starting size; the HashMap grows as needed when up to eleven
        // keys are added.
        Map<String, Object> properties = new HashMap<>(6);
        properties.put("belongPage", pageId);
        properties.put("teacherName", teacherName);
        properties.put("teacherID", String.valueOf(teacherId));
        properties.put("examinationName", examinationName);
        properties.put("QRCodeType", qrCodeType);
        properties.put("addTeacherPath", addTeacherPath);
        // TextUtils.isEmpty treats null and "" the same, so a missing value leaves its key out of
        // the event rather than sending an empty value.
        if (!TextUtils.isEmpty(courseId))
            properties.put("courseID", courseId);
        // Unlike the other optional fields, courseCategoryName is always present: a null or empty
        // argument is replaced by the fixed default label "常规课".
        if (!TextUtils.isEmpty(courseCategoryName))
            properties.put("courseCategoryName", courseCategoryName);
        else
            properties.put("courseCategoryName", "常规课");
        if (!TextUtils.isEmpty(courseName))
            properties.put("courseName", courseName);
        if (!TextUtils.isEmpty(goodsId))
            properties.put("goodsID", goodsId);
        if (!TextUtils.isEmpty(goodsCategoryName))
            properties.put("goodsCategory", goodsCategoryName);
        if (!TextUtils.isEmpty(goodsTitle))
            properties.put("goodsTitle", goodsTitle);

        // This uses the same event name as the deprecated method, so both feed one event stream
        // with differing property sets.
        BaseStat.onSensorsEvent(context, "addTeacher", properties);
    }
}
