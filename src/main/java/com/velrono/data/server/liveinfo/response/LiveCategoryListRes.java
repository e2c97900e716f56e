/*
 * Response wrapper extending BaseRes whose data field is a list of SecondCategoryWindowBean from
 * the shared server entity package.
 */
package com.velrono.data.server.liveinfo.response;

import com.velrono.data.server.entity.SecondCategoryWindowBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class LiveCategoryListRes extends BaseRes {

    public List<SecondCategoryWindowBean> data;

}
