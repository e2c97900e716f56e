/*
 * Response for the discover article feed. data.list carries the items and data.systime carries a
 * long value sent alongside them.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class HomeDiscoverArticleResponse extends BaseRes {

    public HomeDiscoverArticleList data;

    public class HomeDiscoverArticleList{
        public List<HomeDiscoverArticleItemBean> list;
        public long systime;

    }
}
