/*
 * Response that wraps article items in data.list. Both fields are public and read directly, with
 * no getters.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AriticleAuthorArticleListResponse extends BaseRes {
    public ArticleListBean data;

    public class ArticleListBean{
        public List<HomeDiscoverArticleItemBean> list;
    }
}
