/*
 * Maps each Integer key to a list of SCGoodsBean.TeachersBean; JSON object keys arrive as strings,
 * so Gson parses each one to an Integer, and a non-numeric key fails the whole parse.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCGoodsBean;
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
