/*
 * Holds one lesson record that is both Serializable and read by Gson, mixing lesson data such as
 * ids, titles and several URLs with local fields for a downloaded file, progress and timestamps.
 * Nearly all fields are boxed and may be null, so most numeric ones have two readers: a getSafe…
 * method returning a primitive, and a plain getter that in most cases also maps null to 0. A few
 * plain getters, such as getPublish_date, getIs_prestudy, getStudy_progress and getDownloadId,
 * return the raw field instead. lessonType is the exception to the 0 default and reads as TYPE_NEW
 * when unset, and hasHomework and hasAddToDownload derive their booleans from questionIds and
 * downloadId.
 */
package com.lorlanex.android.tiku.model;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Serializable, so every non-transient field, including the public select, groupId and
 * questionIds, is part of its Java serialized form; with no serialVersionUID declared, the JVM
 * computes one from the class shape, so adding or changing members changes it.
 */
public class DBLesson implements Serializable {
    /**
     * Values for lessonType; getLessonType and getSafeLessonType report TYPE_NEW (1) when the
     * stored value is null, so an unset lesson is never read as TYPE_OLD.
     */
    public static final int TYPE_OLD = 0;
    public static final int TYPE_NEW = 1;

    /**
     * Source-retention IntDef lets lint flag values other than TYPE_OLD and TYPE_NEW on the
     * annotated getters; it does nothing at run time, and setLessonType takes any Integer
     * unchecked.
     */
    @IntDef(value = {TYPE_OLD, TYPE_NEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LessonType {
    }

    /**
     * 听课未开始
     */
    public static final int STUDY_PROCESS_NOSTART = -1;
    /**
     * 听课已开始
     */
    public static final int STUDY_PROCESS_STUDYING = 0;
    /**
     * 听课已结束
     */
    public static final int STUDY_PROCESS_COMPLETE = 1;

    /**
     * The only field the one-argument constructor sets; it is separate from lesson_id, which is
     * what getLesson_id returns.
     */
    private Long id;
    private Long userId;
    private Integer lesson_id;
    private Integer course_id;
    private Integer order;
    private String title;
    private Integer duration;
    private String draft;
    private String url;
    private String hd_url;
    private String md_url;
    private String sd_url;
    private String download_url;
    private String pak_url;
    private Integer status;
    private Integer lessonType;
    private Long publish_date;
    /**
     * getIsAddedToDownload and getSafeIsAddedToDownload both read null as 0; hasAddToDownload does
     * not look at this field at all but at downloadId.
     */
    private Integer isAddedToDownload;
    private Integer state;
    private String fileSavePath;
    private String fileName;
    private Long fileLength;
    private Integer autoRename;
    private Integer autoResume;
    private Long progress;
    private Long timeStamp;
    private String className;
    private String categoryName;
    private Integer validCode;
    private Integer homeworkProgress;
    private Long createTime;
    private Long updateTime;
    /**
     * Public and mutable with a false default; toString prints it, but it is not a parameter of
     * the full constructor.
     */
    public boolean select = false;

    // 是否可以预习 0：不可以；1：可以
    private Integer is_prestudy;
    // 0：否 1：是
    private Integer is_questions;
    // 是否解锁 0：否 1：是
    private Integer is_unlock;

    /**
     * getSafeStudyProgress maps null to 0, which is the value of STUDY_PROCESS_STUDYING rather
     * than STUDY_PROCESS_NOSTART (-1); only getStudy_progress, which returns null unchanged, lets
     * a caller tell an unset value from 0.
     */
    private Integer study_progress;

    // 0：否 1：可以
    private Integer can_download;

    /**
     * Gson fills this from the JSON key group_id; as a primitive int it stays 0 when the key is
     * absent, and it is neither a constructor parameter nor printed by toString.
     */
    @SerializedName("group_id")
    public int groupId;

    /**
     * Read in this class only by hasHomework, where null and an empty list both mean no homework;
     * it is not a constructor parameter.
     */
    public List<Long> questionIds;

    /**
     * 下载的id
     */
    private Long downloadId;

    /**
     * Builds a one-line dump of most fields in declaration order; study_progress, can_download,
     * downloadId, groupId and questionIds are not included, so two lessons differing only in those
     * print the same. Null fields print as null, and string fields appear in single quotes, e.g.
     * title='Intro'.
     */
    @Override
    public String toString() {
        return "DBLesson{" +
                "id=" + id +
                ", userId=" + userId +
                ", lesson_id=" + lesson_id +
                ", course_id=" + course_id +
                ", order=" + order +
                ", title='" + title + '\'' +
                ", duration=" + duration +
                ", draft='" + draft + '\'' +
                ", url='" + url + '\'' +
                ", hd_url='" + hd_url + '\'' +
                ", md_url='" + md_url + '\'' +
                ", sd_url='" + sd_url + '\'' +
                ", download_url='" + download_url + '\'' +
                ", pak_url='" + pak_url + '\'' +
                ", status=" + status +
                ", lessonType=" + lessonType +
                ", publish_date=" + publish_date +
                ", isAddedToDownload=" + isAddedToDownload +
                ", state=" + state +
                ", fileSavePath='" + fileSavePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileLength=" + fileLength +
                ", autoRename=" + autoRename +
                ", autoResume=" + autoResume +
                ", progress=" + progress +
                ", timeStamp=" + timeStamp +
                ", className='" + className + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", validCode=" + validCode +
                ", homeworkProgress=" + homeworkProgress +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", select=" + select +
                ", is_prestudy=" + is_prestudy +
                ", is_questions=" + is_questions +
                ", is_unlock=" + is_unlock +
                '}';
    }

    /**
     * Creates a lesson with only id set; every other field keeps its default, so the getSafe…
     * readers return 0, or TYPE_NEW for lessonType.
     */
    public DBLesson(Long id) {
        this.id = id;
    }

    /**
     * No-argument constructor, which Gson can use to instantiate the class; all boxed fields start
     * null and select starts false.
     */
    public DBLesson() {
    }

    /**
     * Sets every field it lists in one call; hd_url, md_url, sd_url, select, groupId and
     * questionIds are not parameters and keep their defaults (null, null, null, false, 0, null).
     * Parameters are positional and many share a type, so swapping two Integer or Long arguments
     * still compiles.
     */
    public DBLesson(Long id, Long userId, Integer lesson_id, Integer course_id, Integer order, String title, Integer duration, String draft, String url, String download_url, String pak_url, Integer status, Integer lessonType, Long publish_date, Integer isAddedToDownload, Integer state, String fileSavePath, String fileName, Long fileLength, Integer autoRename, Integer autoResume, Long progress, Long timeStamp, String className, String categoryName, Integer validCode, Integer homeworkProgress, Long createTime, Long updateTime, Integer is_prestudy, Integer study_progress, Integer can_download, Long downloadId, Integer is_questions, Integer is_unlock) {
        this.id = id;
        this.userId = userId;
        this.lesson_id = lesson_id;
        this.course_id = course_id;
        this.order = order;
        this.title = title;
        this.duration = duration;
        this.draft = draft;
        this.url = url;
        this.download_url = download_url;
        this.pak_url = pak_url;
        this.status = status;
        this.lessonType = lessonType;
        this.publish_date = publish_date;
        this.isAddedToDownload = isAddedToDownload;
        this.state = state;
        this.fileSavePath = fileSavePath;
        this.fileName = fileName;
        this.fileLength = fileLength;
        this.autoRename = autoRename;
        this.autoResume = autoResume;
        this.progress = progress;
        this.timeStamp = timeStamp;
        this.className = className;
        this.categoryName = categoryName;
        this.validCode = validCode;
        this.homeworkProgress = homeworkProgress;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.is_prestudy = is_prestudy;
        this.study_progress = study_progress;
        this.can_download = can_download;
        this.downloadId = downloadId;
        this.is_questions = is_questions;
        this.is_unlock = is_unlock;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns lesson_id unboxed, or 0 when it is unset.
     */
    @NonNull
    public int getSafeLesson_id() {
        return this.lesson_id == null ? 0 : this.lesson_id;
    }

    /**
     * Despite its boxed return type this never returns null: after setLesson_id(null) it yields 0,
     * the same as getSafeLesson_id.
     */
    public Integer getLesson_id() {
        return this.lesson_id == null ? 0 : this.lesson_id;
    }

    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }

    @NonNull
    public int getSafeCourse_id() {
        return this.course_id == null ? 0 : this.course_id;
    }

    /**
     * Like getLesson_id it maps null to 0, so through either getter an unset course id and a real
     * 0 look the same.
     */
    public Integer getCourse_id() {
        return this.course_id == null ? 0 : this.course_id;
    }

    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    @NonNull
    public int getSafeOrder() {
        return this.order == null ? 0 : this.order;
    }

    /**
     * An unset order and an explicit 0 read the same here and in getSafeOrder.
     */
    public Integer getOrder() {
        return this.order == null ? 0 : this.order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public int getSafeDuration() {
        return this.duration == null ? 0 : this.duration;
    }

    public Integer getDuration() {
        return this.duration == null ? 0 : this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDraft() {
        return this.draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHd_url() {
        return this.hd_url;
    }

    public void setHd_url(String hd_url) {
        this.hd_url = hd_url;
    }

    @NonNull
    public String getMd_url() {
        return this.md_url;
    }

    public void setMd_url(String md_url) {
        this.md_url = md_url;
    }

    public String getSd_url() {
        return this.sd_url;
    }

    public void setSd_url(String sd_url) {
        this.sd_url = sd_url;
    }

    @NonNull
    public String getDownload_url() {
        return this.download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    @NonNull
    public String getPak_url() {
        return this.pak_url;
    }

    public void setPak_url(String pak_url) {
        this.pak_url = pak_url;
    }

    @NonNull
    public int getSafeStatus() {
        return this.status == null ? 0 : this.status;
    }

    public Integer getStatus() {
        return this.status == null ? 0 : this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Example: a record built by DBLesson(5L) has lessonType null and returns TYPE_NEW (1); after
     * setLessonType(0) it returns TYPE_OLD (0).
     */
    @LessonType
    @NonNull
    public int getSafeLessonType() {
        return this.lessonType == null ? TYPE_NEW : this.lessonType.intValue();
    }

    @LessonType
    public Integer getLessonType() {
        return this.lessonType == null ? TYPE_NEW : this.lessonType.intValue();
    }

    public void setLessonType(Integer lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Null publish_date becomes 0L here, while getPublish_date below returns the raw field and may
     * yield null.
     */
    @NonNull
    public long getSafePublish_date() {
        return this.publish_date == null ? 0 : this.publish_date.longValue();
    }

    public Long getPublish_date() {
        return this.publish_date;
    }

    public void setPublish_date(Long publish_date) {
        this.publish_date = publish_date;
    }

    @NonNull
    public int getSafeIsAddedToDownload() {
        return this.isAddedToDownload == null ? 0 : this.isAddedToDownload.intValue();
    }

    public Integer getIsAddedToDownload() {
        return this.isAddedToDownload == null ? 0 : this.isAddedToDownload.intValue();
    }

    public void setIsAddedToDownload(Integer isAddedToDownload) {
        this.isAddedToDownload = isAddedToDownload;
    }

    @NonNull
    public int getSafeState() {
        return this.state == null ? 0 : this.state.intValue();
    }

    public Integer getState() {
        return this.state == null ? 0 : this.state.intValue();
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getFileSavePath() {
        return this.fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @NonNull
    public long getSafeFileLength() {
        return this.fileLength == null ? 0 : this.fileLength.longValue();
    }

    /**
     * Maps null to 0L, so an unknown length and a zero-length file both read as 0.
     */
    public Long getFileLength() {
        return this.fileLength == null ? 0 : this.fileLength.longValue();
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    /**
     * Returns the Integer flag widened to long, with null read as 0; getAutoRename gives the same
     * value as an Integer.
     */
    public long getSafeAutoRename() {
        return this.autoRename == null ? 0 : this.autoRename;
    }

    public Integer getAutoRename() {
        return this.autoRename == null ? 0 : this.autoRename;
    }

    public void setAutoRename(Integer autoRename) {
        this.autoRename = autoRename;
    }

    public long getSafeAutoResume() {
        return this.autoResume == null ? 0 : this.autoResume;
    }

    public Integer getAutoResume() {
        return this.autoResume == null ? 0 : this.autoResume;
    }

    public void setAutoResume(Integer autoResume) {
        this.autoResume = autoResume;
    }

    @NonNull
    public long getSafeProgress() {
        return this.progress == null ? 0 : this.progress.longValue();
    }

    public Long getProgress() {
        return this.progress == null ? 0 : this.progress.longValue();
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    @NonNull
    public long getSafeTimeStamp() {
        return this.timeStamp == null ? 0 : this.timeStamp.longValue();
    }

    public Long getTimeStamp() {
        return this.timeStamp == null ? 0 : this.timeStamp.longValue();
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @NonNull
    public int getSafeValidCode() {
        return this.validCode == null ? 0 : this.validCode.intValue();
    }

    public Integer getValidCode() {
        return this.validCode == null ? 0 : this.validCode.intValue();
    }

    public void setValidCode(Integer validCode) {
        this.validCode = validCode;
    }

    @NonNull
    public int getSafeHomeworkProgress() {
        return this.homeworkProgress == null ? 0 : this.homeworkProgress.intValue();
    }

    public Integer getHomeworkProgress() {
        return this.homeworkProgress == null ? 0 : this.homeworkProgress.intValue();
    }

    public void setHomeworkProgress(Integer homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public long getSafeCreateTime() {
        return this.createTime == null ? 0 : this.createTime.longValue();
    }

    public Long getCreateTime() {
        return this.createTime == null ? 0 : this.createTime.longValue();
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public long getSafeUpdateTime() {
        return this.updateTime == null ? 0 : this.updateTime.longValue();
    }

    public Long getUpdateTime() {
        return this.updateTime == null ? 0 : this.updateTime.longValue();
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Unlike most boxed getters above this returns the field as is, so it can be null; per the
     * field comment 1 means pre-study is allowed.
     */
    public Integer getIs_prestudy() {
        return is_prestudy;
    }

    /**
     * Null reads as 0, which the field comment defines as not allowed.
     */
    public int getSafeIsPreStudy() {
        return is_prestudy == null ? 0 : is_prestudy;
    }

    public void setIs_prestudy(Integer is_prestudy) {
        this.is_prestudy = is_prestudy;
    }

    public Integer getIs_questions() {
        return is_questions;
    }

    /**
     * Null reads as 0, which is no by the field's 0/1 comment.
     */
    public int getSafeIsQuestions() {
        return is_questions == null ? 0 : is_questions;
    }

    public void setIs_questions(Integer is_questions) {
        this.is_questions = is_questions;
    }

    public Integer getIs_unlock() {
        return is_unlock;
    }

    /**
     * A missing unlock flag reads as 0, which the field comment defines as not unlocked.
     */
    public int getSafeIsUnLock() {
        return is_unlock == null ? 0 : is_unlock;
    }

    public void setIs_unlock(Integer is_unlock) {
        this.is_unlock = is_unlock;
    }

    /**
     * Raw Integer that may be null; see the study_progress field note for how the safe reader
     * treats null.
     */
    public Integer getStudy_progress() {
        return study_progress;
    }

    @NonNull
    public int getSafeStudyProgress() {
        return study_progress == null ? 0 : study_progress;
    }

    public void setStudy_progress(Integer study_progress) {
        this.study_progress = study_progress;
    }

    public Integer getCan_download() {
        return can_download;
    }

    /**
     * Null reads as 0, which the field comment pairs with download not allowed.
     */
    public int getSafeCanDownload() {
        return can_download == null ? 0 : can_download;
    }

    public void setCan_download(Integer can_download) {
        this.can_download = can_download;
    }

    /**
     * True only when questionIds is non-null and holds at least one id; an empty list parsed from
     * JSON [] gives false just like a missing list.
     */
    public boolean hasHomework() {
        return questionIds != null && questionIds.size() > 0;
    }

    /**
     * Decides from downloadId alone: null, 0 or any negative id give false, and any id of 1 or
     * more gives true.
     */
    public boolean hasAddToDownload() {
        return getSafeDownloadId() > 0;
    }

    /**
     * Raw Long; unboxing it directly throws NullPointerException when it is null, which
     * getSafeDownloadId avoids by returning 0.
     */
    public Long getDownloadId() {
        return downloadId;
    }

    public long getSafeDownloadId() {
        return downloadId == null ? 0 : downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }
}
