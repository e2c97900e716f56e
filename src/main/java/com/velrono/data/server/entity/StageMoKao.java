/*
 * A mock exam guidance entry in a stage, combining paper, unlock and live fields. Its type is kept
 * as a String, unlike the int codes elsewhere.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class StageMoKao implements Serializable {
    public int id;
    public String name;
    public int paper_id;//id
    public int is_unlock;//是否解锁
    public int pro_id;
    public int is_finished;
    public String cname;//老师名字，或者直播标题
    public long start_time;
    public long end_time;
    public long sid;//直播权限id
    public String type;//直播类型：1直播间，2跟班直播,为了展示最后一个标签
    public long topid;//帖子ID
    public long lastLessonId;//最后课程ID，如果有
}
