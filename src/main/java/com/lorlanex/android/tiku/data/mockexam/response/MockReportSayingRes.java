package com.lorlanex.android.tiku.data.mockexam.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 模考报告中的一句寄语
 */
public class MockReportSayingRes extends BaseRes {

    /**
     * The saying is this string itself, not a nested object.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
