/*
 * Response holding a list of ProductGroupBean.ProductTypeBean items; data has a getter but no
 * setter, so outside this class only reflection-based parsing can fill it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProLiveProductRes extends BaseRes {
    private List<ProductGroupBean.ProductTypeBean> data;

    public List<ProductGroupBean.ProductTypeBean> getData() {
        return data;
    }
}
