/*
 * Payload of purchased goods: dataList holds the SCGoodsBean entries, and total is a separate
 * count that nothing here checks against the list size.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;
import java.util.List;

public class SCUserCourseListBean implements Serializable {
    private List<SCGoodsBean> dataList;
    private int total;

    public List<SCGoodsBean> getDataList() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }

    public void setDataList(List<SCGoodsBean> dataList) {
        this.dataList = dataList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
