/*
 * Same shape as PatternProductListRes without the other-courses list: PatternStudyBean packages
 * plus their class category. These nested classes do not implement Serializable.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.PatternStudyBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class PatternStudyListRes extends BaseRes {
    public PatternStudyModel data;

    public static class PatternStudyModel{
        public List<PatternStudyBean> modelList; // 套餐列表
        public PatternCategory category; //分班信息

    }

    public static class PatternCategory{
        public int id;
        public String name; // 班课名称

    }
}
