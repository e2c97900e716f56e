/*
 * Holds one lesson video's data: server metadata such as title, stream URLs and access flags;
 * local download bookkeeping such as save path, length, progress and state; and homework
 * information. Most fields are boxed and nullable. Many getX methods return the boxed value with
 * null replaced by a default, and the getSafeX methods return primitives the same way. Both use 0
 * as the default, except lesson type, which defaults to 1. Gson maps the annotated fields from
 * JSON keys. getRelationDBLesson loads a matching relation row through DaoFactory, caches it, and
 * copies its download, learn and watch values in; getNewDownloadId later reads from that cached
 * row.
 */
package com.velrono.data.db.entity;

import android.text.TextUtils;

import com.velrono.data.db.DaoFactory;
import com.velrono.data.server.entity.Paragraph;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 视频信息实体类
 */
public class DBLesson extends BaseEntity implements Serializable {
    /**
     * Fixed, so that serialized instances stay readable after changes that keep the field layout
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    // LessonCommonInfo	----------------
    private Long id;
    //用户id
    private Long userId;
    //课程中心的小课id
    private Integer lesson_id;
    //版本课的课程id
    private Integer course_id;
    private Integer order;

    // LessonMainInfo -----------
    private String title;
    private Integer duration;
    private String draft;   //video封面
    private String url;
    /**
     * hd_url, md_url and sd_url are the three quality URLs that isValidVideo inspects; url,
     * download_url and pak_url play no part in that check.
     */
    private String hd_url;
    private String md_url;
    private String sd_url;
    private String download_url;
    private String pak_url;
    private Integer status;

    /**
     * A null value reads as 1 through both getLessonType and getSafeLessonType, which equals
     * TYPE_NEW, so an unset type is treated as the new type.
     */
    private Integer lessonType;
    /**
     * getPublish_date returns this value unchanged and may return null, while getSafePublish_date
     * maps null to 0.
     */
    private Long publish_date;

    //securedVideoInfo --------------
    private Integer isAddedToDownload;
    // 代表文件状态的整型数值
    private Integer state;
    private String fileSavePath;    //存储文件的绝对路径（包括文件名）
    private String fileName;
    /**
     * A null length reads as 0 through both getFileLength and getSafeFileLength, so an unknown
     * size and an empty file look the same to callers.
     */
    private Long fileLength;
    //下载时的更改文件名
    private Integer autoRename;
    //  由于非正常原因（如程序异常）而导致的下载中断，当用户重新打开程序时继续下载操作
    private Integer autoResume;
    //文件下载进度 0-100
    private Long progress;
    //时间戳，用于下载判断哪一个排在前面，优先完成
    private Long timeStamp;

    //视频加密验证
    private String className;//视频所属版本课名称
    private String categoryName;//视频所属版本课所在的帐号分组名称
    private Integer validCode;

    private Integer homeworkProgress;//0表示没做 1表示认真做了 2表示做过一次

    /**
     * Both createTime getters map null to 0, and updateTime behaves the same way below.
     */
    private Long createTime;
    private Long updateTime;

    //是否被选中
    public boolean select;

    //是否已提交过习题
    private boolean hasHomeworkRecord;

    /**
     * 冗余的课程分组相关信息
     */
    private DBLessonRelation mDBLessonRelation;

    /**
     * Not assigned by either constructor and not printed by toString, so it is null until a caller
     * or a deserializer sets it.
     */
    public List<Paragraph> paragraphs;

    /**
     * All other boxed fields stay null, so their getters fall back to their defaults.
     */
    public DBLesson(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 when unset; getSafeAutoRename yields the same value widened to long, and
     * getAutoResume and getSafeAutoResume pair the same way.
     */
    public Integer getAutoRename() {
        return autoRename == null ? 0 : autoRename;
    }

    public Integer getAutoResume() {
        return autoResume == null ? 0 : autoResume;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getClassName() {
        return className;
    }

    public Integer getCourse_id() {
        return course_id == null ? 0 : course_id;
    }

    public Long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getDraft() {
        return draft;
    }

    public Integer getDuration() {
        return duration == null ? 0 : duration;
    }

    /**
     * Returns the raw value, which stays null when the JSON key expect_publish_time is absent.
     */
    public Long getExpectPublishTime() {
        return expectPublishTime;
    }

    public Long getFileLength() {
        return fileLength == null ? 0 : fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    /**
     * Backed by a primitive that Gson fills from has_do_homework, so it is false when the key is
     * missing; it is separate from hasHomeworkRecord.
     */
    public boolean getHasDoHomework() {
        return hasDoHomework;
    }

    public String getHd_url() {
        return hd_url;
    }

    public Integer getHomeworkProgress() {
        return homeworkProgress == null ? 0 : homeworkProgress;
    }

    /**
     * No default is applied here, so the value is null after the no-argument constructor until
     * setId is called.
     */
    public Long getId() {
        return id;
    }

    public Integer getIsAddedToDownload() {
        return isAddedToDownload == null ? 0 : isAddedToDownload;
    }

    public Integer getLessonType() {
        return lessonType == null ? 1 : lessonType;
    }

    public Integer getLesson_id() {
        return lesson_id == null ? 0 : lesson_id;
    }

    public String getMd_url() {
        return md_url;
    }

    public Integer getOrder() {
        return order == null ? 0 : order;
    }

    public String getPak_url() {
        return pak_url;
    }

    public Long getProgress() {
        return progress == null ? 0 : progress;
    }

    public Long getPublish_date() {
        return publish_date;
    }

    public String getSd_url() {
        return sd_url;
    }

    public Integer getState() {
        return state == null ? 0 : state;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    /**
     * The getSafe methods unbox to primitives so callers can compare without null checks; for
     * example, a null autoRename gives 0L here.
     */
    public long getSafeAutoRename() {
        return autoRename == null ? 0 : autoRename;
    }

    public long getSafeAutoResume() {
        return autoResume == null ? 0 : autoResume;
    }

    /**
     * According to the field comment, 0 means not downloadable and 1 means downloadable, so an
     * unset flag also reads as not downloadable.
     */
    public int getSafeCanDownload() {
        return can_download == null ? 0 : can_download;
    }

    public int getSafeCourse_id() {
        return course_id == null ? 0 : course_id;
    }

    public long getSafeCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    /**
     * hasAddToDownload builds on this method, so a null downloadId counts as not added.
     */
    public long getSafeDownloadId() {
        return downloadId == null ? 0 : downloadId;
    }

    public int getSafeDownloadState() {
        return downloadState == null ? 0 : downloadState;
    }

    public int getSafeDuration() {
        return duration == null ? 0 : duration;
    }

    public long getSafeFileLength() {
        return fileLength == null ? 0 : fileLength;
    }

    /**
     * Returns the same primitive as getHasDoHomework; there is no null case to map.
     */
    public boolean getSafeHasDoHomework() {
        return hasDoHomework;
    }

    public int getSafeHomeworkProgress() {
        return homeworkProgress == null ? 0 : homeworkProgress;
    }

    public int getSafeIsAddedToDownload() {
        return isAddedToDownload == null ? 0 : isAddedToDownload;
    }

    public int getSafeIsPreStudy() {
        return is_prestudy == null ? 0 : is_prestudy;
    }

    public int getSafeIsQuestions() {
        return is_questions == null ? 0 : is_questions;
    }

    /**
     * A null value becomes 0, which the field comment defines as not unlocked.
     */
    public int getSafeIsUnLock() {
        return is_unlock == null ? 0 : is_unlock;
    }

    public int getSafeLessonType() {
        return lessonType == null ? 1 : lessonType;
    }

    public int getSafeLesson_id() {
        return lesson_id == null ? 0 : lesson_id;
    }

    public int getSafeOrder() {
        return order == null ? 0 : order;
    }

    public long getSafeProgress() {
        return progress == null ? 0 : progress;
    }

    public long getSafePublish_date() {
        return publish_date == null ? 0 : publish_date;
    }

    public int getSafeState() {
        return state == null ? 0 : state;
    }

    public int getSafeStatus() {
        return status == null ? 0 : status;
    }

    /**
     * A null value becomes 0, which equals STUDY_PROCESS_STUDYING, not STUDY_PROCESS_NOSTART (-1);
     * getStudy_progress returns the raw null instead.
     */
    public int getSafeStudyProgress() {
        return study_progress == null ? 0 : study_progress;
    }

    public long getSafeTimeStamp() {
        return timeStamp == null ? 0 : timeStamp;
    }

    public long getSafeUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public long getSafeUserId() {
        return userId == null ? 0 : userId;
    }

    public int getSafeValidCode() {
        return validCode == null ? 0 : validCode;
    }

    /**
     * videoSize is a primitive, so this returns the same value as getVideoSize, which is 0 when
     * the JSON key size is absent.
     */
    public long getSafeVideoSize() {
        return videoSize;
    }

    public Integer getStudy_progress() {
        return study_progress;
    }

    public Long getTimeStamp() {
        return timeStamp == null ? 0 : timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the raw boxed id, which may be null; getSafeUserId maps null to 0.
     */
    public Long getUserId() {
        return userId;
    }

    public Integer getValidCode() {
        return validCode == null ? 0 : validCode;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setAutoRename(Integer autoRename) {
        this.autoRename = autoRename;
    }

    public void setAutoResume(Integer autoResume) {
        this.autoResume = autoResume;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExpectPublishTime(Long expectPublishTime) {
        this.expectPublishTime = expectPublishTime;
    }

    public void setFileLength(Long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setHasDoHomework(boolean hasDoHomework) {
        this.hasDoHomework = hasDoHomework;
    }

    public void setHd_url(String hd_url) {
        this.hd_url = hd_url;
    }

    public void setHomeworkProgress(Integer homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAddedToDownload(Integer isAddedToDownload) {
        this.isAddedToDownload = isAddedToDownload;
    }

    public void setLessonType(Integer lessonType) {
        this.lessonType = lessonType;
    }

    public void setLesson_id(Integer lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setMd_url(String md_url) {
        this.md_url = md_url;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPak_url(String pak_url) {
        this.pak_url = pak_url;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public void setPublish_date(Long publish_date) {
        this.publish_date = publish_date;
    }

    public void setSd_url(String sd_url) {
        this.sd_url = sd_url;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setValidCode(Integer validCode) {
        this.validCode = validCode;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Reads this object's own downloadId, not the relation's. For example, a downloadId of 12
     * gives true, while a null, 0 or negative value gives false.
     */
    public boolean hasAddToDownload() {
        return getSafeDownloadId() > 0;
    }

    /**
     * Stays null until getRelationDBLesson finds a matching row or a caller sets it.
     */
    public DBLessonRelation getmDBLessonRelation() {
        return mDBLessonRelation;
    }

    public void setmDBLessonRelation(DBLessonRelation mDBLessonRelation) {
        this.mDBLessonRelation = mDBLessonRelation;
    }

    public boolean isHasHomeworkRecord() {
        return hasHomeworkRecord;
    }

    public void setHasHomeworkRecord(boolean hasHomeworkRecord) {
        this.hasHomeworkRecord = hasHomeworkRecord;
    }

    /**
     * Source retention means the compiler discards the annotation, and it declares no elements, so
     * it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LessonType {
    }

    /**
     * The lessonType getters default to 1, which is this TYPE_NEW value.
     */
    public static final int TYPE_OLD = 0;   //老视频类型
    public static final int TYPE_NEW = 1;   //新视频类型

    // 更新小课后的标识，下载前用于判断小课是否有修改
    private boolean updateLesson;

    public boolean isUpdateLesson() {
        return updateLesson;
    }

    public void setUpdateLesson(boolean updateLesson) {
        this.updateLesson = updateLesson;
    }

    //下载成功后返回的下载id，大于0表示已加入下载
    private Long downloadId;

    /**
     * Returns the raw value, which may be null; hasAddToDownload uses the zero-defaulted form.
     */
    public Long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * getRelationDBLesson overwrites this from the relation row's lesson learn state.
     */
    private Integer study_progress;     //课程学习进度
    /**
     * getRelationDBLesson overwrites this from the relation row's lesson can-download value.
     */
    private Integer can_download;       //标记是否可下载（0不可下载，1可下载）
    private Integer is_questions;       //标记小课是否存在课后练习题 0：不存在 1：存在
    private Integer is_prestudy;        //标记课程是否可预习
    private Integer is_unlock;          //定码是否解锁，1表示已解锁 0 反之

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, hd_url = null, md_url = "" and
     * sd_url = "a.m3u8" gives true, and a lesson with only url set gives false.
     */
    public boolean isValidVideo() {
        return !TextUtils.isEmpty(hd_url) || !TextUtils.isEmpty(md_url) ||
                !TextUtils.isEmpty(sd_url);
    }

    /**
     * getSafeDownloadState maps null to 0, and getDownloadState returns it unchanged.
     */
    private Integer downloadState;

    public Integer getIs_prestudy() {
        return is_prestudy;
    }

    public void setIs_prestudy(Integer is_prestudy) {
        this.is_prestudy = is_prestudy;
    }

    public Integer getIs_questions() {
        return is_questions;
    }

    public void setIs_questions(Integer is_questions) {
        this.is_questions = is_questions;
    }

    public Integer getCan_download() {
        return can_download;
    }

    public void setCan_download(Integer can_download) {
        this.can_download = can_download;
    }

    public void setStudy_progress(Integer study_progress) {
        this.study_progress = study_progress;
    }

    public Integer getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(Integer is_unlock) {
        this.is_unlock = is_unlock;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    // 学习进度
    public static final int STUDY_PROCESS_NOSTART = -1;  //未开始
    /**
     * These values sit beside the -1 not-started value; a null study_progress read through
     * getSafeStudyProgress gives 0, not -1.
     */
    public static final int STUDY_PROCESS_STUDYING = 0;  //学习中
    public static final int STUDY_PROCESS_COMPLETE = 1;  //已学完

    /**
     * Gson reads the JSON key size into this field; because it is a primitive, a missing key
     * leaves it at 0.
     */
    @SerializedName("size")
    private long videoSize;

    /**
     * Filled from the JSON key questions; hasHomework depends only on whether this list has
     * entries.
     */
    @SerializedName("questions")
    public List<Long> questionIds;

    @SerializedName("group_id")
    public int groupId;

    /**
     * A list that is separate from the single draft field; getCurrentDraft reads only this list.
     */
    @SerializedName("drafts")
    public List<String> drafts;

    /**
     * Distinct from hasHomeworkRecord, which is set locally through its own setter.
     */
    @SerializedName("has_do_homework")
    private boolean hasDoHomework;  //是否已完成习题，该字段由服务端接口返回

    @SerializedName("expect_publish_time")
    private Long expectPublishTime;

    /**
     * An empty list and a null list both give false; for example, [] gives false and [42] gives
     * true.
     */
    public boolean hasHomework() {
        return questionIds != null && questionIds.size() > 0;
    }

    /**
     * Returns the first entry and ignores the rest. It returns null for a null or empty list and
     * does not fall back to the draft field.
     */
    public String getCurrentDraft() {
        if (drafts != null && drafts.size() > 0) {
            return drafts.get(0);
        }
        return null;
    }

    /**
     * Returns 0 until a relation is cached; after that it returns the relation's zero-defaulted
     * lesson download id, not this object's own downloadId.
     */
    public long getNewDownloadId() {
        if (mDBLessonRelation == null) return 0;

        return mDBLessonRelation.getSafeLessonDownloadId();
    }

    //版本课获取大课数据
    public DBLesson getRelationDBLesson(int skuId, int showSourceType, int goodsId) {

        // The four equality conditions passed to greenDAO's where are combined with AND: skuId is
        // matched against the CourseId column, showSourceType against CategoryId, goodsId against
        // GoodsId, and this lesson's lesson_id against LessonId.
        List<DBLessonRelation> mRelationList = DaoFactory.getInstance().getLessonRelationDao()
                .queryBuilder()
                .where(DBLessonRelationDao.Properties.CourseId.eq(skuId),
                        DBLessonRelationDao.Properties.CategoryId.eq(showSourceType),
                        DBLessonRelationDao.Properties.GoodsId.eq(goodsId),
                        DBLessonRelationDao.Properties.LessonId.eq(lesson_id)
                ).list();
        // When several rows match, only the first is used; when none match, the cached relation
        // and the copied fields keep their earlier values.
        if (mRelationList != null && mRelationList.size() > 0) {
            // Replacing the cached relation here changes what getNewDownloadId returns afterwards.
            mDBLessonRelation = mRelationList.get(0);

            //获取下载数据
            setCan_download(mDBLessonRelation.getLessonCanDownload());
            setStudy_progress(mDBLessonRelation.getLessonLearnState());
            // The relation's watch status overwrites status, so getStatus and getSafeStatus
            // reflect the relation after a match.
            setStatus(mDBLessonRelation.getLessonWatchStatus());

        }

        // Returns this same instance after changing it, so callers can chain the call; no copy is
        // made.
        return this;
    }

    @Override
    public String toString() {
        // Prints only part of the state: downloadId, can_download, study_progress, downloadState,
        // videoSize, the relation, the drafts and the question ids are not included.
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
     * Positional order differs from declaration order: hd_url, md_url and sd_url come last, after
     * expectPublishTime. select, paragraphs, the relation, drafts, questionIds, groupId,
     * hasHomeworkRecord and updateLesson are not assigned here.
     */
    public DBLesson(Long id, Long userId, Integer lesson_id, Integer course_id, Integer order, String title, Integer duration, String draft, String url, String download_url, String pak_url, Integer status, Integer lessonType, Long publish_date, Integer isAddedToDownload, Integer state, String fileSavePath, String fileName, Long fileLength, Integer autoRename, Integer autoResume, Long progress, Long timeStamp, String className, String categoryName, Integer validCode, Integer homeworkProgress, Long createTime, Long updateTime, Integer is_prestudy, Integer study_progress, Integer can_download, Long downloadId, Integer is_questions, Integer is_unlock, Integer downloadState, long videoSize, boolean hasDoHomework, Long expectPublishTime, String hd_url, String md_url, String sd_url) {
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
        this.downloadState = downloadState;
        this.videoSize = videoSize;
        this.hasDoHomework = hasDoHomework;
        this.expectPublishTime = expectPublishTime;
        this.hd_url = hd_url;
        this.md_url = md_url;
        this.sd_url = sd_url;
    }

    /**
     * Leaves every boxed field null and every primitive field at its Java default, so the
     * defaulting getters supply 0, or 1 for lesson type.
     */
    public DBLesson() {
    }
}
