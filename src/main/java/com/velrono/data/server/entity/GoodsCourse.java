/*
 * A goods course entry: a title and a lesson id.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class GoodsCourse extends BaseEntity {

    public String title;
    public int lesson_id;
}
