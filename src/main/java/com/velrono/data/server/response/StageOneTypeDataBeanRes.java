/*
 * Response wrapper carrying one StageOneTypeDataBean in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StageOneTypeDataBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StageOneTypeDataBeanRes extends BaseRes {
    public StageOneTypeDataBean data;
}
