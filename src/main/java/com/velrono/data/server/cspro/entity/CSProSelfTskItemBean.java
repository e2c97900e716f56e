/*
 * Holds one task entry of a study plan or review list. It stores the ids of the object and its
 * sub-resource, type codes, progress, timing, live-lesson and file-resource data, as plain fields
 * with getters and setters. A static factory fills an instance from a CSProReviewListItemBean.
 * geStudyPlanDetail turns the object, its name, the live-lesson fields and the question ids into a
 * CSProStudyPlanDetailRes.StudyPlanDetail, so both conversions depend on the same live-lesson
 * fields. Some readers derive their result rather than return a field: resource id and name fall
 * back to the object's, the type checks compare objType and resourceType codes, and isInMiddle
 * works from the sibling index and count.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CSProSelfTskItemBean {

    private long pathId; // 学习计划ID
    private long chapterId;
    private String title; // 标题
    private long objId; // 任务Id/课件ID
    private String objName;
    /**
     * isKnowLedgeType and isPaperType test codes 1 and 2. isLiveType needs code 3 together with
     * resourceType 8.
     */
    private int objType; // 1：知识点，2：试卷，3：专有任务
    /**
     * The type checks below read 1 as video and 2 as material, and read 8 as live only under
     * objType 3. These codes are separate from the RESOURCE_TYPE constants of
     * CSProStduyReportStudyProgressBean, where video is 2 and material is 3.
     */
    private int resourceType; // 子任务类型
    /**
     * Zero or negative counts as unset: getResourceId then returns objId instead.
     */
    private long resourceId; // 子任务id（视频id）
    private String resourceName; // 子任务名称
    private long userAnswerId; // 试卷作答id
    private String userAnswerIdStr;
    private String teacherName; // 授课老师
    private int status; // 未开始，未完成，已完成
    private List<Long> quesitonIds; // 课后作业问题Ids
    /**
     * No unit is fixed here; the factory copies the review entry's length into this field
     * unchanged.
     */
    @SerializedName("estimateTime")
    private long estimateTime; // 预计学习时长
    /**
     * isInMiddle reads this as zero-based: 0 is the first sibling and brotherSize - 1 is the last.
     */
    private int brotherIndex;//兄弟结点序号
    private int brotherSize;//兄弟结点个数
    private boolean showTime;
    private String time; // 时间 周几
    /**
     * The JSON key lastStudyTimeStr fills this field, so renaming the field keeps the mapping
     * while changing the annotation breaks it.
     */
    @SerializedName("lastStudyTimeStr")
    private String lastStudyTimeString; // 上次学习时间（刚刚开始学习......）
    @SerializedName("lastStudyTime")
    private long lastStudyTime;// 上次学习时间戳
    private String cname; // 课程名
    private boolean isStudyLog;
    private Boolean canRevise;
    private boolean hasQuestions; //是否有题目
    protected int secondCategoryId;//二级分类的id
    protected String secondCategoryName;//二级分类的名字

    // 答题正确率
    private int masteryRate; // 正确率
    private String masteryRateStr; // 正确率

    // 时间相关信息
    private long beginTime; // 日程开始时间
    private long endTime; // 日程结束时间
    private String liveTime; // 直播开课 时分秒 直播时间
    private int selfTaskType; // 自定义的任务类型

    // 直播课程信息
    private int liveClsId; // 直播课程id
    /**
     * sid, topid, playbackResIds, liveLessonId and lastLessonId, together with liveClsId above,
     * are copied from CSProResourceLiveInfo by the factory and back into a new
     * CSProResourceLiveInfo by geStudyPlanDetail. A live field added here must be added in both
     * places to survive the round trip.
     */
    private long sid;
    private long topid;
    private String playbackResIds;
    private int liveLessonId; // livelesson id
    private int lastLessonId; // lastlesson id

    private long studyLength = 0;

    private String pakUrl;
    private String materialDownloadFilePath = null; // 资料下载到本地的附件地址

    private boolean revise;
    /**
     * Starts at -1, so a value that was never set can be told apart from a set 0.
     */
    private int isComplete = -1;
    private long size; // 视频大小
    private int goodsId;
    private long productId;
    private long orderId;
    private int stage;

    private long paperQuestionNum;//试卷题目数
    private int fileResourceId;//资料id
    private String fileResourceName;//资料名称
    private String fileResourceUrl;//资料地址
    private long fileResourceSize;//资料大小

    /**
     * Copies ids, type codes, object name, question ids, plan id, last study time, mastery text
     * and the revise flag from a review-list entry. Fields with no source there, such as title,
     * status, chapterId and teacherName, keep their defaults.
     */
    public static CSProSelfTskItemBean getCSProSelfTskItemBeanFromReviewListItemBean(CSProReviewListItemBean bean) {
        CSProSelfTskItemBean item = new CSProSelfTskItemBean();
        item.setResourceId(bean.getResourceId());
        item.setResourceType(bean.getResourceType());
        item.setObjId(bean.getObjId());
        item.setObjType(bean.getObjType());
        item.setObjName(bean.getObjName());
        item.setQuesitonIds(bean.getQuestionList());
        item.setPathId(bean.getPathId());
        item.setLastStudyTime(bean.getLastStudyTime());
        item.setMasteryRateStr(bean.getMasteryRateStr());
        item.setRevise(bean.isRevise());
        // The review entry's length goes into estimateTime, not into studyLength, which stays 0.
        item.setEstimateTime(bean.getLength());

        // Live fields are copied only when the review entry carries live info. Otherwise they stay
        // 0 or null, and geStudyPlanDetail later passes them on as they are.
        CSProResourceLiveInfo resourceLive = bean.getResourceLive();
        if (resourceLive != null) {
            item.setLiveClsId(resourceLive.getLiveClsId());
            item.setSid(resourceLive.getSid());
            item.setTopid(resourceLive.getTopid());
            item.setPlaybackResIds(resourceLive.getPlaybackResIds());
            item.setLiveLessonId(resourceLive.getLiveLessonId());
            // The cast narrows the live info's last lesson id to fit this class's int field.
            item.setLastLessonId((int) resourceLive.getLastLessonId());
        }
        return item;
    }

    /**
     * Builds a study plan detail holding only objId, objName, the live-lesson fields and the
     * question ids; the detail's other fields keep whatever its constructor gives them. A live
     * info object is attached on every call, even when every live field is still zero or null.
     */
    public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
        CSProStudyPlanDetailRes.StudyPlanDetail plan = new CSProStudyPlanDetailRes.StudyPlanDetail();
        plan.setObjId(objId);
        plan.setObjName(objName);

        CSProResourceLiveInfo liveInfo = new CSProResourceLiveInfo();
        liveInfo.setLiveClsId(liveClsId);
        liveInfo.setSid(sid);
        liveInfo.setTopid(topid);
        liveInfo.setPlaybackResIds(playbackResIds);
        liveInfo.setLiveLessonId(liveLessonId);
        liveInfo.setLastLessonId(lastLessonId);
        plan.setResourceLive(liveInfo);

        // Hands over the list held by this object without copying it here; it is null if no ids
        // were set.
        plan.setQuestionList(quesitonIds);
        return plan;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Falls back to objId when resourceId is zero or negative. For example, resourceId 0 and objId
     * 42 give 42, so an item without a sub-resource reports the object itself.
     */
    public long getResourceId() {
        if (resourceId > 0) {
            return resourceId;
        }
        return objId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to objName.
        if (!TextUtils.isEmpty(resourceName)) {
            return resourceName;
        }
        return objName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public String getUserAnswerIdStr() {
        return userAnswerIdStr;
    }

    public void setUserAnswerIdStr(String userAnswerIdStr) {
        this.userAnswerIdStr = userAnswerIdStr;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Long> getQuesitonIds() {
        return quesitonIds;
    }

    public void setQuesitonIds(List<Long> quesitonIds) {
        this.quesitonIds = quesitonIds;
    }

    public long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public String getLastStudyTimeString() {
        return lastStudyTimeString;
    }

    public void setLastStudyTimeString(String lastStudyTimeString) {
        this.lastStudyTimeString = lastStudyTimeString;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTopid() {
        return topid;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public boolean isRevise() {
        return revise;
    }

    public void setRevise(boolean revise) {
        this.revise = revise;
    }

    public String getPakUrl() {
        return pakUrl;
    }

    public void setPakUrl(String pakUrl) {
        this.pakUrl = pakUrl;
    }

    public String getMaterialDownloadFilePath() {
        return materialDownloadFilePath;
    }

    public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
        this.materialDownloadFilePath = materialDownloadFilePath;
    }

    public boolean isStudyLog() {
        return isStudyLog;
    }

    public void setStudyLog(boolean studyLog) {
        isStudyLog = studyLog;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCanRevise(Boolean canRevise) {
        this.canRevise = canRevise;
    }

    /**
     * 是否为知识点
     *
     * @return true 是，false 否
     */
    public boolean isKnowLedgeType() {
        return objType == 1;
    }

    /**
     * 是否为试卷
     *
     * @return true 是，false 否
     */
    public boolean isPaperType() {
        return objType == 2;
    }

    /**
     * 是否为视频
     *
     * @return true 是，false 否
     */
    public boolean isVideoType() {
        // Only resourceType is checked, so any objType paired with resourceType 1 counts as video.
        return resourceType == 1;
    }

    /**
     * 是否为直播
     *
     * @return true 是，false 否
     */
    public boolean isLiveType() {
        // Both codes must match: resourceType 8 under any objType other than 3 is not treated as
        // live.
        return objType == 3 && resourceType == 8;
    }

    /**
     * 是否为资料
     *
     * @return true 是，false 否
     */
    public boolean isMaterialType() {
        // Like isVideoType, this ignores objType.
        return resourceType == 2;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getPaperQuestionNum() {
        return paperQuestionNum;
    }

    public void setPaperQuestionNum(long paperQuestionNum) {
        this.paperQuestionNum = paperQuestionNum;
    }

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public int getBrotherIndex() {
        return brotherIndex;
    }

    public void setBrotherIndex(int brotherIndex) {
        this.brotherIndex = brotherIndex;
    }

    /**
     * True only for a sibling strictly between the first and the last. With brotherSize 4, indexes
     * 1 and 2 give true while 0 and 3 give false. With three siblings only index 1 qualifies, and
     * with two or fewer none does. An index that is negative or not below brotherSize also gives
     * false.
     */
    public boolean isInMiddle() {
        // 既不是第一个也不是最后一个兄弟结点
        if (brotherSize > 2 && brotherIndex > 0 && brotherIndex < brotherSize - 1) {
            return true;
        }
        return false;
    }

    public int getBrotherSize() {
        return brotherSize;
    }

    public void setBrotherSize(int brotherSize) {
        this.brotherSize = brotherSize;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }
}
