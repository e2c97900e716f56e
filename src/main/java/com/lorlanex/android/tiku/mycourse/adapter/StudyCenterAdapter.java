/*
 * Keeps the study-center data (purchased courses, recent live sessions and one banner) and creates
 * the view holder for each row type of a multi-type RecyclerView. Most view types are layout
 * resource ids, and onCreateViewHolder inflates the same id it switches on; two types are plain
 * numbers with platform layouts. The lists are owned here and changed in place, and the getters
 * hand out those same lists. setLives re-sorts the lives each time it is called. None of the
 * setters shown here notifies the RecyclerView of changes.
 */
package com.lorlanex.android.tiku.mycourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.RecentLive;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterLoadErrorItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.SingleBannerItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterBottomItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterButCourseViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterChildCourseItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCollapseItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCourseItemViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterCourseTitleViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterNoCourseViewHolder;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterTeacherViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 学习中心适配器
 */
public class StudyCenterAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public static final int SPAN_COUNT = 2;

    /**
     * Each layout id doubles as a view-type value and appears as a case label in
     * onCreateViewHolder, so all of these values must stay distinct from each other and from the
     * two numeric types.
     */
    public static final int LAYOUT_COLLAPSE_ITEM = R.layout.sc_home_item_collapse;       //折叠按钮
    public static final int LAYOUT_COURSE_TITLE = R.layout.sc_home_list_item_course_title;  //课程左侧标签
    public static final int LAYOUT_COURSE_ITEM = R.layout.sc_course_item;   //课程View
    public static final int LAYOUT_CHILD_COURSE_ITEM = R.layout.sc_child_course_item;  //子课程
    public static final int LAYOUT_SINGLE_BANNER_ITEM = R.layout.sc_layout_single_banner_item;  //轮播图
    public static final int LAYOUT_NO_COURSE_DATA = R.layout.sc_home_item_no_course_data;   //没有数据
    public static final int LAYOUT_SHOW_HIDE_AND_OUT_DAY = R.layout.sc_home_item_show_hide_and_out_day; //展开和收起
    public static final int LAYOUT_COURSE_EMPTY = R.layout.sc_course_empty_layout;  //没有买过任何课程
    /**
     * This is a fixed number, not a layout id; its holder inflates platform_item_load_error.
     */
    public static final int VIEW_TYPE_LOAD_ERROR = 0x10099;    //加载异常
    public static final int LAYOUT_TEACHER_ITEM = R.layout.sc_teacher_item;

    /**
     * Stays null until setBanner is called, and clearAll sets it back to null.
     */
    private NewBannerBean banner;
    /**
     * These list instances are never reassigned, only cleared and refilled, so lists returned by
     * getCourses and getLives reflect later changes.
     */
    private List<DBUserGoods> courseList = new ArrayList<>();
    private List<RecentLive> liveList = new ArrayList<>();

    public StudyCenterAdapter(Context context) {
        super(context);
    }

    /**
     * Appends without removing duplicates; a null list throws from ArrayList.addAll.
     */
    public void addCourses(List<DBUserGoods> list) {
        courseList.addAll(list);
    }

    public void replaceCourses(List<DBUserGoods> list) {
        courseList.clear();
        courseList.addAll(list);
    }

    public void clearCourses() {
        courseList.clear();
    }

    public NewBannerBean getBanner() {
        return banner;
    }

    public List<DBUserGoods> getCourses() {
        return courseList;
    }

    public List<RecentLive> getLives() {
        return liveList;
    }

    /**
     * Returns true as soon as one live starts on the current day as judged by TimeUtils.isSameDay;
     * end_time is ignored, and an empty list gives false.
     */
    public boolean hasLiveToday() {
        for (RecentLive recentLive : liveList) {
            if (TimeUtils.isSameDay(System.currentTimeMillis(), recentLive.start_time)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case assigns a holder and default throws, so the method never returns null for a
        // known type.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // This literal is not a layout id; it selects the platform expand/collapse holder and
            // its own layout.
            case 0x109999:  //折叠收起
                viewHolder = new ItemExpandCollapseViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.platform_item_expand_collapse_view, parent, false));
                break;
            case LAYOUT_COURSE_TITLE:    //课程类别标题
                viewHolder = new StudyCenterCourseTitleViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_COURSE_TITLE, parent, false));
                break;
            case LAYOUT_COURSE_ITEM:    //课程View
                viewHolder = new StudyCenterCourseItemViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_COURSE_ITEM, parent, false));
                break;
            case LAYOUT_CHILD_COURSE_ITEM:// 子课程View
                viewHolder = new StudyCenterChildCourseItemViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_CHILD_COURSE_ITEM, parent, false));
                break;
            case LAYOUT_COLLAPSE_ITEM://折叠按钮
                viewHolder = new StudyCenterCollapseItemViewHolder(LayoutInflater
                .from(mContext)
                .inflate(LAYOUT_COLLAPSE_ITEM, parent, false));
                break;
            // The banner, empty-course and teacher holders also receive the context in their
            // constructors.
            case LAYOUT_SINGLE_BANNER_ITEM:
                viewHolder = new SingleBannerItemViewHolder(mContext, LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_SINGLE_BANNER_ITEM, parent, false));
                break;
            case LAYOUT_NO_COURSE_DATA://没有课程
                viewHolder = new StudyCenterNoCourseViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_NO_COURSE_DATA, parent, false));
                break;
            case LAYOUT_COURSE_EMPTY:       //没有买过任何课程
                viewHolder = new StudyCenterButCourseViewHolder(mContext, LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_COURSE_EMPTY, parent, false));
                break;
            case LAYOUT_SHOW_HIDE_AND_OUT_DAY:
                viewHolder = new StudyCenterBottomItemViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_SHOW_HIDE_AND_OUT_DAY, parent, false));
                break;
            case VIEW_TYPE_LOAD_ERROR:    //加载异常
                viewHolder = new StudyCenterLoadErrorItemViewHolder(LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.platform_item_load_error, parent, false));
                break;
            case LAYOUT_TEACHER_ITEM:
                viewHolder = new StudyCenterTeacherViewHolder(mContext, LayoutInflater
                        .from(mContext)
                        .inflate(LAYOUT_TEACHER_ITEM, parent, false));
                break;
            default:
                throw new IllegalStateException("StudyCenterAdapter Unexpected value: " + viewType);
        }
        return viewHolder;
    }

    public void setBanner(NewBannerBean newBanner) {
        banner = newBanner;
    }

    /**
     * Copies the given entries into liveList, replacing the old ones, then sorts them in place.
     */
    public void setLives(List<RecentLive> list) {
        liveList.clear();
        liveList.addAll(list);

        // The clock is read once so that every comparison in this sort uses the same instant;
        // reading it per compare could make the ordering inconsistent during the sort, which
        // Collections.sort may reject with an IllegalArgumentException.
        final long nowTime = System.currentTimeMillis();
        Collections.sort(liveList, new Comparator<RecentLive>() {
            @Override
            public int compare(RecentLive o1, RecentLive o2) {
                // Order: sessions inside the live window first, then ended sessions before
                // unfinished ones, then ascending start time. Example: X ended (start 100), Y live
                // (start 300), Z not ended (start 200) sort as Y, X, Z.
                if (LiveTimeUtils.isWithinLiveWindow(o1.start_time, o1.end_time)) { //正在直播的排第一
                    if (!LiveTimeUtils.isWithinLiveWindow(o2.start_time, o2.end_time)) {
                        return -1;
                    }
                } else {
                    if (LiveTimeUtils.isWithinLiveWindow(o2.start_time, o2.end_time)) { //正在直播的排第一
                        return 1;
                    }
                    if (LiveTimeUtils.getCourseEndTime(o1.end_time) < nowTime) { //已结束的课程排在未结束课程的前面
                        if (LiveTimeUtils.getCourseEndTime(o2.end_time) >= nowTime) {
                            return -1;
                        }
                    } else {
                        if (LiveTimeUtils.getCourseEndTime(o2.end_time) < nowTime) {
                            return 1;
                        }
                    }
                }
                // Reached when both are live, both ended or both unfinished; Long.compare avoids
                // the overflow that subtracting two longs could cause.
                return Long.compare(o1.start_time, o2.start_time);
            }
        });
    }

    /**
     * Resets courses, lives and banner together.
     */
    public void clearAll() {
        courseList.clear();
        liveList.clear();

        banner = null;
    }
}
