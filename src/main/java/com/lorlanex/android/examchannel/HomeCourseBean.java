/*
 * Holds the home course page as a list of pairs, each a type constant and that section's items,
 * plus an activity, a cache object and a cached flag. Sections are built with addSection and
 * insertSection or replaced whole through setSections. The adapter's type switch turns each type
 * into a view holder. hasLiveGroup and getLastRecommendCount read the list without changing it.
 */
package com.lorlanex.android.examchannel;

import androidx.core.util.Pair;

import com.velrono.data.server.entity.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseBean {

    /**
     * SectionAdapter.Section 模块的Section的类型
     * 每一个类型都有各自的ViewHolder，参考HomeCourseAdapterV2的onCreateViewHolder
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_HOLIDAY_AD = 2;
    public static final int TYPE_CATEGORY = 3;
    public static final int TYPE_LIVE_GROUP = 4;
    public static final int TYPE_WECHAT_SALE = 5;
    public static final int TYPE_TRIAL_COURSE = 6;
    public static final int TYPE_EXCELLENT_COURSE = 7;
    public static final int TYPE_GIFT = 8;
    public static final int TYPE_RECOMMEND_TITLE = 9;
    public static final int TYPE_RECOMMEND_COURSE = 10;
    public static final int TYPE_LIVE_TITLE = 11;
    /**
     * TYPE_EMPTY and TYPE_NO_MORE are assigned by the adapter itself, for an empty list and for
     * the footer row.
     */
    public static final int TYPE_EMPTY = 12;
    public static final int TYPE_NO_MORE = 13;

    /**
     * Starts empty with room for four. setSections stores the caller's list object itself, so
     * later addSection calls change that same list.
     */
    private List<Pair<Integer, List<?>>> sections = new ArrayList<>(4);
    private HomeCourseCacheBean cacheBean;
    private AppActivity appActivity;
    private boolean cached;

    public void setSections(List<Pair<Integer, List<?>>> sections) {
        this.sections = sections;
    }

    public HomeCourseCacheBean getCacheBean() {
        return cacheBean;
    }

    public List<Pair<Integer, List<?>>> getSections() {
        return sections;
    }

    /**
     * 是否有数据不为空的直播组分区
     */
    public boolean hasLiveGroup() {
        if (sections.size() > 0) {
            for (Pair<Integer, List<?>> pair : sections) {
                if (pair.first != null && pair.first == TYPE_LIVE_GROUP) {
                    // Only null is checked, so a live group section with an empty item list still
                    // counts as present.
                    if (pair.second != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 最后一个分区为推荐课程时，返回其条目数，否则返回0
     */
    public int getLastRecommendCount() {
        if (sections.size() > 0) {
            Pair<Integer, List<?>> pair = sections.get(sections.size() - 1);
            if (pair != null) {
                if (pair.first != null && pair.first == TYPE_RECOMMEND_COURSE) {
                    if (pair.second != null) {
                        return pair.second.size();
                    }
                }
            }
        }
        return 0;
    }

    public boolean isCached() {
        return cached;
    }

    public void addSection(Pair<Integer, List<?>> pair) {
        sections.add(pair);
    }

    /**
     * The index must lie between 0 and the current size, as List.add requires, or an
     * IndexOutOfBoundsException is thrown.
     */
    public void insertSection(int index, Pair<Integer, List<?>> pair) {
        sections.add(index, pair);
    }

    public AppActivity getAppActivity() {
        return appActivity;
    }

    public void setAppActivity(AppActivity appActivity) {
        this.appActivity = appActivity;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setCacheBean(HomeCourseCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }
}
