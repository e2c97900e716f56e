/*
 * Bundles one live class session: its url, section, course and goods ids, a contribution flag,
 * image and text fields, teacher name, and start and end times.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class ArticleLiveClass extends BaseEntity implements Serializable {
    public String url;
    public int sectionId;
    public int courseId;
    public int exGoodId;

    public boolean isSummit;   // 是否是投稿课程

    public String examinationUrlH5;
    public String image;
    public String categoryName;
    public String sectionName;
    public String overview;
    public String description;
    public String teacherName;

    public long startTime;
    public long endTime;
}
