/*
 * Describes a hot trial video on top of BaseEntity. The constructor sets only id and name;
 * expireTime sits behind accessors while the other fields are public.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * 默认返回热点视频实体
 */
public class HotTrialVideo  extends BaseEntity {
    /**
     * The capitalised name means a by-name JSON mapping needs the key LessonId.
     */
    public int LessonId;
    public String videoUrl;
    public int id;
    public String name;
    public String description;
    public int view;
    public String teacherName;
    public int duration;
    public String cover;
    private long expireTime; //过期时间

    public HotTrialVideo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
