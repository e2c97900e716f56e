/*
 * Search response whose data splits the results into two lists, matching articles and matching
 * topics. Callers read them through getData and then each list's getter. data or either list is
 * null when not filled, so callers check before iterating.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.ArticleInfo;
import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverSearchRes extends BaseRes{

    private DiscoverSearchData data;

    public DiscoverSearchData getData() {
        return data;
    }

    public void setData(DiscoverSearchData data) {
        this.data = data;
    }


    /**
     * Holds both result lists side by side; setting one list leaves the other unchanged.
     */
    public static class DiscoverSearchData {

        private List<ArticleInfo> contentArticleList;
        private List<DiscoverTopic> topicInfoList;

        public List<ArticleInfo> getContentArticleList() {
            return contentArticleList;
        }

        public List<DiscoverTopic> getTopicInfoList() {
            return topicInfoList;
        }

        public void setContentArticleList(List<ArticleInfo> contentArticleList) {
            this.contentArticleList = contentArticleList;
        }

        public void setTopicInfoList(List<DiscoverTopic> topicInfoList) {
            this.topicInfoList = topicInfoList;
        }

    }
}
