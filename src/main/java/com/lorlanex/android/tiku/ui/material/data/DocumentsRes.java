package com.lorlanex.android.tiku.ui.material.data;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The documents of a material package.
 */
public class DocumentsRes extends BaseRes {

    /**
     * Null when the reply has no data.
     */
    public List<DataBean> data;

    public static class DataBean {
        public long id;
        @SerializedName("document_name")
        public String documentName;
        @SerializedName("document_url")
        public String documentUrl;
    }
}
