/*
 * Wraps a list of GoodsUserBuyerItemBean under "data"; an absent key means null, and an empty
 * array means an empty list.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.entity.GoodsUserBuyerItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCUserCourseListRes extends BaseRes {

    private List<GoodsUserBuyerItemBean> data;

    public List<GoodsUserBuyerItemBean> getData() {
        return data;
    }

    public void setData(List<GoodsUserBuyerItemBean> data) {
        this.data = data;
    }

}
