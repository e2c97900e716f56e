/*
 * Plain holder for a product push event, filled from JSON by SuiteService and handed to listeners.
 * productIds starts as an empty list, and its getter returns the stored list itself, so changes
 * made through the returned list alter this object.
 */
package com.zaltenex.liveclass;

import java.util.ArrayList;
import java.util.List;

public class ProductPushData {

    private long teacherUid;
    private int lessonId;
    private String extra = "";
    private List<Integer> productIds = new ArrayList<Integer>();

    public void setTeacherUid(long teacherUid) {
        this.teacherUid = teacherUid;
    }

    public int getLessonId() {
        return lessonId;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }
}
