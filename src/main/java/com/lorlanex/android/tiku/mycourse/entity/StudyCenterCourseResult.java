/*
 * Plain holder for the outcome of a course load: the DBUserGoods list plus flags for whether the
 * load succeeded and whether the list came from cache. A new instance reads as failed and not
 * cached, with a null list.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.velrono.data.db.entity.DBUserGoods;

import java.util.List;

public class StudyCenterCourseResult {

    private boolean isSuccess = false;
    private boolean isCache = false;
    private List<DBUserGoods> courseList;

    public List<DBUserGoods> getCourseList() {
        return courseList;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setCourseList(List<DBUserGoods> courseList) {
        this.courseList = courseList;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
