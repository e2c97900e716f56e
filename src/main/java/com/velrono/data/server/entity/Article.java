/*
 * Carries one article's display data as public fields, from title, cover and url to tags, teacher
 * and sub_type; numbers is kept as a string.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class Article extends BaseEntity implements Serializable {
    public int id;
    public String title;    // articleTitle
    public String cover;
    public String qq;
    public String url;
    public String tags;
    public String sub_title;
    public String teacher;
    public String numbers;
    public String sub_type;
}
