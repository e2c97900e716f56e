/*
 * Holds two top-level payloads: data maps Integer keys to SCCourseLiveBean, and teachers is a list
 * read from a "teachers" key beside "data", not inside it.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCourseLiveBean;
import com.velrono.data.server.sc.entity.SCGoodsBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class SCUserCourseLiveRes extends BaseRes {

    /**
     * Map keys are JSON strings converted to Integer by Gson, so a key like "12" works and a
     * non-numeric key fails parsing.
     */
    private Map<Integer, SCCourseLiveBean> data;
    private List<SCGoodsBean.TeachersBean> teachers;

    public Map<Integer, SCCourseLiveBean> getData() {
        return data;
    }

    public List<SCGoodsBean.TeachersBean> getTeachers() {
        return teachers;
    }

    public void setData(Map<Integer, SCCourseLiveBean> data) {
        this.data = data;
    }

    public void setTeachers(List<SCGoodsBean.TeachersBean> teachers) {
        this.teachers = teachers;
    }

}
