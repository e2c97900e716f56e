/*
 * Wraps a mock exam report response, mapping the JSON "data" object onto one MockReportBean read
 * through plain accessors.
 */
package com.lorlanex.android.tiku.data.mockexam.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;

public class MyMockReportRes extends BaseRes {
    @SerializedName("data")
    private MockReportBean data;

    public MockReportBean getData() {
        return data;
    }

    public void setData(MockReportBean data) {
        this.data = data;
    }
}
