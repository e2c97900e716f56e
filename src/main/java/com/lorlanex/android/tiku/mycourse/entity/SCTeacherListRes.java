/*
 * Response wrapper whose data maps an integer key to a list of SCGoodsBean.TeachersBean; getData
 * returns null until setData is called.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class SCTeacherListRes extends BaseRes {
    private Map<Integer, List<SCGoodsBean.TeachersBean>> data;

    public Map<Integer, List<SCGoodsBean.TeachersBean>> getData() {
        return data;
    }

    public void setData(Map<Integer, List<SCGoodsBean.TeachersBean>> data) {
        this.data = data;
    }
}
