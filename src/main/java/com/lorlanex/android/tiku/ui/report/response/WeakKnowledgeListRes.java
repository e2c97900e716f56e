/*
 * Gson response type extending BaseRes that carries a list of weak knowledge points, each with an
 * id, a name and a correct-answer percentage.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class WeakKnowledgeListRes extends BaseRes {
    /**
     * Gson fills this from the JSON data array; if that key is missing it stays null rather than
     * becoming an empty list.
     */
    @SerializedName("data")
    private List<WeakKnowledgeDataBean> data;

    public List<WeakKnowledgeDataBean> getData () {
        return data;
    }

    public void setData (List<WeakKnowledgeDataBean> data) {
        this.data = data;
    }

    public static class WeakKnowledgeDataBean {
        @SerializedName("knowledgeId")
        private int knowledgeId;
        @SerializedName("knowledgeName")
        private String knowledgeName;
        /**
         * Held as an int, so Gson rejects a JSON value with a fractional part for this key.
         */
        @SerializedName("rightPercent")
        private int rightPercent;

        public int getKnowledgeId () {
            return knowledgeId;
        }

        public String getKnowledgeName () {
            return knowledgeName;
        }

        public int getRightPercent () {
            return rightPercent;
        }

        public void setKnowledgeId (int knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setKnowledgeName (String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setRightPercent (int rightPercent) {
            this.rightPercent = rightPercent;
        }
    }
}
