/*
 * Holds a per-chapter review report: ids for user, category, goods, product and chapter, homework
 * counts and rates, knowledge-point tallies by mastery state, study length, and a tree of
 * knowledge-graph nodes. The tree is made of KnowledgeGraphVoListBean nodes nested through
 * children. Callers set position and brotherSize on each node, and isFirstChild, isLastChild and
 * isOnlyOneChild read them to place the node among its siblings. The class computes nothing from
 * the tallies; its counts and rates are whatever was set.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProReviewReportByChapterBean {
    private int categoryId;
    private int chapterId;
    private int goodsId;
    /**
     * The accuracy and rate fields are plain ints; nothing here derives them from the counts or
     * bounds them.
     */
    private int homeworkAccuracy;
    private int homeworkCount;
    private int homeworkFinishRate;
    private int improvingKnowledgeCount; // 提升中的知识点
    /**
     * The root level of the knowledge tree; deeper levels hang from each node's children. Null
     * until set.
     */
    private List<KnowledgeGraphVoListBean> knowledgeGraphVoList;
    /**
     * The tallies are stored separately from totalKnowledgeCount; the class does not check that
     * they add up to it.
     */
    private int masteryKnowledgeCount;
    private int masteryKnowledgeRate;
    private int notMasteredKnowledgeCount;
    private int notStudyKnowledgeCount;
    private int productId;
    private int studyLength;
    private int totalKnowledgeCount;
    private int uid;

    public int getCategoryId() {
        return categoryId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public int getHomeworkFinishRate() {
        return homeworkFinishRate;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public List<KnowledgeGraphVoListBean> getKnowledgeGraphVoList() {
        return knowledgeGraphVoList;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public int getMasteryKnowledgeRate() {
        return masteryKnowledgeRate;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public int getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
    }

    public int getProductId() {
        return productId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public int getUid() {
        return uid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkAccuracy(int homeworkAccuracy) {
        this.homeworkAccuracy = homeworkAccuracy;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public void setHomeworkFinishRate(int homeworkFinishRate) {
        this.homeworkFinishRate = homeworkFinishRate;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    public void setKnowledgeGraphVoList(List<KnowledgeGraphVoListBean> knowledgeGraphVoList) {
        this.knowledgeGraphVoList = knowledgeGraphVoList;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    public void setMasteryKnowledgeRate(int masteryKnowledgeRate) {
        this.masteryKnowledgeRate = masteryKnowledgeRate;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public void setNotStudyKnowledgeCount(int notStudyKnowledgeCount) {
        this.notStudyKnowledgeCount = notStudyKnowledgeCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * A node of the knowledge tree. children holds sub-nodes of the same type, so the depth has no
     * fixed limit; children is null until set.
     */
    public static class KnowledgeGraphVoListBean {
        /**
         * isLastChild reads this as a sibling count whose last index is brotherSize - 1.
         */
        private int brotherSize;
        private int categoryId;
        private List<KnowledgeGraphVoListBean> children;
        private int id;
        private String masteryStatus;
        private String name;
        /**
         * Starts at -1 rather than 0, so a node whose position was never set does not count as a
         * first child. isLastChild still holds for such a node while brotherSize is 0, since 0 - 1
         * = -1.
         */
        private int position = -1;
        private int type;
        private int uid;

        public int getBrotherSize() {
            return brotherSize;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public List<KnowledgeGraphVoListBean> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getMasteryStatus() {
            return masteryStatus;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        /**
         * True only for position 0; the -1 default keeps unplaced nodes out.
         */
        public boolean isFirstChild() {
            return position == 0;
        }

        /**
         * Example: with brotherSize 3, only position 2 returns true. An unset node (position -1,
         * brotherSize 0) also returns true.
         */
        public boolean isLastChild() {
            return position == this.brotherSize - 1;
        }

        /**
         * Joins both tests: at position 0 with brotherSize 1 the node is first and last at once.
         * An unset node returns false because its position is -1.
         */
        public boolean isOnlyOneChild() { return position == 0 && brotherSize == 1; }

        public void setBrotherSize(int brotherSize) {
            this.brotherSize = brotherSize;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setChildren(List<KnowledgeGraphVoListBean> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMasteryStatus(String masteryStatus) {
            this.masteryStatus = masteryStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Must be set together with brotherSize for the sibling checks above to give a meaningful
         * answer.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
