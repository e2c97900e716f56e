package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 模考的奖励说明（html）
 */
public class MockExamAwardInfoRes extends BaseRes {

    /**
     * The html is at data.mockAward. Both data and mockAward can be null, so check each.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mockAward;

        public String getMockAward() {
            return mockAward;
        }

        public void setMockAward(String mockAward) {
            this.mockAward = mockAward;
        }
    }
}
