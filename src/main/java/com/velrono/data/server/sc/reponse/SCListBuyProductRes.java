/*
 * Wraps a list of SCGoodsProductCategory under the "data" key; the list stays null if the key is
 * absent and is returned without copying.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCGoodsProductCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 找回原有课程：老用户的课程列表
 */
public class SCListBuyProductRes extends BaseRes {

    private List<SCGoodsProductCategory> data;

    public List<SCGoodsProductCategory> getData() {
        return data;
    }

    public void setData(List<SCGoodsProductCategory> data) {
        this.data = data;
    }

}
