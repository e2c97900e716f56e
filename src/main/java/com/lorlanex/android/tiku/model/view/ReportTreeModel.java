/*
 * Tree node for a report view: annotations mark the id, parent id and payload fields, and
 * ChapterOrKnowledge holds a copy of either a storage Chapter or a KnowledgePoint. A node is a
 * knowledge point when knowledge_id is nonzero.
 */
package com.lorlanex.android.tiku.model.view;

import com.lorlanex.android.tiku.common.ui.tree.TreeNodeChapter;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodePid;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.storage.bean.Chapter;

public class ReportTreeModel {
    @TreeNodeId
    public int id;
    @TreeNodePid
    public int parentId;
    @TreeNodeChapter
    public ChapterOrKnowledge data;

    public ReportTreeModel(int id, int parentId, ChapterOrKnowledge data) {
        this.id = id;
        this.parentId = parentId;
        this.data = data;
    }

    /**
     * Reads data directly, so data must be non-null or this throws NullPointerException.
     */
    public boolean isKnowledge() {
        return this.data.knowledge_id != 0;
    }

    public ChapterOrKnowledge getData() {
        return data;
    }

    public static class ChapterOrKnowledge {
        public Long id;
        public Integer parent_id;
        public Integer book_id;
        public String name;
        public String description;
        public Integer sort;
        public Integer create_by;
        public Integer update_by;
        public Long create_date;
        public Long update_date;
        public Integer done_total;
        public Integer question_total;
        public Integer err_total;
        public Integer right_percent;
        public String parent_ids;


        public long knowledge_id;
        public long question_id;

        public int correct;
        public int total;

        /**
         * Copies the chapter's metadata and counts; err_total, parent_ids, knowledge_id,
         * question_id, correct and total keep their defaults, so a chapter node always reports
         * isKnowledge false.
         */
        public ChapterOrKnowledge(Chapter chapter) {
            this.id = chapter.getId();
            this.parent_id = chapter.getParentId();
            this.book_id = chapter.getBookId();
            this.name = chapter.getName();
            this.description = chapter.getDescription();
            this.sort = chapter.getSort();
            this.create_by = chapter.getCreateBy();
            this.update_by = chapter.getUpdateBy();
            this.create_date = chapter.getCreateDate();
            this.update_date = chapter.getUpdateDate();
            this.done_total = chapter.getDoneTotal();
            this.question_total = chapter.getQuestionTotal();
            // A null right percentage becomes 0, otherwise it is narrowed to an int with intValue.
            this.right_percent = chapter.getRightPercent() != null ? chapter.getRightPercent().intValue() : 0;
        }

        /**
         * Only the ids, name and right_percent are copied; parent_id and the other boxed counts
         * stay null, and correct and total stay 0.
         */
        public ChapterOrKnowledge(KnowledgePoint knowledgePoint) {
            this.question_id = knowledgePoint.question_id;
            this.knowledge_id = knowledgePoint.knowledge_id;
            this.id = knowledgePoint.id;
            this.name = knowledgePoint.name;
            this.right_percent = knowledgePoint.right_percent;
        }
    }
}
