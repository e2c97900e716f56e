/*
 * Response whose data is a list of ProductGroupBean entries.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ProductGroupBeanListRes extends BaseRes{
    public List<ProductGroupBean> data;
}
