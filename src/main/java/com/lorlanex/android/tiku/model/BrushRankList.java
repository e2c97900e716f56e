package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * 刷题挑战的排行榜
 */
public class BrushRankList {
    public List<BrushList> brush_list;
    public BrushUserInfo user_info;
    /**
     * This is boxed and has no getter, so it may be null and nothing supplies a default.
     */
    public Integer time_mark; // 榜单时段的提示类型

    /**
     * 榜单中的一名用户
     */
    public static class BrushList {
        public String name;
        public String faceUrl;
        public int best_cnt; // 最好成绩（连对题数）
    }

    /**
     * 当前用户的成绩
     */
    public static class BrushUserInfo {
        /**
         * These are boxed so an absent value stays null. The getters below turn null into 0.
         */
        public Integer today_best_cnt; // 今日最好成绩
        public Integer today_ranking; // 今日排名
        public Integer history_best_cnt; // 历史最好成绩
        public Integer serial_cnt; // 连续挑战天数

        public int getTodayBestCnt() {
            return today_best_cnt != null ? today_best_cnt : 0;
        }

        public int getTodayRanking() {
            return today_ranking != null ? today_ranking : 0;
        }

        public int getSafeHistoryBestCnt() {
            return history_best_cnt != null ? history_best_cnt : 0;
        }

        public int getSerialCnt() {
            return serial_cnt != null ? serial_cnt : 0;
        }
    }
}
