/*
 * Response model for the audio module's last-played item. Its data field reuses
 * StudyCenterMP3LessonRes.StudyProgressLogDTO, so the last-study payload is read with the same
 * shape, validLength included, that lesson responses embed per lesson. The nested LastStudyRes
 * holds the same progress fields minus validLength, each bound to its JSON key through Gson's
 * @SerializedName and exposed through plain getters and setters that do no validation.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 学习中心音频模块-最后播放的音频
 */
public class StudyCenterMP3LastStudyRes extends BaseRes {

    /**
     * Typed as the lesson response's StudyProgressLogDTO, not the LastStudyRes below, so field
     * changes to that DTO change what this response parses.
     */
    public StudyCenterMP3LessonRes.StudyProgressLogDTO data;

    /**
     * Progress record mirroring StudyProgressLogDTO field for field except validLength; every
     * field is a wrapper type or a String, so a key missing from the JSON leaves it null rather
     * than zero or false.
     */
    public static class LastStudyRes {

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
        /**
         * startTime is kept as the raw String; no parsing or format is applied here.
         */
        @SerializedName("startTime")
        private String startTime;
        /**
         * The annotation binds the JSON key status to the Java field statusX, so renaming the
         * field keeps the wire format, while changing the annotation string does not.
         */
        @SerializedName("status")
        private Integer statusX;
        @SerializedName("tutorType")
        private Integer tutorType;
        @SerializedName("type")
        private Integer type;
        @SerializedName("uid")
        private Integer uid;

        public String getAppid() {
            return appid;
        }

        /**
         * Returns null when the key was absent; check before unboxing into int arithmetic.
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
         * Returns Boolean, not boolean; using a null result directly in a condition throws
         * NullPointerException.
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

        /**
         * The getter keeps the X suffix, so callers read the JSON status value through getStatusX,
         * not getStatus.
         */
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
    }
}
