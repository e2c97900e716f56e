/*
 * Plain data holder for one selectable study item, carrying category ids, a name, a sort order, a
 * model id and a checked flag.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class PatternStudySingleBean extends BaseEntity implements Serializable{
    public int category_id;
    public int second_category;
    public String name;
    public int sort;

    public int model_id;

    public boolean isChecked;
}
