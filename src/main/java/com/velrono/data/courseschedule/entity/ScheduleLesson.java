/*
 * Holds one lesson of a course schedule as a mutable bean whose fields are filled from JSON
 * through Gson, as the SerializedName annotations show. The getters and setters only read and
 * write fields, with no checks. The boolean queries near the end derive the lesson kind from
 * relationType and the free-study state from freeStudyFlag. StageDetailInfo keeps a list of these
 * objects for each stage.
 */
package com.velrono.data.courseschedule.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleLesson {
    private String audioUrl;
    /**
     * This value and downloadPath have setters, so download code can write to them after parsing;
     * nothing in this class links them to downloadState.
     */
    private long downloadId;
    private String downloadPath;
    /**
     * The class has only the implicit no-arg constructor, so Gson runs this initializer, and -1
     * stays when the JSON has no downloadState key. A plain `new ScheduleLesson()` also starts at
     * -1, not 0.
     */
    private int downloadState = -1;
    private String downloadUrl;
    private int duration;
    private int freeStudyFlag;
    /**
     * The annotated key is the same as the field name, so mapping follows the field name; the same
     * holds for mdUrl and sdUrl below.
     */
    @SerializedName(value = "hdUrl")
    private String hdUrl;
    /**
     * The getter returns this list and the setter stores the caller's list, both without copying,
     * so changes made through either reference show up here. When the key is absent, the list is
     * null.
     */
    private List<Long> homeworkQuestionIds;
    private int hqLessonId;
    private int hqProductId;
    private int id;
    private int lessonWorkId;
    private String lessonWorkSrcType;
    private int lessonWorkStatus;
    /**
     * Stays null when the JSON has no liveDetail object; hasVideoPlaybackVideo checks for this
     * before reading the video list.
     */
    private LiveDetailInfo liveDetail;
    private String materialDownloadUrl;
    private String materialFileName;
    private String materialFormat;
    private long materialId;
    private String materialName;
    private long materialSize;
    private String materialUrl;
    @SerializedName(value = "mdUrl")
    private String mdUrl;
    private String name;
    private int parentHqLessonId;
    private int parentLessonId;
    private int relationId;
    private String relationType;
    @SerializedName(value = "sdUrl")
    private String sdUrl;
    private int sortNum;
    private int stageId;
    /**
     * Starts at -2 instead of 0 for the same reason as downloadState: Gson keeps the initializer
     * when the key is missing.
     */
    private int studyProgress = -2;
    private int teacherId;
    private String teacherInfo;
    private int thirdLessonId;
    private int useType;
    /**
     * The JSON key "size" is stored in videoSize, so a rename on either side breaks this mapping.
     * As a long, it holds sizes above the int limit of 2,147,483,647.
     */
    @SerializedName(value = "size")
    private long videoSize;

    public String getAudioUrl() {
        return audioUrl;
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

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public List<Long> getHomeworkQuestionIds() {
        return homeworkQuestionIds;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    public int getId() {
        return id;
    }

    public int getLessonWorkId() {
        return lessonWorkId;
    }

    public String getLessonWorkSrcType() {
        return lessonWorkSrcType;
    }

    public int getLessonWorkStatus() {
        return lessonWorkStatus;
    }

    public LiveDetailInfo getLiveDetail() {
        return liveDetail;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialFileName() {
        return materialFileName;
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

    public int getRelationId() {
        return relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStageId() {
        return stageId;
    }

    public int getStudyProgress() {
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

    public int getUseType() {
        return useType;
    }

    public long getVideoSize() {
        return videoSize;
    }

    /**
     * Calls equals on relationType, so relationType must be non-null or this throws
     * NullPointerException; the same holds for isPaper and isRecordLesson. The three methods
     * compare the same string against different literals, so at most one of them is true for a
     * lesson.
     */
    public boolean isLiveLesson() {
        return getRelationType().equals("live_lesson");
    }

    public boolean isPaper() {
        return getRelationType().equals("test_paper");
    }

    public boolean isRecordLesson() {
        return getRelationType().equals("video_ware");
    }

    /**
     * The && chain runs left to right and stops at the first false, so getVideoInfoList is read
     * only after liveDetail is known to be non-null. The relationType check runs first and needs
     * relationType to be non-null. Example: a "live_lesson" whose liveDetail has an empty list
     * gives false, and one with two entries gives true.
     */
    public boolean hasVideoPlaybackVideo() {
        return getRelationType().equals("live_lesson")
            && getLiveDetail() != null
            && getLiveDetail().getVideoInfoList() != null
            && getLiveDetail().getVideoInfoList().size() > 0;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setHomeworkQuestionIds(List<Long> homeworkQuestionIds) {
        this.homeworkQuestionIds = homeworkQuestionIds;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLessonWorkId(int lessonWorkId) {
        this.lessonWorkId = lessonWorkId;
    }

    public void setLessonWorkSrcType(String lessonWorkSrcType) {
        this.lessonWorkSrcType = lessonWorkSrcType;
    }

    public void setLessonWorkStatus(int lessonWorkStatus) {
        this.lessonWorkStatus = lessonWorkStatus;
    }

    public void setLiveDetail(LiveDetailInfo liveDetail) {
        this.liveDetail = liveDetail;
    }

    public void setMaterialDownloadUrl(String materialDownloadUrl) {
        this.materialDownloadUrl = materialDownloadUrl;
    }

    public void setMaterialFileName(String materialFileName) {
        this.materialFileName = materialFileName;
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

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStudyProgress(int studyProgress) {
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

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Only the value 1 counts, so the default 0, a missing key and any other number all give
     * false.
     */
    public boolean isSupportPreListen() {
        return freeStudyFlag == 1;
    }
}
