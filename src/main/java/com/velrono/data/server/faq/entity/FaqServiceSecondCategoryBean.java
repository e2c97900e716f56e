/*
 * Serializable id-and-name pair for a second-level service category, also extending BaseEntity.
 */
package com.velrono.data.server.faq.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class FaqServiceSecondCategoryBean extends BaseEntity implements Serializable {

    public int id;
    public String name;

    /**
     * Maps the snake_case date keys onto camelCase fields.
     */
    @SerializedName("create_date")
    public long createDate;

    @SerializedName("update_date")
    public long updateDate;

}
