/*
 * A stage live lesson with time, status and unlock fields, plus helpers for its lesson id, its
 * name and a local reminder key.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class StageLive implements Serializable {
    public int id;
    public String name;//直播课名字

    public long sid;//直播权限
    public long start_time;//做时间过滤
    public long end_time;//做状态过滤，是否已结束，只支持直播的
    public long lastLessonId;//导学直播
    public int teacherId;
    public String teacherName;
    public String cname;
    public int hqLessonId;//直播间有用,暂时不用
    public int[] lesson_id;//长度最多是2, lessonId、lessonCs
    public int has_comment;
    public int status;//标记状态,只有status未开课最后是通过时间做过滤的
    public int is_unlock;//未开课的直播可以预约
    public long topid;//帖子ID
    public int is_course_unlock;//是否解锁

    public long getLiveLessonId() {//大型直播间有概念
        // The int id is widened to long for callers.
        return hqLessonId;
    }

    public String getLiveLessonName() {
        return name;
    }

    public String getLocalLiveRemindKey(long uid) {
        // For uid 42, id 7 and name "A" this gives "live_key42_7_A". A renamed lesson gets a new
        // key.
        return "live_key" + uid + "_" + id + "_" + name;
    }
}
