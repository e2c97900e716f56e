package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

/**
 * Recent task on the course page; which fields are filled depends on type.
 */
public class CourseFrgRecentTask extends BaseEntity implements Serializable {
    /* {
       "title": "2019早考研公共课方程式面授班-内科护理学",
       "category": "10",
       "is_finished": 1,
       "end_time": 1564488900,
       "start_time": 1564492500,
       "paper_id": 0,
       "id": 12784997,
       "cname": "护理类方程式招生简章",
       "type": "1",
       "video_id": 100000340
       lastLessonId: long;
       sid: long;
       topid: long;
   },
   */
    public String title;
    public String cname;
    public String category;
    public int is_finished;
    /**
     * Seconds; the sample has end_time earlier than start_time, so the order of the two values is
     * not guaranteed.
     */
    public long end_time;
    public long start_time;
    // type 为 live 时候使用
    public long lastLessonId;
    public long sid;
    public long topid;
    // type 为 paper 时候使用
    public int paper_id;
    public int id;
    public String type;
    public int video_id;
}
