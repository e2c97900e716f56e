/*
 * Response whose data holds one CSWeiKeTaskInfoBean.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSWeiKeTaskInfoBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSWeiKeTaskInfoRes extends BaseRes {

    public CSWeiKeTaskInfoBean data;

}
