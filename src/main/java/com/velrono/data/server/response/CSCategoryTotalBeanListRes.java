/*
 * Response carrying a list of CSCategoryTotalBean entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSCategoryTotalBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSCategoryTotalBeanListRes extends BaseRes {
    public List<CSCategoryTotalBean> data;
}
