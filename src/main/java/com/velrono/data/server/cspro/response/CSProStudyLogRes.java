/*
 * Models a paged study log grouped by date: the response's data is a StudyLogDataBean holding page
 * size, total and a list of StudyLogBean, each pairing a date string with its KnowledgeListBean
 * entries. KnowledgeListBean is the leaf record for one studied item, carrying ids, names, timing,
 * mastery, attached-file and question fields plus a few derived checks. Gson annotations pin the
 * JSON keys of some fields, and CSProStudyLogChapterRes sections reuse the same leaf class, so
 * renaming or retyping its members affects both responses.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyLogRes extends BaseRes {

    private StudyLogDataBean data;

    public StudyLogDataBean getData() {
        return data;
    }

    public void setData(StudyLogDataBean data) {
        this.data = data;
    }

    /**
     * Page envelope: list holds this page's date groups, while pageSize and total describe paging;
     * nothing here checks that the list size agrees with either number.
     */
    public static class StudyLogDataBean {
        private List<StudyLogBean> list;

        private int pageSize;

        private int total;

        public List<StudyLogBean> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<StudyLogBean> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One date group; the date is kept as a raw string and never parsed, so its format is
         * whatever the value carries.
         */
        public static class StudyLogBean {
            private String date;

            private List<KnowledgeListBean> knowledgeList;

            public String getDate() {
                return date;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            /**
             * Leaf record for one study item. Unset numeric fields default to 0, except
             * isComplete, which starts at -1; materialDownloadFilePath is explicitly null.
             */
            public static class KnowledgeListBean {

                /**
                 * An uninitialised String field would be null anyway, so this initializer changes
                 * nothing at runtime.
                 */
                private String materialDownloadFilePath = null;

                private long pathId;

                private long section;

                private int objId;

                private int chapter;

                /**
                 * 资源id
                 */
                private int resourceId;

                /**
                 * 资源类型
                 */
                private int resourceType;

                private String objName;

                private String sectionName;

                private String resourceName;

                /**
                 * The annotation names the same key as the field, so the JSON key stays
                 * estimateTime even if the field is renamed.
                 */
                @SerializedName("estimateTime")
                private long estimateTime;

                private int studyLength;

                /**
                 * Pinned to the key lastStudyTime in the same way, independent of the field name;
                 * this long is stored separately from the formatted string below.
                 */
                @SerializedName("lastStudyTime")
                private long lastStudyTime;

                /**
                 * This annotation is load-bearing: the JSON key is lastStudyTimeStr, while the
                 * field and its accessors use lastStudyTimeString, so removing it would leave the
                 * field unfilled from JSON.
                 */
                @SerializedName("lastStudyTimeStr")
                private String lastStudyTimeString;

                private String pakUrl;

                /**
                 * brotherSize and brotherIndex place this item among its siblings; isInMiddle
                 * treats brotherIndex as a zero-based position in a group of brotherSize items.
                 */
                private int brotherSize;

                private int brotherIndex;

                /**
                 * masteryRate is an int and masteryRateStr a separate string; nothing here derives
                 * one from the other or keeps them in step.
                 */
                private int masteryRate;

                private String masteryRateStr;

                /**
                 * Starts at -1 rather than 0, so when Gson builds the object through the default
                 * constructor and the key is absent, the value stays -1, distinct from an explicit
                 * 0.
                 */
                private int isComplete = -1;

                private int fileResourceId;

                private String fileResourceUrl;

                private long fileResourceSize;

                private String fileResourceName;

                /**
                 * hasQuestions, paperQuestionNum and quesitonIds are independent fields; nothing
                 * here keeps the flag, the count and the id list in agreement.
                 */
                private boolean hasQuestions;

                private long paperQuestionNum;

                private List<Long> quesitonIds;

                // 掌握知识点id
                private long kMaster;

                private String kMasterName;

                public int getBrotherIndex() {
                    return brotherIndex;
                }

                public int getBrotherSize() {
                    return brotherSize;
                }

                public int getChapter() {
                    return chapter;
                }

                public long getEstimateTime() {
                    return estimateTime;
                }

                public int getFileResourceId() {
                    return fileResourceId;
                }

                public String getFileResourceName() {
                    return fileResourceName;
                }

                public long getFileResourceSize() {
                    return fileResourceSize;
                }

                public String getFileResourceUrl() {
                    return fileResourceUrl;
                }

                /**
                 * Returns the raw value, so callers see -1 when it was never set.
                 */
                public int getIsComplete() {
                    return isComplete;
                }

                public long getLastStudyTime() {
                    return lastStudyTime;
                }

                public String getLastStudyTimeString() {
                    return lastStudyTimeString;
                }

                public int getMasteryRate() {
                    return masteryRate;
                }

                public String getMasteryRateStr() {
                    return masteryRateStr;
                }

                public String getMaterialDownloadFilePath() {
                    return materialDownloadFilePath;
                }

                public int getObjId() {
                    return objId;
                }

                public String getObjName() {
                    return objName;
                }

                public String getPakUrl() {
                    return pakUrl;
                }

                public long getPathId() {
                    return pathId;
                }

                public long getSection() {
                    return section;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public int getStudyLength() {
                    return studyLength;
                }

                public boolean isHasQuestions() {
                    return hasQuestions;
                }

                public long getkMaster() {
                    return kMaster;
                }

                public String getkMasterName() {
                    return kMasterName;
                }

                public void setBrotherIndex(int brotherIndex) {
                    this.brotherIndex = brotherIndex;
                }

                public void setBrotherSize(int brotherSize) {
                    this.brotherSize = brotherSize;
                }

                public void setChapter(int chapter) {
                    this.chapter = chapter;
                }

                public void setEstimateTime(long estimateTime) {
                    this.estimateTime = estimateTime;
                }

                public void setFileResourceId(int fileResourceId) {
                    this.fileResourceId = fileResourceId;
                }

                public void setFileResourceName(String fileResourceName) {
                    this.fileResourceName = fileResourceName;
                }

                public void setFileResourceSize(long fileResourceSize) {
                    this.fileResourceSize = fileResourceSize;
                }

                public void setFileResourceUrl(String fileResourceUrl) {
                    this.fileResourceUrl = fileResourceUrl;
                }

                public void setHasQuestions(boolean hasQuestions) {
                    this.hasQuestions = hasQuestions;
                }

                public void setIsComplete(int isComplete) {
                    this.isComplete = isComplete;
                }

                public void setLastStudyTime(long lastStudyTime) {
                    this.lastStudyTime = lastStudyTime;
                }

                public void setLastStudyTimeString(String lastStudyTimeString) {
                    this.lastStudyTimeString = lastStudyTimeString;
                }

                public void setMasteryRate(int masteryRate) {
                    this.masteryRate = masteryRate;
                }

                public void setMasteryRateStr(String masteryRateStr) {
                    this.masteryRateStr = masteryRateStr;
                }

                public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
                    this.materialDownloadFilePath = materialDownloadFilePath;
                }

                public void setObjId(int objId) {
                    this.objId = objId;
                }

                public void setObjName(String objName) {
                    this.objName = objName;
                }

                public void setPakUrl(String pakUrl) {
                    this.pakUrl = pakUrl;
                }

                public void setPathId(long pathId) {
                    this.pathId = pathId;
                }

                public void setSection(long section) {
                    this.section = section;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
                }

                public void setStudyLength(int studyLength) {
                    this.studyLength = studyLength;
                }

                public void setkMaster(long kMaster) {
                    this.kMaster = kMaster;
                }

                public void setkMasterName(String kMasterName) {
                    this.kMasterName = kMasterName;
                }

                public long getPaperQuestionNum() {
                    return paperQuestionNum;
                }

                public List<Long> getQuesitonIds() {
                    return quesitonIds;
                }

                public void setPaperQuestionNum(long paperQuestionNum) {
                    this.paperQuestionNum = paperQuestionNum;
                }

                public void setQuesitonIds(List<Long> quesitonIds) {
                    this.quesitonIds = quesitonIds;
                }

                /**
                 * True only for an item strictly between its first and last sibling. With
                 * brotherSize 4, indexes 1 and 2 give true and indexes 0 and 3 give false. With
                 * brotherSize 3, only index 1 gives true. With brotherSize 2 or less the result is
                 * always false, since no index lies between the ends.
                 */
                public boolean isInMiddle() {
                    return brotherSize > 2 && brotherIndex > 0 && brotherIndex < brotherSize - 1;
                }

                /**
                 * objType's field is declared further down, next to userAnswerId; where a field
                 * sits relative to its accessors has no effect in Java.
                 */
                public int getObjType() {
                    return objType;
                }

                public void setObjType(int objType) {
                    this.objType = objType;
                }

                public int getResourceId() {
                    return resourceId;
                }

                public void setResourceId(int resourceId) {
                    this.resourceId = resourceId;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public void setResourceType(int resourceType) {
                    this.resourceType = resourceType;
                }

                public long getUserAnswerId() {
                    return userAnswerId;
                }

                public void setUserAnswerId(long userAnswerId) {
                    this.userAnswerId = userAnswerId;
                }

                private long userAnswerId;

                private int objType;

                public String getResourceName() {
                    return resourceName;
                }

                public void setResourceName(String resourceName) {
                    this.resourceName = resourceName;
                }

                // 资源类型 7 为章节复习
                public boolean isChapterReview() {
                    // Any other resourceType, including the default 0, yields false.
                    return resourceType == 7;
                }
            }
        }
    }
}
