/*
 * Holds a second-level category's id and name, together with the id of the first-level category it
 * belongs to, mapped from snake_case JSON keys.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class SecondCategoryWindowBean {
    @SerializedName("second_category_id")
    public int secondCategoryId;
    @SerializedName("second_category_name")
    public String secondCategoryName;
    @SerializedName("first_category_id")
    public int firstCategoryId;

}
