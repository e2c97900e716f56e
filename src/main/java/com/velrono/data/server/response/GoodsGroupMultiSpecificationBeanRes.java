/*
 * Response wrapper whose data is the list of a goods group's multiple specifications.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsGroupMultiSpecificationBeanRes extends BaseRes {

    public List<GoodsGroupMultiSpecificationBean> data;
}
