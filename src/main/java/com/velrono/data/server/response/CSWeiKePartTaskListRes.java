/*
 * Response whose data holds one CSWeiKePartTaskListBean.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSWeiKePartTaskListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSWeiKePartTaskListRes extends BaseRes {

    public CSWeiKePartTaskListBean data;

}
