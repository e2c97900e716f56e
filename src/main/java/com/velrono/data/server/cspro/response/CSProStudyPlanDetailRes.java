/*
 * Carries the server's list of study-plan entries, one StudyPlanDetail per item, which Gson fills
 * on top of BaseRes. Each entry pairs its chapter and plan ids with the resource to study, its
 * completion and mastery figures, and its file, video or question data. A few helpers turn the raw
 * integer codes into yes/no answers for callers. Entries are plain mutable beans. The getters
 * return the list and every nested list as the same objects held here, so a caller's changes are
 * seen by every other holder.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes {

    /**
     * Stays null when the response has no data key, so callers must check it before iterating.
     */
    private List<StudyPlanDetail> data;

    public List<StudyPlanDetail> getData() {
        return data;
    }

    public void setData(List<StudyPlanDetail> data) {
        this.data = data;
    }

    public static class StudyPlanDetail {
        @SerializedName("chapterId")
        private long chapterId;
        @SerializedName("chapterName")
        private String chapterName;
        /**
         * The JSON key is isJoinToday, not the field name. Renaming the field is harmless, but
         * changing the annotation breaks the mapping.
         */
        @SerializedName("isJoinToday")
        private boolean isAddToToDay;
        private long estimateTime; // 服务器返回的时候，是按秒返回的；本地计算的时候为毫秒
        private long studyLength; // 统计学习时间
        @SerializedName("masteryRate")
        private int masteryRate; // 掌握率
        private String masteryRateStr; // 掌握率
        private long pathId;
        private long lastStudyTime;
        @SerializedName("planDetailId")
        private long planDetailId;
        private boolean isFuture;
        private boolean isPast;
        private boolean hasHomeWork;
        private boolean hasQuestions;
        private long oldResId;
        private long oldPlanDate;
        private int stage;
        @SerializedName("resourceId")
        private long resourceId;
        @SerializedName("resourceType")
        private int resourceType; // {1: "视频", 2: "图文", 3: "试卷", 4: "作业", 5: "书籍", 6: "章节练习", 7: "随堂测试", 8: "直播", 9: "课前测"}
        @SerializedName("isComplete")
        private int isComplete = -1; // 控制学习计划"去学习"按钮的展示状态
        @SerializedName("revise")
        private boolean revise; // 重学
        @SerializedName("objId") // 题目时，为 题目id
        private long objId; // 资源id（视频课、试卷id）
        @SerializedName("objName")
        private String objName; // 资源名称
        @SerializedName("objType")
        private int objType; // 资源类型（视频课、试卷）
        @SerializedName("studyMethod")
        private int studyMethod; // 学习环节
        @SerializedName("videoStudyRate")
        private int videoStudyRate; // 视频播放进度
        /**
         * Has no annotation, so Gson fills it only from a JSON key with the same name. Otherwise
         * it stays null until setMaterialDownloadFilePath is called.
         */
        private String materialDownloadFilePath = null;

        @SerializedName("size")
        private long size; // 讲义资源大小（单位 byte）
        /**
         * Unlike estimateTime, which may hold milliseconds, this length is in seconds, so mixing
         * the two needs a conversion.
         */
        @SerializedName("length")
        private long length; // 视频资源时长（单位 s)（缓存视频的时候用）
        @SerializedName("pakurl")
        private String pakurl; // 视频资源地址 （课前课后无此字段）
        @SerializedName("sort")
        private int sort;   // 课后辅导：0 ； 视频课前预习：非0
        @SerializedName("homeworkStatus")
        private int homeworkStatus; // 0未做作业，1作业已提交，2作业批改完毕
        @SerializedName("userAnswerId")
        private long userAnswerId; // 用户做题记录id，作业和复测

        private long fileResourceSize;  // 学资料文件大小
        private int fileResourceId; // 讲义文件ID
        private String fileResourceName; // 讲义文件名称
        private String fileResourceUrl; // 讲义文件地址

        /**
         * questionList and quesitonIds are separate lists read from keys spelled like their field
         * names. Neither is initialised, so each is null unless the response carries it.
         */
        private List<Long> questionList; // 元素是子集资源questionid
        private List<Long> quesitonIds; // 试卷：元素是试题id

        /**
         * A nested object that is null when the response omits it. isLiveType() checks only
         * resourceType, not whether this object is present.
         */
        private CSProResourceLiveInfo resourceLive; // 直播信息

        public long getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public boolean isAddToToDay() {
            return isAddToToDay;
        }

        /**
         * Returns the stored value without conversion. It is seconds if it was last filled from
         * the response, or milliseconds if setEstimateTime stored a locally computed value.
         */
        public long getEstimateTime() {
            return estimateTime;
        }

        public long getStudyLength() {
            return studyLength;
        }

        public int getMasteryRate() {
            return masteryRate;
        }

        public String getMasteryRateStr() {
            return masteryRateStr;
        }

        public long getPathId() {
            return pathId;
        }

        public long getLastStudyTime() {
            return lastStudyTime;
        }

        public long getPlanDetailId() {
            return planDetailId;
        }

        public int getSort() {
            return sort;
        }

        public boolean isFuture() {
            return isFuture;
        }

        public boolean isPast() {
            return isPast;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public boolean isHasQuestions() {
            return hasQuestions;
        }

        public long getOldResId() {
            return oldResId;
        }

        public long getOldPlanDate() {
            return oldPlanDate;
        }

        public int getStage() {
            return stage;
        }

        public long getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        /**
         * Returns the raw code, including -1 when the server sent none. Use isComplete() for a
         * yes/no answer.
         */
        public int getIsComplete() {
            return isComplete;
        }

        public boolean isRevise() {
            return revise;
        }

        public long getObjId() {
            return objId;
        }

        public String getObjName() {
            return objName;
        }

        public int getObjType() {
            return objType;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public long getSize() {
            return size;
        }

        public long getLength() {
            return length;
        }

        public String getPakurl() {
            return pakurl;
        }

        public String getMaterialDownloadFilePath() {
            return materialDownloadFilePath;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public long getFileResourceSize() {
            return fileResourceSize;
        }

        public String getFileResourceName() {
            return fileResourceName;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public List<Long> getQuesitonIds() {
            return quesitonIds;
        }

        public List<Long> getQuestionList() {
            return questionList;
        }

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        /**
         * True only for code 1. The default -1, 0 and any other value all read as not complete.
         */
        public boolean isComplete() {
            return isComplete == 1;
        }

        /**
         * Only resourceType 8, live, counts as live here.
         */
        public boolean isLiveType() {
            return resourceType == 8;
        }

        /**
         * Only resourceType 1, video, is treated as video.
         */
        public boolean isVideoType() {
            return resourceType == 1;
        }

        /**
         * Groups two codes from the field's type table, 3 (test paper) and 7 (in-class test), so
         * callers can handle both with one check. Type 9 is not included.
         */
        public boolean isPaperType() {
            return resourceType == 3 || resourceType == 7;
        }

        /**
         * Reads studyMethod rather than resourceType, so an entry can pass this check whatever
         * kind of resource it holds. Only the values 3 and 18 match.
         */
        public boolean isChapterSummaryOrTest() {//章节总结||章节测一测
            return studyMethod == 3 || studyMethod == 18;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        /**
         * Gson writes fields directly and does not call setters, so this only affects entries
         * changed after parsing.
         */
        public void setIsAddToToDay(boolean addToToDay) {
            isAddToToDay = addToToDay;
        }

        public void setEstimateTime(long estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setStudyLength(long studyLength) {
            this.studyLength = studyLength;
        }

        public void setMasteryRate(int masteryRate) {
            this.masteryRate = masteryRate;
        }

        public void setMasteryRateStr(String masteryRateStr) {
            this.masteryRateStr = masteryRateStr;
        }

        public void setPathId(long pathId) {
            this.pathId = pathId;
        }

        public void setLastStudyTime(long lastStudyTime) {
            this.lastStudyTime = lastStudyTime;
        }

        public void setPlanDetailId(long planDetailId) {
            this.planDetailId = planDetailId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setFuture(boolean future) {
            isFuture = future;
        }

        public void setPast(boolean past) {
            isPast = past;
        }

        public void setHasHomeWork(boolean hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }

        public void setHasQuestions(boolean hasQuestions) {
            this.hasQuestions = hasQuestions;
        }

        public void setOldResId(long oldResId) {
            this.oldResId = oldResId;
        }

        public void setOldPlanDate(long oldPlanDate) {
            this.oldPlanDate = oldPlanDate;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        /**
         * Passing any value other than 1 makes isComplete() return false.
         */
        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public void setRevise(boolean revise) {
            this.revise = revise;
        }

        public void setObjId(long objId) {
            this.objId = objId;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setObjType(int objType) {
            this.objType = objType;
        }

        public void setVideoStudyRate(int videoStudyRate) {
            this.videoStudyRate = videoStudyRate;
        }

        public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
            this.materialDownloadFilePath = materialDownloadFilePath;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        public void setUserAnswerId(long userAnswerId) {
            this.userAnswerId = userAnswerId;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setPakurl(String pakurl) {
            this.pakurl = pakurl;
        }

        public void setFileResourceName(String fileResourceName) {
            this.fileResourceName = fileResourceName;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public void setFileResourceId(int fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFileResourceSize(long fileResourceSize) {
            this.fileResourceSize = fileResourceSize;
        }

        public void setQuesitonIds(List<Long> quesitonIds) {
            this.quesitonIds = quesitonIds;
        }

        public void setQuestionList(List<Long> questionList) {
            this.questionList = questionList;
        }

        public void setResourceLive(CSProResourceLiveInfo resourceLive) {
            this.resourceLive = resourceLive;
        }
    }
}
