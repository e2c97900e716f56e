/*
 * Response wrapper carrying one StageDataBean in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StageDataBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StageDataBeanRes extends BaseRes {

    public StageDataBean data;
}
