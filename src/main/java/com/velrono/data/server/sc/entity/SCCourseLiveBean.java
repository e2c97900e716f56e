/*
 * Serializable record of one live course session. Its public fields hold timing, category, goods,
 * order, teacher and resource identifiers. It has no behaviour, so code reads and writes the
 * fields directly.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;

public class SCCourseLiveBean implements Serializable {

    public long sid;
    public long startTime;
    public long endTime;
    public long clsId;
    public String title;
    public long categoryId;
    public long goodsId;
    public long firstCategory;
    public long topid;
    public long secondCategory;
    /**
     * The name of the second category, as text from the server.
     */
    public String secondCategoryName;
    public String goodsName;
    public long uid;
    public long id;
    public String activityUrl;
    public String videoId;
    public int remainingDays;
    public long teacherId;
    public long orderId;
    public String teacherImg;
    public String teacherName;
    public long fileResourceId;
    public long referLessonId;
    public int buyType;//buyType 0 默认，1 可用，2 正式
    public long productId;
}
