/*
 * Response whose data is a list of StageTypeData entries nested in StageDataBean.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StageDataBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ProductSpecTypeBeanListRes extends BaseRes{
    public List<StageDataBean.StageTypeData> data;
}
