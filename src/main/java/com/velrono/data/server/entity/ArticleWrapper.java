/*
 * Groups an Article, a LiveClass and a list of Banner items into one BaseEntity result.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.util.List;

public class ArticleWrapper extends BaseEntity {

    public Article mArticle;
    public LiveClass mLiveClass;
    public List<Banner> mBannerList;
}
