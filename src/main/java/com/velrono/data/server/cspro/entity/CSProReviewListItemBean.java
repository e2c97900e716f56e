/*
 * Holds one review-list item as plain mutable state: ids for chapter, goods, product, resource,
 * plan detail and path, study progress values, a list of question ids and a live-resource record.
 * Every member is a field with a getter and a setter and no logic, so each value is whatever a
 * caller set, or the Java default (0, false, null) otherwise. The nested ResourceLiveBean is a
 * separate holder of the same kind. The outer resourceLive field is typed CSProResourceLiveInfo,
 * so nothing in this class creates or refers to ResourceLiveBean.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProReviewListItemBean {
    private int chapterId;
    private int goodsId;
    /**
     * Kept as an int rather than a boolean, so callers compare it against specific values; it
     * reads 0 until set.
     */
    private int isComplete;
    /**
     * A separate field from joinToday below. isIsJoinToday and setIsJoinToday touch only this
     * field, while isJoinToday and setJoinToday touch only joinToday, so setting one leaves the
     * other at its own value.
     */
    private boolean isJoinToday;
    /**
     * The same split as above: isIsRevise and setIsRevise use this field, while isRevise and
     * setRevise use revise, and neither pair updates the other.
     */
    private boolean isRevise;
    private boolean joinToday;
    /**
     * A long, unlike most identifiers here, so values beyond the int range survive; the class
     * attaches no unit to it and passes it through as set.
     */
    private long lastStudyTime;
    private int length;
    /**
     * A String, so no numeric range is enforced; it stays null until set.
     */
    private String masteryRateStr; // 掌握率
    private int objId;
    private String objName;
    private int objType;
    private String pakurl;
    /**
     * Also a long, while the other ids are ints; a value too large for an int must go here, not
     * into the int fields.
     */
    private long pathId;
    private int planDetailId;
    private int productId;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through getQuestionList.
     */
    private List<Long> questionList;
    private int resourceId;
    private String resourceKey;
    /**
     * Typed CSProResourceLiveInfo, not the nested ResourceLiveBean declared at the end of this
     * class.
     */
    private CSProResourceLiveInfo resourceLive;
    private int resourceType;
    private boolean revise;
    private int size;
    private int sort;
    private int stage;
    private int studyMethod;
    private int userAnswerId; // 做题答案记录id
    /**
     * Stored as a plain int with no range check, so the getter returns whatever whole number was
     * set.
     */
    private int videoStudyRate; // 视频完成率

    public int getChapterId() {
        return chapterId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public int getLength() {
        return length;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public String getPakurl() {
        return pakurl;
    }

    public long getPathId() {
        return pathId;
    }

    public int getPlanDetailId() {
        return planDetailId;
    }

    public int getProductId() {
        return productId;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public CSProResourceLiveInfo getResourceLive() {
        return resourceLive;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getStage() {
        return stage;
    }

    public int getStudyMethod() {
        return studyMethod;
    }

    public int getUserAnswerId() {
        return userAnswerId;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    /**
     * Reads the isJoinToday field, not joinToday; isJoinToday() below reads the other field
     * despite its name.
     */
    public boolean isIsJoinToday() {
        return isJoinToday;
    }

    /**
     * Reads the isRevise field; isRevise() below reads revise, a different field.
     */
    public boolean isIsRevise() {
        return isRevise;
    }

    /**
     * Returns joinToday, so a value given through setIsJoinToday is not seen here.
     */
    public boolean isJoinToday() {
        return joinToday;
    }

    /**
     * Returns revise, so a value given through setIsRevise is not seen here.
     */
    public boolean isRevise() {
        return revise;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsJoinToday(boolean isJoinToday) {
        this.isJoinToday = isJoinToday;
    }

    public void setIsRevise(boolean isRevise) {
        this.isRevise = isRevise;
    }

    public void setJoinToday(boolean joinToday) {
        this.joinToday = joinToday;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setPlanDetailId(int planDetailId) {
        this.planDetailId = planDetailId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Assigns the reference as given, so passing null clears the list and passing a shared list
     * shares it.
     */
    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setResourceLive(CSProResourceLiveInfo resourceLive) {
        this.resourceLive = resourceLive;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setRevise(boolean revise) {
        this.revise = revise;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStudyMethod(int studyMethod) {
        this.studyMethod = studyMethod;
    }

    public void setUserAnswerId(int userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public void setVideoStudyRate(int videoStudyRate) {
        this.videoStudyRate = videoStudyRate;
    }

    /**
     * A standalone static holder for a live lesson record: ids, two category levels, teacher,
     * title, start and end times, and create/update fields, each with a plain get/set pair. Being
     * static, it needs no outer instance.
     */
    public static class ResourceLiveBean {
        private int categoryId;
        private int createBy;
        /**
         * The dates and times in this class are Strings, stored and returned as given with no
         * parsing or format check.
         */
        private String createDate;
        /**
         * A String rather than a boolean or int, kept exactly as set.
         */
        private String delFlag;
        private String endTime;
        private int fileResourceId;
        private int firstCategory;
        private int id;
        private String ip;
        /**
         * Exposed through isIsNewRecord and setIsNewRecord; false until set.
         */
        private boolean isNewRecord;
        private int liveClsId;
        private int liveLessonId;
        /**
         * A single String, not a list; this holder never splits or parses it.
         */
        private String playbackResIds;
        private String remarks;
        private int schId;
        private int secondCategory;
        /**
         * Stored and returned verbatim; nothing in this class builds or runs it.
         */
        private String sqlStr;
        private String startTime;
        private int teacherId;
        private String teacherName;
        private String title;
        private int topSchId;
        private int updateBy;
        private String updateDate;

        public int getCategoryId() {
            return categoryId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public int getFirstCategory() {
            return firstCategory;
        }

        public int getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public int getLiveClsId() {
            return liveClsId;
        }

        public int getLiveLessonId() {
            return liveLessonId;
        }

        public String getPlaybackResIds() {
            return playbackResIds;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getSchId() {
            return schId;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public String getSqlStr() {
            return sqlStr;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTitle() {
            return title;
        }

        public int getTopSchId() {
            return topSchId;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFileResourceId(int fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFirstCategory(int firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setLiveClsId(int liveClsId) {
            this.liveClsId = liveClsId;
        }

        public void setLiveLessonId(int liveLessonId) {
            this.liveLessonId = liveLessonId;
        }

        public void setPlaybackResIds(String playbackResIds) {
            this.playbackResIds = playbackResIds;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSchId(int schId) {
            this.schId = schId;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSqlStr(String sqlStr) {
            this.sqlStr = sqlStr;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopSchId(int topSchId) {
            this.topSchId = topSchId;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
