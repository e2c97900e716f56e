/*
 * Describes one category the user has signed up for, with its id, category name and regional
 * sub-category name.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class AlreadySignUpCategory extends BaseEntity implements Serializable {
    public int id;
    public String category_name;           // 如: 一级建造师 | 二级建造师
    public String sec_category_name;       // 报名报考地区如  四川
}
