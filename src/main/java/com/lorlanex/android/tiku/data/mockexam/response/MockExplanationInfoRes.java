package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 模考的说明（html）
 */
public class MockExplanationInfoRes extends BaseRes {

    /**
     * The html is at data.explanation. Both data and explanation can be null, so check each.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String explanation;

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }
    }
}
