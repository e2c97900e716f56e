package com.lorlanex.android.tiku.ui.material.data;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The material packages the user has unlocked.
 */
public class UserPackRes extends BaseRes {

    /**
     * Null when the reply has no data.
     */
    public List<DataBean> data;

    public static class DataBean {
        public long id;
        @SerializedName("pack_name")
        public String packName;
        @SerializedName("document_count")
        public int documentCount;
    }
}
