/*
 * Wraps a response whose JSON "data" object is parsed into a single MockSubjectListDataBean,
 * exposed through plain accessors.
 */
package com.lorlanex.android.tiku.data.mockexam.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;

public class MockSubjectListRes extends BaseRes {
    @SerializedName("data")
    private MockSubjectListDataBean data;

    public MockSubjectListDataBean getData() {
        return data;
    }

    public void setData(MockSubjectListDataBean data) {
        this.data = data;
    }
}
