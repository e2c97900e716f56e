/*
 * Response wrapper carrying one StudyGoodsCategoryDataBean in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.StudyGoodsCategoryDataBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyGoodsCategoryListRes extends BaseRes {
    public StudyGoodsCategoryDataBean data;
}
