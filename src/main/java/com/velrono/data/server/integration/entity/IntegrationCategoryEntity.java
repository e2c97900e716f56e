/*
 * Gson model holding a category id and name; the id is read from the JSON key secondCategory, not
 * from the field's own name.
 */
package com.velrono.data.server.integration.entity;

import com.google.gson.annotations.SerializedName;

public class IntegrationCategoryEntity {

    @SerializedName("secondCategory")
    public int secondCategoryId;

    @SerializedName("secondCategoryName")
    public String secondCategoryName;

}
