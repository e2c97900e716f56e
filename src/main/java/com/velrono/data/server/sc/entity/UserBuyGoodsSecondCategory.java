/*
 * Second-level category of goods a user bought, as an int id and name pair on top of BaseEntity.
 * SCLiveCalendarBean stores its second category id as a long instead.
 */
package com.velrono.data.server.sc.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class UserBuyGoodsSecondCategory extends BaseEntity {

    private int secondCategoryId;
    private String secondCategoryName;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
