/*
 * Response wrapper whose data holds a goods evaluation list.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.GoodsEvaluateListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsEvaluateListRes extends BaseRes {

    public GoodsEvaluateListBean data;
}
