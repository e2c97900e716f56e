/*
 * Serializable record of one course session, with public fields for ids, categories, start and end
 * times, teacher and video. It has no logic, so checks on empty or null values rest with its
 * users. It is the payload of SCCourseDetailRes and the list element in SCUserCourseLiveRes.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;

public class SCCourseLiveBean implements Serializable {

    public String activityUrl;
    public int buyType;
    public long categoryId;
    public long clsId;
    public long endTime;
    public long fileResourceId;
    public long firstCategory;
    public long goodsId;
    public String goodsName;
    public long id;
    public long orderId;
    public long productId;
    public long referLessonId;
    public int remainingDays;
    public long secondCategory;
    /**
     * The name of the second category, as text from the server.
     */
    public String secondCategoryName;
    public long sid;
    public long startTime;
    public long teacherId;
    public String teacherImg;
    public String teacherName;
    public String title;
    public long topid;
    public long uid;
    public String videoId;
}
