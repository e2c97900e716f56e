/*
 * Response whose data holds one CSCategoryPhaseListBean.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSCategoryPhaseListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSCategoryPhaseListBeanRes extends BaseRes {

    public CSCategoryPhaseListBean data;

}
