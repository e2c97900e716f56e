package com.lorlanex.android.tiku.ui.material.data;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * One materials group-buying activity with the user's group in it.
 */
public class ActivityDetailRes extends BaseRes {

    /**
     * Gson fills the fields by their SerializedName keys, and unannotated fields by their field
     * name. A key missing from the reply leaves its field at null or zero.
     */
    public DataBean data;

    /**
     * Detail of the activity, including the state and members of the user's own group.
     */
    public static class DataBean {
        public int id;
        @SerializedName("activity_name")
        public String activityName;
        /** Id of the material package that the group unlocks. */
        public long pid;
        /** Members a group needs. */
        @SerializedName("group_num")
        public int groupNum;
        @SerializedName("open_group_num")
        public int openGroupNum;
        /** 0 not joined, 1 grouping, 2 group complete, 3 group failed. */
        @SerializedName("user_group_status")
        public int userGroupStatus;
        /** End of the user's group, in milliseconds. */
        @SerializedName("end_time")
        public long endTime;
        /** Avatars of the members of the user's group. */
        @SerializedName("member_avatars")
        public List<String> memberAvatars;
    }
}
