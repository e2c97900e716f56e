/*
 * BaseRes wrapper whose data field holds one course item together with its nested goods group
 * detail.
 */
package com.velrono.data.server.integration.response;

import com.velrono.data.server.integration.entity.IntegrationCourseDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class IntegrationCourseDetailBeanRes extends BaseRes {

    public IntegrationCourseDetailBean data;

}
