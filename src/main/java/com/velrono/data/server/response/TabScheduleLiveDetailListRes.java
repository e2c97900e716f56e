/*
 * Response wrapper carrying a list of TabScheduleLiveDetailBean entries in data, extending
 * BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.TabScheduleLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class TabScheduleLiveDetailListRes extends BaseRes {
    public List<TabScheduleLiveDetailBean> data;
}
