/*
 * Serializable page of a user's goods, where dataList holds SCGoodsBean entries and total is a
 * separate count that is not computed from dataList.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCUserCourseListBean implements Serializable {
    private List<SCGoodsBean> dataList;

    private int total;//总共多少条

    public List<SCGoodsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SCGoodsBean> dataList) {
        this.dataList = dataList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
