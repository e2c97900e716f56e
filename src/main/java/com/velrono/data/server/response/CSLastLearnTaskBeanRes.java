/*
 * Response whose data holds one CSLastLearnTaskBean.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSLastLearnTaskBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSLastLearnTaskBeanRes extends BaseRes {

    public CSLastLearnTaskBean data;
}
