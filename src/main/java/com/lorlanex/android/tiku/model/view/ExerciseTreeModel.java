/*
 * Node for a tree view of chapters and knowledge points: the annotations mark which fields serve
 * as node id, parent id, payload and sort key. ChapterOrKnowledge copies counts from a storage
 * Chapter or Knowledge bean. A node counts as a knowledge point exactly when knowledge_id is
 * nonzero, and only the Knowledge constructor sets it.
 */
package com.lorlanex.android.tiku.model.view;

import com.lorlanex.android.tiku.common.ui.tree.TreeNodeChapter;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodePid;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeSort;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;

public class ExerciseTreeModel {
    @TreeNodeId
    public int id;
    @TreeNodePid
    public int parentId;
    @TreeNodeChapter
    public ChapterOrKnowledge data;
    @TreeNodeSort
    public int sort;


    public ExerciseTreeModel(int id, int parentId, ChapterOrKnowledge data) {
        this.id = id;
        this.parentId = parentId;
        this.data = data;
    }

    /**
     * Uses the same nonzero knowledge_id test as data.isKnowledge and throws NullPointerException
     * if data is null.
     */
    public boolean isKnowledge() {
        return this.data.knowledge_id != 0;
    }


    /**
     * The three-argument constructor leaves sort at 0; this one sets it.
     */
    public ExerciseTreeModel(int id, int parentId, ChapterOrKnowledge data, int sort) {
        this.id = id;
        this.parentId = parentId;
        this.data = data;
        this.sort = sort;
    }

    public static class ChapterOrKnowledge {
        public static final int TYPE_CHAPTER = 1;
        public static final int TYPE_KNOWLEDGE = 2;

        public Long id;
        public String name;
        public Integer done_total;
        public Integer question_total;
        public Integer err_total;
        public Integer right_percent;
        public Integer parentId;

        public long knowledge_id;
        private boolean isFirstChapter;

        public ChapterOrKnowledge(Chapter chapter, boolean isFirstChapter) {
            this.id = chapter.getId();
            this.name = chapter.getName();
            this.done_total = chapter.getDoneTotal();
            this.question_total = chapter.getQuestionTotal();
            this.err_total = chapter.getErrTotal();
            // A null right percentage becomes 0, otherwise it is narrowed to an int with intValue.
            this.right_percent = chapter.getRightPercent() != null ? chapter.getRightPercent().intValue() : 0;
            this.isFirstChapter = isFirstChapter;
            this.parentId = chapter.getParentId();
        }

        public boolean isFirstChapter() {
            // Returns false for any knowledge node even if the flag was true.
            return !isKnowledge() && isFirstChapter;
        }

        /**
         * parentId is not set here, so isChapter is always false for a knowledge node, and
         * isFirstChapter stays false.
         */
        public ChapterOrKnowledge(Knowledge knowledge) {
            this.id = knowledge.getId();
            // id and knowledge_id both take the knowledge id; because isKnowledge tests
            // knowledge_id, a Knowledge with id 0 would read as a chapter.
            this.knowledge_id = knowledge.getId();
            this.name = knowledge.getName();
            this.done_total = knowledge.getDoneTotal();
            this.err_total = knowledge.getErrTotal();
            this.question_total = knowledge.getQuestionTotal();
            this.right_percent = knowledge.getRightPercent() != null ? knowledge.getRightPercent().intValue() : 0;
        }

        /**
         * 是否为知识点
         *
         * @return true，是知识点；false，是章节
         */
        public boolean isKnowledge() {
            return this.knowledge_id != 0;
        }

        /**
         * 是否为顶级章节
         *
         * @return true，是顶级章节；false，不是顶级章节或者是知识树
         */
        public boolean isChapter() {
            // Copies the value to a local and checks for null before comparing, since unboxing a
            // null Integer would throw; only a parentId of exactly 0 counts as top-level.
            Integer parentId = this.parentId;
            return parentId != null && parentId == 0;
        }
    }
}
