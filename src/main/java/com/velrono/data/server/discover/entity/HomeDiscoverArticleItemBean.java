/*
 * An ArticleInfo with an added recommended course name and an expand flag. The flag defaults to
 * false, meaning collapsed.
 */
package com.velrono.data.server.discover.entity;

public class HomeDiscoverArticleItemBean extends ArticleInfo {
    // 详情推荐课程名称
    public String recommendCourseName;
    // 是否收起/展开，默认收起
    public boolean isExpand;
}
