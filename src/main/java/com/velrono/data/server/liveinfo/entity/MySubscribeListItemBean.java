/*
 * Holds one list entry as private fields that are read and written only through matching getter
 * and setter pairs. No method checks, converts or derives anything: each setter stores its
 * argument as given and each getter returns the stored value, so the order of calls does not
 * matter. Until a setter runs, int fields read as 0 and String fields as null. This matters for
 * the 0/1 flags below, because 0 already has a stated meaning for each of them. Times stay as text
 * and ids stay as plain ints, with no check between related ids.
 */
package com.velrono.data.server.liveinfo.entity;

/**
 * 直播预约列表返回结果下的'他人预约的直播课列表'中的 item 信息
 */
public class MySubscribeListItemBean {

    private String categoryAliasName;   // 供用户界面展示的一级分类名
    private int categoryId;             // 一级分类Id
    private String categoryName;        // 一级分类名
    private int clsId;                  // 直播课Id
    private String cname;               // 直播课名
    /**
     * Kept as text. Nothing here parses or checks the stated format, so a malformed or null value
     * passes through, and any caller comparing times must parse it itself.
     */
    private String endTime;             // 结束时间 yyyy-MM-dd HH:mm:ss
    private String examinationUrlH5;
    /**
     * Stored as a raw int; no check limits it to 0 or 1.
     */
    private int hasDetail;              // 是否有回访
    private int id;                     // 环信直播课Id
    private String introduce;           // 直播课简介
    private int isFakeLive;
    /**
     * An item whose setIsFree was never called reads 0 here, which the stated encoding treats as
     * free.
     */
    private int isFree;                 // 是否免费 0免费 1付费
    /**
     * Unset, this also reads 0, the stated code for no.
     */
    private int isOnline;               // 是否在线用户 0否 1是
    /**
     * Unset, this reads 0, the stated code for not reserved, so a missing value and an explicit no
     * look the same.
     */
    private int isSubscribe;            // 是否预约 0 未预约 1 预约
    /**
     * The default 0 matches the stated code for not showing course details.
     */
    private int isSummit;               // ios审核是否显示课程详情 0否 1是
    private int lessonId;               // 环信直播第一课Id
    private int liveLessonId;           // 环信直播课Id
    private String liveLessonName;      // 环信直播课名
    /**
     * A plain int count; negative values are not rejected.
     */
    private int liveOnlineNum;          // 直播在线人数
    private String liveTheme;           // 直播主题
    private String liveUrl;             // 直播Url
    private int roomId;                 // 房间Id
    private int secondCategoryId;       // 二级分类Id
    private String secondCategoryName;  // 二级分类名
    private int sid;                    // 云直播房间Id
    /**
     * No order against endTime is enforced, so a start later than the end is stored as given.
     */
    private String startTime;           // 开始时间 yyyy-MM-dd HH:mm:ss
    private int status;                 // 直播课状态
    private String teacherBigPic;       // 老师大图
    private int teacherId;              // 老师Id
    private String teacherIntro;        // 老师简介
    private String teacherLivePic;      // 老师直播图
    private String teacherName;         // 老师名
    private String teacherPic;          // 老师小图
    private String teacherSiteLivePic;  // 老师专属图
    /**
     * Only stored; nothing in this class sorts or compares items by it.
     */
    private int timeWeights;            // 时间权重
    private int topId;                  // 云直播房间Id
    /**
     * Stored and returned unchanged; no method relates it to the other fields.
     */
    private int total;


    public String getCategoryAliasName() {
        return categoryAliasName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getClsId() {
        return clsId;
    }

    public String getCname() {
        return cname;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExaminationUrlH5() {
        return examinationUrlH5;
    }

    public int getHasDetail() {
        return hasDetail;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsFakeLive() {
        return isFakeLive;
    }

    /**
     * Returns the raw int rather than a boolean, so callers must test it against 0 themselves.
     */
    public int getIsFree() {
        return isFree;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Returns the raw int, so a value other than 0 or 1 reaches callers unchanged.
     */
    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsSummit() {
        return isSummit;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public int getLiveOnlineNum() {
        return liveOnlineNum;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getSid() {
        return sid;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherBigPic() {
        return teacherBigPic;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public String getTeacherLivePic() {
        return teacherLivePic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getTeacherSiteLivePic() {
        return teacherSiteLivePic;
    }

    public int getTimeWeights() {
        return timeWeights;
    }

    public int getTopId() {
        return topId;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Each setter stores the argument as given, null included, with no trimming or checks.
     */
    public void setCategoryAliasName(String categoryAliasName) {
        this.categoryAliasName = categoryAliasName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClsId(int clsId) {
        this.clsId = clsId;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExaminationUrlH5(String examinationUrlH5) {
        this.examinationUrlH5 = examinationUrlH5;
    }

    public void setHasDetail(int hasDetail) {
        this.hasDetail = hasDetail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsFakeLive(int isFakeLive) {
        this.isFakeLive = isFakeLive;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIsSummit(int isSummit) {
        this.isSummit = isSummit;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }

    public void setLiveOnlineNum(int liveOnlineNum) {
        this.liveOnlineNum = liveOnlineNum;
    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * Accepts any text, including text that does not match the stated format.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherBigPic(String teacherBigPic) {
        this.teacherBigPic = teacherBigPic;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    public void setTeacherLivePic(String teacherLivePic) {
        this.teacherLivePic = teacherLivePic;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public void setTeacherSiteLivePic(String teacherSiteLivePic) {
        this.teacherSiteLivePic = teacherSiteLivePic;
    }

    public void setTimeWeights(int timeWeights) {
        this.timeWeights = timeWeights;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
