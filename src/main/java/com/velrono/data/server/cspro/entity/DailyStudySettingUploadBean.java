/*
 * Holds a category id, a float daily study length and a product id, with plain accessors. All
 * three fields carry @Expose, so a Gson instance that excludes non-exposed fields still reads and
 * writes each of them.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DailyStudySettingUploadBean implements Serializable {


    @Expose
    private int categoryId;
    @Expose
    private float dailyStudyLength;
    @Expose
    private int productId;

    /**
     * The constructor leaves productId at 0, so callers must call setProductId when a product id
     * is needed.
     */
    public DailyStudySettingUploadBean(int categoryId, float dailyStudyLength) {
        this.categoryId = categoryId;
        this.dailyStudyLength = dailyStudyLength;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public int getProductId() {
        return productId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
