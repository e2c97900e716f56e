/*
 * Serializable description of one recorded lesson video: ids, names, three quality-specific URLs,
 * download state, progress and an optional draft URL. fromLesson fills it from a DBLesson but
 * leaves videoUrl unset. selectUrlByDefinition then chooses videoUrl by quality with a fallback,
 * and getPlayUrl returns the local file when there is one. Both methods write videoUrl, so the
 * order in which they are called changes what it holds.
 */
package com.velrono.data.models;

import android.text.TextUtils;

import com.velrono.data.db.entity.DBLesson;
import com.lorlanex.android.platform.utils.HtmlParserUtils;

import java.io.Serializable;
import java.util.List;

public class CourseRecordDetailBean implements Serializable {
    // 视频清晰度
    public static final int VIDEO_TYPE_HIGH = 1;
    public static final int VIDEO_TYPE_MIDDLE = 2;
    public static final int VIDEO_TYPE_STAND = 3;

    /**
     * 所属商品ID
     */
    public int goodsId;
    /**
     * 所属阶段ID
     */
    public int courseId;
    /**
     * 课节ID
     */
    public int lessonId;
    /**
     * 第几讲，如第1讲，第2讲等
     */
    public String className;
    /**
     * 分类名称
     */
    public String categoryName;
    /**
     * 视频名称
     */
    public String videoName;
    /**
     * 视频地址，可能是高清、中清或者标清的
     */
    public String videoUrl;
    /**
     * 视频缓存地址，用于播放本地视频使用
     */
    public String vlcCacheFileDir;
    /**
     * 下载地址
     */
    public String downloadPath;
    /**
     * 是否支持下载
     */
    public boolean supportDownload;
    /**
     * 是否已经下载
     */
    public boolean downloaded;
    /**
     * 当前的画质定义
     */
    public int currentDef;
    /**
     * 任务类型
     */
    public int taskType;
    /**
     * 知识点ID
     */
    public int knowledgeId;
    /**
     * 课节详情
     */
    public LessonDetailModel lessonDetailModel;
    /**
     * 段落作业ID
     */
    public List<Long> paragraphHomeworkIds;

    //三个等级的视频地址
    public String highUrl;
    public String middleUrl;
    public String standUrl;
    /**
     * 已下载本地视频的地址
     */
    public String localVideoUrl;
    /**
     * 开始播放位置
     */
    public long startPlayPosition;
    /**
     * 视频是否更新了
     */
    public boolean updateLesson;
    /**
     * 学习进度
     */
    public int studyProgress;
    /**
     * 作业是否已完成
     */
    public boolean hasHomeworkFinished;
    /**
     * 草稿地址
     */
    public String draftUrl;

    /**
     * Sets videoUrl from the requested quality, then falls back to the first non-empty of high,
     * middle and standard if the result is null or empty. The parameter hides the currentDef
     * field, which stays unchanged. A value other than 1, 2 or 3 leaves videoUrl as it was, so an
     * earlier non-empty value skips the fallback. For example, quality 2 with middleUrl empty and
     * highUrl set gives highUrl. If all three URLs are empty, videoUrl stays empty or null.
     */
    public void selectUrlByDefinition(int currentDef) {
        switch (currentDef) {
            case VIDEO_TYPE_HIGH:
                videoUrl = highUrl;
                break;
            case VIDEO_TYPE_MIDDLE:
                videoUrl = middleUrl;
                break;
            case VIDEO_TYPE_STAND:
                videoUrl = standUrl;
                break;
        }
        // 选择的url为空了，换画质,优先高画质，其次中画质，再次差画质
        if (TextUtils.isEmpty(videoUrl)) {
            if (!TextUtils.isEmpty(highUrl)) {
                videoUrl = highUrl;
            } else if (!TextUtils.isEmpty(middleUrl)) {
                videoUrl = middleUrl;
            } else if (!TextUtils.isEmpty(standUrl)) {
                videoUrl = standUrl;
            }
        }
    }

    /**
     * True when at least one quality URL is non-empty, which is exactly when
     * selectUrlByDefinition's fallback can find a remote URL.
     */
    public boolean hasAnyUrl() {
        return !TextUtils.isEmpty(highUrl) || !TextUtils.isEmpty(middleUrl) || !TextUtils.isEmpty(standUrl);
    }

    /**
     * Debug text with m-prefixed labels; updateLesson and studyProgress are not included.
     */
    @Override
    public String toString() {
        return "CourseRecordDetailBean{" +
                "mGoodsId=" + goodsId +
                ", mCourseId=" + courseId +
                ", mLessonId=" + lessonId +
                ", mClassName='" + className + '\'' +
                ", mCategoryName='" + categoryName + '\'' +
                ", mVideoName='" + videoName + '\'' +
                ", mVideoUrl='" + videoUrl + '\'' +
                ", mVLCCacheFileDir='" + vlcCacheFileDir + '\'' +
                ", mDownloadPath='" + downloadPath + '\'' +
                ", mSupportDownload=" + supportDownload +
                ", isDownloaded=" + downloaded +
                ", mCurrentDef=" + currentDef +
                ", taskType=" + taskType +
                ", mKnowledgeId=" + knowledgeId +
                ", lessonDetailModel=" + lessonDetailModel +
                ", mParagraphHomeworkIds=" + paragraphHomeworkIds +
                ", mHighUrl='" + highUrl + '\'' +
                ", mMiddleUrl='" + middleUrl + '\'' +
                ", mStandUrl='" + standUrl + '\'' +
                ", mLocalVideoUrl='" + localVideoUrl + '\'' +
                ", mStartPlayPosition=" + startPlayPosition +
                ", mHasHomeworkFinished=" + hasHomeworkFinished +
                ", mDraftUrl='" + draftUrl + '\'' +
                '}';
    }

    /**
     * Returns the local file path when it is non-empty and otherwise the current videoUrl, and
     * stores the result back into videoUrl. After this, selectUrlByDefinition with an unknown
     * quality keeps the local path.
     */
    public String getPlayUrl() {
        return videoUrl = !TextUtils.isEmpty(localVideoUrl) ? localVideoUrl : videoUrl;
    }

    /**
     * Only the caller's ids, the class name and lesson fields are set; videoUrl, currentDef,
     * taskType, knowledgeId and the homework fields keep their defaults.
     */
    public static CourseRecordDetailBean fromLesson(DBLesson lesson, int goodsId, int courseId, String className) {
        CourseRecordDetailBean bean = new CourseRecordDetailBean();
        bean.goodsId = goodsId;
        bean.courseId = courseId;
        bean.className = className;
        bean.lessonId = lesson.getSafeLesson_id();
        bean.videoName = lesson.getTitle();
        bean.highUrl = lesson.getHd_url();
        bean.middleUrl = lesson.getMd_url();
        bean.standUrl = lesson.getSd_url();
        bean.downloaded = lesson.hasAddToDownload();
        bean.localVideoUrl = lesson.getFileSavePath();
        bean.updateLesson = lesson.isUpdateLesson();
        bean.studyProgress = lesson.getStudy_progress();
        // draftUrl is parsed with HtmlParserUtils only when the draft content is non-empty;
        // otherwise it stays null.
        if (!TextUtils.isEmpty(lesson.getCurrentDraft())) {
            bean.draftUrl = HtmlParserUtils.parseUrl(lesson.getCurrentDraft());
        }
        return bean;
    }
}
