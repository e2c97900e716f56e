/*
 * Response model nesting plan pages: data holds a total count and a list of plan entries, each
 * with a name, a time string and a list of downloadable attachment files.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class StudyPlanRes extends BaseRes {
    public StudyPlayData data;

    public static class StudyPlayData {
        /**
         * total is sent separately from lists; nothing here keeps it equal to lists.size().
         */
        public int total;
        public List<StudyPlanInfo> lists;

        public static class StudyPlanInfo {
            public int id;
            public String name; //内容
            public String time;//日期
            public List<StudyAttachment> studyAttachment;

            public static class StudyAttachment {
                public String id;
                public String name; //资源名称文件
                public boolean compeleted;//资源文件的完成状态
                public int width; //文件宽度
                public int height;//文件高度
                public String url;//文件下载的url
                public int size;// 多少k
            }
        }
    }
}
