/*
 * Knowledge point list response on this package's BaseRes; data stays null when absent, not an
 * empty list.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.List;

/**
 * 知识点列表接口返回数据封装类
 */
public class KnowledgeListRes extends BaseRes {

    private List<Knowledge> data;

    public List<Knowledge> getData() {
        return data;
    }

    public void setData(List<Knowledge> data) {
        this.data = data;
    }
}
