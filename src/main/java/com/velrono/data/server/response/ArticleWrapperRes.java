/*
 * List response of ArticleWrapper items, built through convert rather than from a parsed data
 * field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ArticleWrapper;
import com.velrono.data.server.entity.Banner;
import com.velrono.data.server.entity.LiveClass;

import java.util.ArrayList;
import java.util.List;

public class ArticleWrapperRes extends BaseListRes<ArticleWrapper> {
    public ArticleWrapperRes(List<ArticleWrapper> list) {
        super(list);
    }

    /**
     * Always builds the same 23 wrappers: the first holds a one-item banner list, the second is
     * empty, the third holds a live class named "Test Live", then 20 more empty ones follow.
     */
    public static ArticleWrapperRes convert(ArticleRes articleRes, ArticleLiveClassRes articleLiveClassRes, BannerRes bannerRes) {
        List<ArticleWrapper> dataList = new ArrayList<>();

        //传入的结果未被使用，这里只添加一些小测试数据

        ArticleWrapper wrapper1 = new ArticleWrapper();
        wrapper1.mBannerList = new ArrayList<>();
        wrapper1.mBannerList.add(new Banner());
        dataList.add(wrapper1);

        ArticleWrapper wrapper2 = new ArticleWrapper();
        dataList.add(wrapper2);

        ArticleWrapper wrapper3 = new ArticleWrapper();
        wrapper3.mLiveClass = new LiveClass();
        wrapper3.mLiveClass.cname = "Test Live";
        dataList.add(wrapper3);

        for (int i = 0; i < 20; i++) {
            ArticleWrapper wrapper = new ArticleWrapper();
            dataList.add(wrapper);
        }
        return new ArticleWrapperRes(dataList);
    }
}
