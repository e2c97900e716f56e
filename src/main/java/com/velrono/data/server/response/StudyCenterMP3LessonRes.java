/*
 * Response model for the course-ware list of the study center audio module: data holds AudioLesson
 * items, and each item may embed its own StudyProgressLogDTO under studyProgressLog. Gson binds
 * most fields to JSON keys through @SerializedName, while the status key lands in a field named
 * statusX in both nested classes. Accessors are plain pass-throughs; the only logic is
 * isValidMP3Lesson, a null-safe status check.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 学习中心音频模块-课程课件响应
 */
public class StudyCenterMP3LessonRes extends BaseRes {

    /**
     * Items stay in the order parsed; nothing here sorts by idx or drops items that fail
     * isValidMP3Lesson.
     */
    public List<AudioLesson> data;

    /**
     * Per-lesson progress record; StudyCenterMP3LastStudyRes also uses this type for its data, so
     * a field change here alters both responses. All fields are wrapper types or strings and are
     * null whenever their key is absent.
     */
    public static class StudyProgressLogDTO {

        @SerializedName("appid")
        private String appid;
        @SerializedName("audioDuration")
        private Integer audioDuration;
        @SerializedName("audioPosition")
        private Integer audioPosition;
        @SerializedName("audioSrc")
        private Integer audioSrc;
        @SerializedName("categoryId")
        private Integer categoryId;
        @SerializedName("finish")
        private Boolean finish;
        @SerializedName("goodsId")
        private Integer goodsId;
        /**
         * This id is a String while AudioLesson.id is an Integer, so the two types differ even
         * where the values look alike.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("ip")
        private String ip;
        @SerializedName("length")
        private Integer length;
        @SerializedName("lessonId")
        private Integer lessonId;
        @SerializedName("platForm")
        private String platForm;
        @SerializedName("productId")
        private Integer productId;
        @SerializedName("secondCategory")
        private Integer secondCategory;
        @SerializedName("startPosition")
        private Integer startPosition;
        @SerializedName("startTime")
        private String startTime;
        /**
         * Maps the JSON key status to statusX, the same mapping used in AudioLesson and
         * LastStudyRes.
         */
        @SerializedName("status")
        private Integer statusX;
        @SerializedName("tutorType")
        private Integer tutorType;
        @SerializedName("type")
        private Integer type;
        @SerializedName("uid")
        private Integer uid;
        /**
         * validLength is the one field this DTO has that LastStudyRes lacks.
         */
        @SerializedName("validLength")
        private Integer validLength;

        public String getAppid() {
            return appid;
        }

        /**
         * Position and duration are raw Integers as parsed; no bounds check ties position to
         * duration here.
         */
        public Integer getAudioDuration() {
            return audioDuration;
        }

        public Integer getAudioPosition() {
            return audioPosition;
        }

        public Integer getAudioSrc() {
            return audioSrc;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        /**
         * A missing finish key yields null, so if (getFinish()) throws NullPointerException,
         * whereas Boolean.TRUE.equals(getFinish()) treats null as false.
         */
        public Boolean getFinish() {
            return finish;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public Integer getLength() {
            return length;
        }

        public Integer getLessonId() {
            return lessonId;
        }

        public String getPlatForm() {
            return platForm;
        }

        public Integer getProductId() {
            return productId;
        }

        public Integer getSecondCategory() {
            return secondCategory;
        }

        public Integer getStartPosition() {
            return startPosition;
        }

        public String getStartTime() {
            return startTime;
        }

        public Integer getStatusX() {
            return statusX;
        }

        public Integer getTutorType() {
            return tutorType;
        }

        public Integer getType() {
            return type;
        }

        public Integer getUid() {
            return uid;
        }

        public Integer getValidLength() {
            return validLength;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAudioDuration(Integer audioDuration) {
            this.audioDuration = audioDuration;
        }

        public void setAudioPosition(Integer audioPosition) {
            this.audioPosition = audioPosition;
        }

        public void setAudioSrc(Integer audioSrc) {
            this.audioSrc = audioSrc;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setFinish(Boolean finish) {
            this.finish = finish;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public void setLessonId(Integer lessonId) {
            this.lessonId = lessonId;
        }

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setSecondCategory(Integer secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setStartPosition(Integer startPosition) {
            this.startPosition = startPosition;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public void setTutorType(Integer tutorType) {
            this.tutorType = tutorType;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setValidLength(Integer validLength) {
            this.validLength = validLength;
        }
    }

    public static class AudioLesson {

        private String contentHtml;
        @SerializedName("downloadUrl")
        private String downloadUrl;
        @SerializedName("duration")
        private Integer duration;
        @SerializedName("fileResourceId")
        private Integer fileResourceId;
        @SerializedName("fileResourceUrl")
        private String fileResourceUrl;
        @SerializedName("fileResourceUseType")
        private Integer fileResourceUseType;
        @SerializedName("id")
        private Integer id;
        @SerializedName("idx")
        private Integer idx;
        /**
         * isShow is an Integer as sent, not a boolean; its values are not interpreted in this
         * class.
         */
        @SerializedName("isShow")
        private Integer isShow;
        @SerializedName("manuscript")
        private String manuscript;
        @SerializedName("productId")
        private Integer productId;
        @SerializedName("productPic")
        private String productPic;
        /**
         * Source value for isValidMP3Lesson; null when status is missing.
         */
        @SerializedName("status")
        private Integer statusX;
        /**
         * Embedded progress for this lesson; it is null when the key is absent, so check it before
         * calling its getters.
         */
        @SerializedName("studyProgressLog")
        private StudyProgressLogDTO studyProgressLog;
        @SerializedName("teacherBigPic")
        private String teacherBigPic;
        @SerializedName("teacherName")
        private String teacherName;
        @SerializedName("teacherPic")
        private String teacherPic;
        @SerializedName("title")
        private String title;
        /**
         * Primitive boolean with no annotation: it starts false and stays false unless a matching
         * key is parsed or setUpdateType is called.
         */
        private boolean updateType;

        public String getContentHtml() {
            return contentHtml;
        }

        /**
         * downloadUrl and fileResourceUrl are kept as separate strings; this class never prefers
         * one over the other.
         */
        public String getDownloadUrl() {
            return downloadUrl;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getFileResourceId() {
            return fileResourceId;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public Integer getFileResourceUseType() {
            return fileResourceUseType;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIdx() {
            return idx;
        }

        public Integer getIsShow() {
            return isShow;
        }

        public String getManuscript() {
            return manuscript;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductPic() {
            return productPic;
        }

        public Integer getStatusX() {
            return statusX;
        }

        /**
         * Returns the nested DTO itself, so setters called on it change this lesson's stored
         * progress.
         */
        public StudyProgressLogDTO getStudyProgressLog() {
            return studyProgressLog;
        }

        public String getTeacherBigPic() {
            return teacherBigPic;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public String getTitle() {
            return title;
        }

        // 当前课件 是否为有效的音频课件
        // statusX == 3 （音频状态）
        public boolean isValidMP3Lesson() {
            // The null check must come first: statusX == 3 unboxes the Integer, and unboxing null
            // throws NullPointerException.
            if (statusX == null) return false;
            // Comparing with an int literal unboxes, so this is a value comparison, not Integer
            // identity. Example: statusX 3 gives true; 2 or 0 gives false; null already returned
            // false above.
            return statusX == 3;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setFileResourceId(Integer fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public void setFileResourceUseType(Integer fileResourceUseType) {
            this.fileResourceUseType = fileResourceUseType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIdx(Integer idx) {
            this.idx = idx;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public void setManuscript(String manuscript) {
            this.manuscript = manuscript;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }

        public void setStudyProgressLog(StudyProgressLogDTO studyProgressLog) {
            this.studyProgressLog = studyProgressLog;
        }

        public void setTeacherBigPic(String teacherBigPic) {
            this.teacherBigPic = teacherBigPic;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Bean-style is-prefix getter for the primitive flag; it returns false by default.
         */
        public boolean isUpdateType() {
            return updateType;
        }

        public void setUpdateType(boolean updateType) {
            this.updateType = updateType;
        }
    }

}
