package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 模考的奖励规则（html）
 */
public class MockExamRuleInfoRes extends BaseRes {

    /**
     * The html is this string itself, unlike the award info's nested data.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
