/*
 * A course record that can also nest a course and child courses for a category tree. Natural order
 * is by second_category alone, and constants name the course type and access resource codes.
 */
package com.velrono.data.server.entity;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class Course extends BaseEntity implements Serializable, Comparable<Course> {
    public String name;
    public String category_name;
    public int first_category; //一级分类
    public String second_category_name;//二级分类名称
    public int second_category; //二级分类
    public int class_type;//类型
    public String teacher_name;
    public int course_id;
    // 对应的内容属性 子项目单节课所对应的 goodsId
    public int sub_classid;

    public int is_expired; // 是否过期
    /**
     * Only the value 1 counts as expired; 0 or any other value reads as not expired.
     */
    public boolean isExpired(){
        return is_expired == 1;
    }

    //任务状态 0未签到 1已签到
    public int sign_status;
    //0-拥有权限 1-白名单 2-试听 4-未开通
    public int resource;
    public long start_time;
    public long end_time;
    public Course course; //也是一个课程
    public int category_id; //类型（录播or直播）
    // 录播课
    public static final int TYPE_RECOED = 0;
    // 历史直播课
    public static final int TYPE_LIVE_HISTORY = 1;
    public int type; //是否是最佳答录播 0-录播 1-直播

    public static final int RESOURCE_BUY = 0; //已购
    public static final int RESOURCE_WHITE_LIST = 1; //白名单
    public static final int RESOURCE_TRY = 2; //试听
    public static final int RESOURCE_NOT_BUY = 4; //未购买

    public boolean isChecked;

    /**
     * Ascending by second_category: 3 against 5 returns -1, 5 against 3 returns 1, and two courses
     * with equal second_category compare as 0 whatever else differs, so a stable sort keeps their
     * original order.
     */
    @Override
    public int compareTo(@NonNull Course another) {
        if (this.second_category > another.second_category) {
            return 1; // 1表示大于
        } else if (this.second_category == another.second_category) {
            return 0; // 0表示等于
        } else {
            return -1;
        }
    }

    /**
     * 菜单继承树结构 子集为：children 对应 课程分类的名称
     */
    public double show_priority; // 用于排序
    /**
     * Depth in the category tree, 0 unless set.
     */
    public int level = 0;
    public List<Course> children;

    public List<Course> getChildren() {
        return children;
    }

    public void setChildren(List<Course> children) {
        this.children = children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
