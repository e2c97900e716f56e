/*
 * Holds one lesson of a schedule as a plain mutable object. It carries identifiers for the
 * schedule, stage, category, lesson, teacher and room, together with material and video details,
 * timing and progress values, and a few client-side download and homework flags. When Gson reads
 * it from JSON, fields match keys by name except where @SerializedName gives a different key. The
 * full constructor fills every field from id onward, and the seven fields declared before id keep
 * their defaults unless set. Beyond getters and setters, the class only builds a reminder key
 * string and tests the homework status code.
 */
package com.velrono.data.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters do no validation; each stores its argument exactly as given.
 */
public class DBScheduleLesson {
    /**
     * Like the four fields after it, these are not parameters of the full constructor, so they
     * stay null or false until set.
     */
    private String downloadPath;
    private boolean hasHomeworkRecord;
    private boolean updateLesson;

    /**
     * Starts at -1 rather than Java's default 0, and neither constructor changes it. Because a
     * no-argument constructor exists, Gson runs this initializer, so -1 remains when the JSON has
     * no downloadState key.
     */
    private int downloadState = -1;
    /**
     * Holds nested lessons of the same type, each of which can carry its own list. It stays null
     * until set.
     */
    private List<DBScheduleLesson> playbackVideoList;
    /**
     * Gson reads the JSON key questions into this list of Long ids. Renaming the field leaves the
     * JSON mapping unchanged, but changing the annotation value breaks it.
     */
    @SerializedName(value = "questions")
    private ArrayList<Long> questionIds;
    private long unlockTime;
    /**
     * id is the only boxed identifier, so it alone can be null; userId and the other ids are
     * primitives and read 0 when absent.
     */
    private Long id;
    private long userId;
    private int goodsId;
    private int scheduleId;
    private String scheduleName;
    private int stageGroupId;
    private String stageGroupName;
    private int stageId;
    private String stageName;
    private int categoryId;
    private String categoryName;
    private int lessonId;
    private int hqLessonId;
    private int thirdLessonId;
    private int hqProductId;
    private int relationId;
    private String relationType;
    private int freeStudyFlag;
    private String name;
    private int studyProgress;
    private int duration;
    private long materialId;
    private String materialName;
    private long materialSize;
    private String materialFormat;
    private String materialUrl;
    private int useType;
    private int teacherId;
    private String teacherInfo;
    private int lessonWorkId;
    private int lessonWorkStatus;
    private int sortNum;
    private long videoSize;
    /**
     * These three annotations map the JSON keys highUrl, middleUrl and lowUrl to hdUrl, mdUrl and
     * sdUrl, in that order.
     */
    @SerializedName(value = "highUrl")
    private String hdUrl;
    @SerializedName(value = "middleUrl")
    private String mdUrl;
    @SerializedName(value = "lowUrl")
    private String sdUrl;
    private String downloadUrl;
    private long downloadId;
    private long startTime;
    private long endTime;
    private long topChannelId;
    private long childChannelId;
    private int roomId;
    private String roomName;
    private int homeworkProgress;
    private int parentLessonId;
    private int parentHqLessonId;

    /**
     * Leaves every field at its Java default except downloadState, whose initializer sets it to
     * -1.
     */
    public DBScheduleLesson() {
    }

    /**
     * Copies each argument into the field of the same name. The seven fields declared above id are
     * not parameters and keep their defaults. studyProgress is taken as an int here.
     */
    public DBScheduleLesson(Long id, long userId, int goodsId, int scheduleId, String scheduleName, int stageGroupId, String stageGroupName, int stageId, String stageName, int categoryId, String categoryName, int lessonId, int hqLessonId, int thirdLessonId, int hqProductId, int relationId, String relationType, int freeStudyFlag, String name, int studyProgress, int duration, long materialId, String materialName, long materialSize, String materialFormat, String materialUrl, int useType, int teacherId, String teacherInfo, int lessonWorkId, int lessonWorkStatus, int sortNum, long videoSize, String hdUrl, String mdUrl, String sdUrl, String downloadUrl, long downloadId, long startTime, long endTime, long topChannelId, long childChannelId, int roomId, String roomName, int homeworkProgress, int parentLessonId, int parentHqLessonId) {
        this.id = id;
        this.userId = userId;
        this.goodsId = goodsId;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
        this.stageGroupId = stageGroupId;
        this.stageGroupName = stageGroupName;
        this.stageId = stageId;
        this.stageName = stageName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.lessonId = lessonId;
        this.hqLessonId = hqLessonId;
        this.thirdLessonId = thirdLessonId;
        this.hqProductId = hqProductId;
        this.relationId = relationId;
        this.relationType = relationType;
        this.freeStudyFlag = freeStudyFlag;
        this.name = name;
        this.studyProgress = studyProgress;
        this.duration = duration;
        this.materialId = materialId;
        this.materialName = materialName;
        this.materialSize = materialSize;
        this.materialFormat = materialFormat;
        this.materialUrl = materialUrl;
        this.useType = useType;
        this.teacherId = teacherId;
        this.teacherInfo = teacherInfo;
        this.lessonWorkId = lessonWorkId;
        this.lessonWorkStatus = lessonWorkStatus;
        this.sortNum = sortNum;
        this.videoSize = videoSize;
        this.hdUrl = hdUrl;
        this.mdUrl = mdUrl;
        this.sdUrl = sdUrl;
        this.downloadUrl = downloadUrl;
        this.downloadId = downloadId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.topChannelId = topChannelId;
        this.childChannelId = childChannelId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.homeworkProgress = homeworkProgress;
        this.parentLessonId = parentLessonId;
        this.parentHqLessonId = parentHqLessonId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getChildChannelId() {
        return childChannelId;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public int getHomeworkProgress() {
        return homeworkProgress;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    public Long getId() {
        return id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLessonWorkId() {
        return lessonWorkId;
    }

    public int getLessonWorkStatus() {
        return lessonWorkStatus;
    }

    /**
     * Builds the key by concatenation: live_key, liveId, an underscore, lessonId, another
     * underscore, then name. Example: liveId 7, lessonId 42 and name Intro give
     * live_key7_42_Intro, and a null name appends the text null. Two lessons with equal lessonId
     * and name give the same key for the same liveId.
     */
    public String getLocalLiveRemindKey(long liveId) {
        return "live_key" + liveId + "_" + lessonId + "_" + name;
    }

    public String getMaterialFormat() {
        return materialFormat;
    }

    public long getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public String getName() {
        return name;
    }

    public int getParentHqLessonId() {
        return parentHqLessonId;
    }

    public int getParentLessonId() {
        return parentLessonId;
    }

    public List<DBScheduleLesson> getPlaybackVideoList() {
        return playbackVideoList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public ArrayList<Long> getQuestionIds() {
        return questionIds;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStageGroupId() {
        return stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The field is a primitive int, so this boxed return value is never null.
     */
    public Integer getStudyProgress() {
        return studyProgress;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherInfo() {
        return teacherInfo;
    }

    public int getThirdLessonId() {
        return thirdLessonId;
    }

    public long getTopChannelId() {
        return topChannelId;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public int getUseType() {
        return useType;
    }

    public long getUserId() {
        return userId;
    }

    public long getVideoSize() {
        return videoSize;
    }

    /**
     * Returns true only when lessonWorkStatus is exactly 1; any other value, including the default
     * 0, gives false.
     */
    public boolean hasDoHomework() {
        return this.lessonWorkStatus == 1;
    }

    public boolean isHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public boolean isUpdateLesson() {
        return updateLesson;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildChannelId(long childChannelId) {
        this.childChannelId = childChannelId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * Stores any int without a range check, including -1, the initial value.
     */
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHasHomeworkRecord(boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setHomeworkProgress(int homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    /**
     * Accepts null, which clears the only nullable identifier.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonWorkId(int lessonWorkId) {
        this.lessonWorkId = lessonWorkId;
    }

    public void setLessonWorkStatus(int lessonWorkStatus) {
        this.lessonWorkStatus = lessonWorkStatus;
    }

    public void setMaterialFormat(String materialFormat) {
        this.materialFormat = materialFormat;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentHqLessonId(int parentHqLessonId) {
        this.parentHqLessonId = parentHqLessonId;
    }

    public void setParentLessonId(int parentLessonId) {
        this.parentLessonId = parentLessonId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list are seen
     * here.
     */
    public void setPlaybackVideoList(List<DBScheduleLesson> playbackVideoList) {
        this.playbackVideoList = playbackVideoList;
    }

    public void setQuestionIds(ArrayList<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException. A call
     * with a plain int argument picks the int overload at the end of the class instead.
     */
    public void setStudyProgress(Integer studyProgress) {
        this.studyProgress = studyProgress;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setThirdLessonId(int thirdLessonId) {
        this.thirdLessonId = thirdLessonId;
    }

    public void setTopChannelId(long topChannelId) {
        this.topChannelId = topChannelId;
    }

    /**
     * unlockTime changes only through this setter or a Gson read; the full constructor does not
     * take it.
     */
    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public void setUpdateLesson(boolean updateLesson) {
        this.updateLesson = updateLesson;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Has the same effect as the Integer overload for non-null values, but involves no unboxing
     * and so cannot throw on null.
     */
    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

}
