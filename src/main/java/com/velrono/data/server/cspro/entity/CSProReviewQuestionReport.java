/*
 * Holds a review question report: a review id, an optional tip, and two lists of knowledge points,
 * one for must-review and one for suggested review, each point carrying its own list of study
 * resources. Data nests downward from report to ReviewKnowledgeList to ReviewKnowledge. Each
 * ReviewKnowledge can also point back to its ReviewKnowledgeList through parent, but nothing here
 * sets that link, so it stays null until a caller does. ReviewKnowledge extends ISelectItem and
 * answers getItemId with resId.
 */
package com.velrono.data.server.cspro.entity;

import com.lorlanex.android.platform.model.ISelectItem;

import java.util.List;

public class CSProReviewQuestionReport {
    /**
     * hasTip and tips are independent fields; setting one does not change the other.
     */
    private boolean hasTip;
    /**
     * Both lists hold the same element type and are stored by reference; each is null until set.
     */
    private List<ReviewKnowledgeList> mustReviewList;
    private int reviewId; // 回顾ID
    private List<ReviewKnowledgeList> suggestReviewList;
    private String tips;

    public List<ReviewKnowledgeList> getMustReviewList() {
        return mustReviewList;
    }

    public int getReviewId() {
        return reviewId;
    }

    public List<ReviewKnowledgeList> getSuggestReviewList() {
        return suggestReviewList;
    }

    public String getTips() {
        return tips;
    }

    public boolean isHasTip() {
        return hasTip;
    }

    public void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }

    public void setMustReviewList(List<ReviewKnowledgeList> mustReviewList) {
        this.mustReviewList = mustReviewList;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setSuggestReviewList(List<ReviewKnowledgeList> suggestReviewList) {
        this.suggestReviewList = suggestReviewList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * A static nested holder for one knowledge point despite its plural name; lists of it make up
     * mustReviewList and suggestReviewList.
     */
    public static class ReviewKnowledgeList {
        private int isMustReview; // 是否必学 1：必学
        private int isTop;
        private int knowledgeGraphId; // 考点ID
        private String knowledgeName; // 考点名称
        /**
         * A plain int, stored as given with no range check.
         */
        private int masterRate;
        /**
         * The resources under this point, stored by reference and null until set.
         */
        private List<ReviewKnowledge> resourceVos;

        public int getIsMustReview() {
            return isMustReview;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getKnowledgeGraphId() {
            return knowledgeGraphId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public int getMasterRate() {
            return masterRate;
        }

        public List<ReviewKnowledge> getResourceVos() {
            return resourceVos;
        }

        public void setIsMustReview(int isMustReview) {
            this.isMustReview = isMustReview;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setKnowledgeGraphId(int knowledgeGraphId) {
            this.knowledgeGraphId = knowledgeGraphId;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setMasterRate(int masterRate) {
            this.masterRate = masterRate;
        }

        public void setResourceVos(List<ReviewKnowledge> resourceVos) {
            this.resourceVos = resourceVos;
        }

        /**
         * Static, so it exists without a ReviewKnowledgeList instance; its only link to one is the
         * parent field.
         */
        public static class ReviewKnowledge extends ISelectItem {
            private int homeWorkNum; // 该知识点的作业题数
            private int minute; // 时长
            /**
             * A back-reference to the owning knowledge point, kept only if a caller sets it. When
             * it and resourceVos are both set, the two references form a cycle, so a walk of the
             * object graph that follows both never ends.
             */
            private ReviewKnowledgeList parent;
            private int resId; // 该考点的学习资源ID
            private String resName; // 该考点的学习资源名称
            private int type;
            private String typeName;

            public int getHomeWorkNum() {
                return homeWorkNum;
            }

            /**
             * Reports resId as the item id, so two resources with the same resId give the same id;
             * it is 0 until resId is set.
             */
            @Override
            public int getItemId() {
                return this.resId;
            }

            public int getMinute() {
                return minute;
            }

            public ReviewKnowledgeList getParent() {
                return parent;
            }

            public int getResId() {
                return resId;
            }

            public String getResName() {
                return resName;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setHomeWorkNum(int homeWorkNum) {
                this.homeWorkNum = homeWorkNum;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public void setParent(ReviewKnowledgeList parent) {
                this.parent = parent;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }

            public void setResName(String resName) {
                this.resName = resName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
