/*
 * Holds one live lesson record with its timing, sign-in, replay and purchase fields, plus a
 * category fallback and two comparators for sorting lesson lists. getAvailableIntId picks the most
 * specific positive category. The comparators order lessons by start time or by lesson index.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.Comparator;

public class LiveClass implements Serializable {

    /**
     * 全部购买
     */
    public static final int RESOURCE_BUY = 0;
    /**
     * 部分白名单
     */
    public static final int RESOURCE_WHITE_LIST = 1;
    /**
     * 部分试听
     */
    public static final int RESOURCE_TRY = 2;

    public long id;
    public long dbId;
    public int cls_id;
    public long sid;
    public long topid;
    public String cname;
    public long start_time;
    public long end_time;
    public String out_line;
    public long goods_start_time;
    public long goods_end_time;
    public int lesson_idx;
    public int sign_status;// 1未签到 2已迟到 3已签到
    public int is_expired;//0:未过期，1:已过期
    public int video; //是否有录像回放 1：有，0：无
    public int resource;//当前课时的购买类型，0:全部购买,1:部分白名单,2:部分试听
    public int category_id;
    public int second_category;
    public int first_category;

    /**
     * Falls back from category_id to second_category to first_category and takes the first
     * positive value, so the result is never negative. For example, 0, 7, 3 gives 7, and 0, -1, 0
     * gives 0.
     */
    public int getAvailableIntId() {
        int categoryId = category_id;
        if (categoryId <= 0) {
            categoryId = second_category;
            if (categoryId <= 0) {
                categoryId = first_category;
                if (categoryId <= 0) {
                    categoryId = 0;
                }
            }
        }
        return categoryId;
    }

    /**
     * Orders lessons by ascending start_time using comparisons rather than subtraction, so any two
     * long values compare correctly; equal start times tie.
     */
    public static class LiveClassTimeComparator implements Comparator<LiveClass> {
        @Override
        public int compare(LiveClass lc1, LiveClass lc2) {
            if (lc1.start_time < lc2.start_time)
                return -1;
            else if (lc1.start_time == lc2.start_time)
                return 0;
            else
                return 1;
        }
    }

    public static class LiveClassIdxComparator implements Comparator<LiveClass> {
        @Override
        public int compare(LiveClass lc1, LiveClass lc2) {
            // The subtraction can overflow for lesson_idx values far apart in sign, e.g.
            // Integer.MIN_VALUE against 1.
            return lc1.lesson_idx - lc2.lesson_idx;
        }
    }
}
