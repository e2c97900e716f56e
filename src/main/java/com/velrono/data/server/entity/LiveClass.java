/*
 * Holds one live class returned by the API and turns it into a DBLiveClass row with toDBLiveClass.
 * Two comparators order lists either by the numeric value of the lesson_idx string or by
 * start_time. getAvailableIntId picks the most specific category id that is above zero.
 */
package com.velrono.data.server.entity;

import com.velrono.data.db.entity.DBLiveClass;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;
import java.util.Comparator;

/**
 * @description 直播类，接口返回的结果
 */
@SuppressWarnings("unused")
public class LiveClass extends BaseEntity implements Serializable {

    /**
     * Codes for resource: 0 is a first purchase, above 0 is whitelist, and 2 is also named as a
     * trial.
     */
    public static final int RESOURCE_BUY = 0;
    public static final int RESOURCE_WHITE_LIST = 1;
    public static final int RESOURCE_TRY = 2;

    public long dbId;   // 列表数据在表中的id

    public int cls_id;
    public int category_id;
    public String cname;
    public int first_category; //课程分类 大分类 8: 医学
    public int video;
    public long start_time;
    public long end_time;
    public long goods_start_time;  // 针对商品的开始时间
    public long goods_end_time;    // 针对商品的截止时间

    public int second_category;
    public long topid;
    public long sid;
    public String out_line;
    public int sign_status;   //0,1,2(0正常购课商品-无签到功能,1已签到,2未签到)

    public long lastLessonId;   //上次看过的课程id
    public int is_expired;

    public int resource;//0 首次购买课程 大于0 白名单  （和service端保持一致）
    public String id;  //光猪接口使用
    public String lesson_idx;

    /**
     * Takes category_id, then second_category, then first_category, using the first one above 0.
     * For example, 0, 12 and 8 give 12, and if all are 0 or negative the result is 0.
     */
    public int getAvailableIntId() {
        return category_id > 0 ? category_id : (second_category > 0 ? second_category : (first_category > 0 ? first_category : 0));
    }

    public static class LiveClassIdxComparator implements Comparator<LiveClass> {
        @Override
        public int compare(LiveClass cls1, LiveClass cls2) {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric lesson_idx,
            // which aborts the sort. Comparing "2" with "10" gives 2 - 10 = -8, so 2 sorts first,
            // unlike a plain string compare.
            int idx1 = Integer.valueOf(cls1.lesson_idx);
            int idx2 = Integer.valueOf(cls2.lesson_idx);
            return idx1 - idx2;
        }
    }

    public static class LiveClassTimeComparator implements Comparator<LiveClass> {
        @Override
        public int compare(LiveClass cls1, LiveClass cls2) {
            // Compares explicitly rather than subtracting, since the difference of two longs may
            // not fit an int; equal start times return 0.
            if (cls1.start_time < cls2.start_time) {
                return -1;
            } else if (cls1.start_time == cls2.start_time) {
                return 0;
            } else {
                return 1;
            }
        }
    }


    public DBLiveClass toDBLiveClass() {
        // Passes null as the id when dbId is 0 or less, and the positive dbId otherwise. The id
        // and lesson_idx fields are not copied into the row.
        DBLiveClass dblc = new DBLiveClass(dbId > 0 ? dbId : null);
        dblc.setCls_id(cls_id);
        dblc.setCategory_id(category_id);
        dblc.setCname(cname);
        dblc.setFirst_category(first_category);
        dblc.setSecond_category(second_category);
        dblc.setTopid(topid);
        dblc.setSid(sid);
        dblc.setVideo(video);
        dblc.setStart_time(start_time);
        dblc.setEnd_time(end_time);
        dblc.setGoods_start_time(goods_start_time);
        dblc.setGoods_end_time(goods_end_time);
        dblc.setOut_line(out_line);
        dblc.setSign_status(sign_status);
        dblc.setIs_expired(is_expired);
        dblc.setResource(resource);
        dblc.setLastLessonId(lastLessonId);
        return dblc;
    }
}
