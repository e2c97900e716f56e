/*
 * Holds chapter and knowledge records as read from JSON, and turns each JSON chapter into a stored
 * Chapter. toChapter passes the whole record to the Chapter constructor, then flattens its two id
 * lists into comma-wrapped strings on that Chapter.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.List;

public class ChapterAndKnowledge {

    public List<ChapterForGson> chapters;
    public List<Knowledge> knowledges;


    public static class ChapterForGson {

        public Integer book_id;
        public String del_flag;
        public Long create_date;
        public Integer create_by;
        public Integer done_total;
        public Integer err_total;
        public Boolean is_new_record;
        public Long update_date;
        public Integer update_by;
        public Long id;

        public String description;
        public String name;
        public Integer parent_id;
        public String parent_ids;
        public Integer right_percent;
        public Integer question_total;
        public Integer sort;

        public List<Integer> box_ids;
        public List<Long> knowledge_ids;

        /**
         * Encodes each id list as a string with a comma before every id and one after the last, so
         * every id is wrapped in commas: box_ids [3, 7] becomes ",3,7,". A null list leaves that
         * string unset on the Chapter, and an empty list gives ",".
         */
        public Chapter toChapter() {
            Chapter chapter = new Chapter(this);
            StringBuilder convertStr = new StringBuilder();

            if (box_ids != null) {
                for (Integer item : box_ids) {
                    convertStr.append(",")
                            .append(item);
                }
                convertStr.append(",");
                chapter.setBoxIdString(convertStr.toString());
            }

            // A fresh builder keeps the box ids out of the knowledge id string.
            convertStr = new StringBuilder();
            if (knowledge_ids != null) {
                for (Long item : knowledge_ids) {
                    convertStr.append(",")
                            .append(item);
                }
                convertStr.append(",");
                chapter.setKnowledgeIdString(convertStr.toString());
            }


            return chapter;
        }
    }

}
