/*
 * Holds the user's mock exam list response: the JSON "data" array becomes a list of
 * MockSubjectListDataBean, the same item type MockSubjectListRes wraps singly.
 */
package com.lorlanex.android.tiku.data.mockexam.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;

import java.util.List;

/**
 * 我的模考列表的响应时返回的实体
 */
public class MyMockListRes extends BaseRes {
    @SerializedName("data")
    private List<MockSubjectListDataBean> data;

    public List<MockSubjectListDataBean> getData() {
        return data;
    }

    public void setData(List<MockSubjectListDataBean> data) {
        this.data = data;
    }
}
