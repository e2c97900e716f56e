/*
 * Holds a list of share records as public fields, and each ListBean describes one share's
 * platform, course, time window and share type.
 */
package com.lorlanex.android.tiku.data.entity;

import java.util.List;

public class ShareInfo {

    public List<ListBean> list;

    /**
     * Static, so an instance needs no enclosing ShareInfo.
     */
    public static class ListBean {
        public String appid;
        public int clsId;
        public long start_time;
        public int id;
        public int count;
        public String platform;
        public long sid;
        public String activity_url;
        public boolean isNewRecord;
        public long lessonId;
        public int shareType;
        public String shareKey;
        public long yyuid;
        public long topid;
        public long end_time;
        public String course_name;
    }
}
