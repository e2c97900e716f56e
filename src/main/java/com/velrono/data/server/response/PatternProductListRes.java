/*
 * Response whose data lists study packages, the class category they belong to, and other courses.
 * The nested models implement Serializable, so an instance serializes as a whole only if
 * PatternStudyBean does too.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.PatternStudyBean;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class PatternProductListRes extends BaseRes {
    public PatternProductListModel data;

    public static class PatternProductListModel implements Serializable {
        public List<PatternStudyBean> modelList; // 套餐列表
        public PatternProductListCategory category; //分班信息
        public List<PatternProductListOtherProducts> otherCourses; // 其他课程

    }

    public static class PatternProductListCategory implements Serializable {
        public int id;
        public String name; // 班课名称

    }

    public static class PatternProductListOtherProducts implements Serializable {
        public int id;
        public String name;
        public int type;
        /**
         * Gson fills modelId from the JSON key "model_id".
         */
        @SerializedName("model_id")
        public int modelId; //套餐id
    }
}
