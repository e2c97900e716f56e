/*
 * Response with two separate payloads: a map from an integer key to lists of SCCourseLiveBean, and
 * a flat list of TeachersBean. Both start null until their setters run, and nothing in this class
 * links the teachers to the map entries.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class SCUserCourseLiveRes extends BaseRes {

    private Map<Integer, List<SCCourseLiveBean>> data;
    private List<SCGoodsBean.TeachersBean> teachers;

    public Map<Integer, List<SCCourseLiveBean>> getData() {
        return data;
    }

    public List<SCGoodsBean.TeachersBean> getTeachers() {
        return teachers;
    }

    public void setData(Map<Integer, List<SCCourseLiveBean>> data) {
        this.data = data;
    }


    public void setTeachers(List<SCGoodsBean.TeachersBean> teachers) {
        this.teachers = teachers;
    }
}
