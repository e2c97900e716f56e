/*
 * Holds an exam paper's details in two parts: paper_info, with its metadata and an optional video,
 * and question_list, whose groups list the question ids in each section. Every class here
 * implements Serializable, so the whole tree serializes together; any nested type added later must
 * be Serializable too.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷详情实体类
 */
public class PaperContent implements Serializable {

    public PaperInfo paper_info;
    public QuestionList question_list;

    public static class PaperInfo implements Serializable {
        public long goods_id;
        public int id;
        public boolean is_new_record;
        public long product_id;
        public String title;
        public int sch_id;
        public int type;
        public int category_id;
        public long org_paper_id;
        public String remark;
        public int level;
        public int answer_time;//分钟单位
        public int total;
        public int paper_score;
        public int paper_pass_score;
        public int state;
        public long update_date;
        public int update_by;
        public String del_flag;
        public int paper_year;
        public long create_date;
        public int create_by;
        public PaperVideo video;
        public long chapter_id;

        /**
         * True only when state equals 1; every other state, including the default 0, counts as
         * incomplete.
         */
        public boolean isCSProChapterSummaryComplete() {
            return state == 1;
        }

    }

    public static class PaperVideo implements Serializable {

        public String name;
        public long id;
        public String sdurl;
    }

    public static class QuestionList implements Serializable {

        public boolean is_new_record;
        public int id;
        public String del_flag;
        public List<QuestionGroup> group_list;

        public static class QuestionGroup implements Serializable {
            public boolean is_new_record;
            public int id;
            public String group_name;
            public String group_desc;
            public int seq;
            public int question_score;
            /**
             * Boxed Long ids of this group's questions; question_total is a separate field and is
             * not derived from this list's size.
             */
            public List<Long> question_id_list;
            public String del_flag;
            public int question_total;
        }
    }
}
