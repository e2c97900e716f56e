/*
 * Holds the pinned article list and the recommended article list as public fields. Both are null
 * until assigned.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

public class RecommendListModel {
    public List<HomeDiscoverArticleItemBean> mStickArticleList;
    public List<HomeDiscoverArticleItemBean> mRecommendArticleList;
}
