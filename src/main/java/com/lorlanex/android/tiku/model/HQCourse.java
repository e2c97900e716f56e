/*
 * Holds one course entry that can nest child courses through children and level, and can keep
 * another HQCourse in the course field. Instances are Serializable and sort by second_category
 * through compareTo. The int constants are grouped into TYPE_ and RESOURCE_ codes.
 */
package com.lorlanex.android.tiku.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class HQCourse implements Serializable, Comparable<HQCourse> {

    public static final int TYPE_RECOED = 0;//视频
    public static final int TYPE_LIVE_HISTORY = 1;//直播回放

    public static final int RESOURCE_BUY = 0;
    public static final int RESOURCE_WHITE_LIST = 1;
    public static final int RESOURCE_TRY = 2;
    public static final int RESOURCE_NOT_BUY = 4;

    // 是否选中
    public boolean isChecked;

    public int course_id;
    public String name;
    public int type;
    public int class_type;
    public String category_name;

    public int category_id;
    public int first_category;
    public int second_category;
    public String second_category_name;
    // 是否签到
    public int sign_status;
    public int resource;
    public int is_expired;

    public String teacher_name;
    public long start_time;
    public long end_time;

    public double show_priority;
    public int level;

    public List<HQCourse> children;
    public int sub_classid;

    // 保存的原始课程
    public HQCourse course;

    public List<HQCourse> getChildren() {
        return children;
    }
    public int getLevel() {
        return level;
    }
    public void setChildren(List<HQCourse> children) {
        this.children = children;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Orders ascending by second_category only, so 3 against 7 returns -1. Courses in the same
     * second category compare equal, so a stable sort such as Collections.sort keeps their input
     * order.
     */
    @Override
    public int compareTo(@NonNull HQCourse o) {
        if (this.second_category > o.second_category) {
            return 1;
        } else if (this.second_category == o.second_category) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Only the value 1 counts as expired; 0, 2 or any other value returns false.
     */
    public boolean isExpired() {
        return is_expired == 1;
    }
}
