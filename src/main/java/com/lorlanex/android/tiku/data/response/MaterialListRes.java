/*
 * Material list response on the platform BaseRes; data is null, not an empty list, when the body
 * carries none.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.List;

/**
 * 资料列表接口返回数据封装类
 */
public class MaterialListRes extends com.lorlanex.android.platform.server.BaseRes {

    private List<Materiale> data;

    public List<Materiale> getData() {
        return data;
    }

    public void setData(List<Materiale> data) {
        this.data = data;
    }
}
