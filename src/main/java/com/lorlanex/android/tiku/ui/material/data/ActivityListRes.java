package com.lorlanex.android.tiku.ui.material.data;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 资料拼团活动列表.
 */
public class ActivityListRes extends BaseRes {

    public DataBean data;

    /**
     * Null when the reply has no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public int id;
            @SerializedName("category_id")
            public int categoryId;
            @SerializedName("activity_name")
            public String activityName;
            /** Number of groups opened so far. */
            @SerializedName("open_group_num")
            public int openGroupNum;
            /** 0 not joined, 1 grouping, 2 group complete, 3 group failed. */
            @SerializedName("user_group_status")
            public int userGroupStatus;
        }
    }
}
