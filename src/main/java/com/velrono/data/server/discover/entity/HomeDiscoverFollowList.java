/*
 * One page of followed-feed articles, with a page size and a count, all as public fields.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

public class HomeDiscoverFollowList {
    public List<HomeDiscoverArticleItemBean> list;
    public int pageSize;
    public int count;
}
