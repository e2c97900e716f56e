/*
 * One recent study task, filled from JSON keys that match the field names. Per the field comments,
 * type decides which id applies: video_id for "course", paper_id for "paper" and lastLessonId for
 * "live". It is Serializable, so every field type here must be serializable as well.
 */
package com.velrono.data.server.response;

import java.io.Serializable;
import java.util.List;

public class RecentTask implements Serializable {

    public static final String TYPE_COURSE = "course";
    public static final String TYPE_EXAM = "paper";
    public static final String TYPE_LIVE = "live";

    public long id;
    public String category;
    public String cname;  // 套餐名称
    public long sid;
    public String title;
    public long start_time;
    public long end_time;
    public long video_id;  // 为课程视频id
    public String type; // 课程 ：course,  考试：paper, 直播：live
    public long paper_id; //这是考试的试卷id
    public int is_finished;
    /**
     * Both unlock flags start at -1, so a value of -1 after parsing means the key was missing, not
     * that access was denied (0).
     */
    public int is_unlock = -1; // 1：套餐可听，0：套餐不可听
    public int is_course_unlock = -1;
    public long lastLessonId; //这是直播的课时id
    public long topid; // 即 categroy_id

    public List<Integer> lesson_id; /* 课时id */

}
