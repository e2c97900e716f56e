/*
 * Carries data about one live course reservation. Most fields are public and also have getter and
 * setter pairs, and the accessors add no logic, so reading or writing either way has the same
 * effect. The one derived value comes from getLiveSubscriCalendarInfo, which builds a new
 * LiveSubscriceCalendarInfo from lessonName, startTime and endTime. Set those fields before
 * calling it, because unset longs are 0 and an unset name is null.
 */
package com.velrono.data.server.liveinfo.entity;

public class SubscribeBean {
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Long values with no unit conversion here; both go straight into the calendar info built by
     * getLiveSubscriCalendarInfo.
     */
    public long endTime;
    public long startTime;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String cname;

    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public long lastLessonId;

    public long getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(long liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public long liveLessonId;


    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }

    public long topId;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long sid;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long roomId;

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    /**
     * Read through isSubscribe() and written through setSubscribe(). The field is public, so a
     * direct write skips the setter with the same effect.
     */
    public boolean isSubscribe;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int liveId;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int teacherId;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String teacherName;


    /**
     * Private, unlike most fields here, so it changes only through setStrategySortNum; the same
     * holds for strategyId, strategyName and strategyBelongExam.
     */
    private int strategySortNum; // 推荐购买顺序
    private int strategyId; // 推荐购买id
    /**
     * This is the only name that getLiveSubscriCalendarInfo reads; liveLessonName on the next line
     * plays no part there.
     */
    public String lessonName; // 直播第一节课名称
    public String liveLessonName; // 直播课名
    public String categoryName; // 一级分类名
    private String strategyName; // 推荐购买名
    private String strategyBelongExam; // 推荐购买所属考试
    public boolean isSummit;
    public boolean isFree;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    public String seatNum;
    public int categoryId;
    public int secondCategoryId;
    public String secondCategoryName;
    public String belongPage; // 所属页面


    public int getStrategySortNum() {
        return strategySortNum;
    }

    public void setStrategySortNum(int strategySortNum) {
        this.strategySortNum = strategySortNum;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public void setStrategyBelongExam(String strategyBelongExam) {
        this.strategyBelongExam = strategyBelongExam;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public boolean isSummit() {
        return isSummit;
    }

    public void setSummit(boolean summit) {
        isSummit = summit;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public String getBelongPage() {
        return belongPage;
    }

    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }

    /**
     * Builds a new object on every call from the current lessonName, startTime and endTime, so
     * later changes to this bean do not alter an object already returned.
     */
    public LiveSubscriceCalendarInfo getLiveSubscriCalendarInfo() {
        // lessonName goes in twice: as the first argument, and as the prefix of the fixed reminder
        // text in the second. For example, a name Algebra gives a first argument of Algebra and a
        // second of Algebra followed by that text. A null name yields null first, and the text
        // null followed by the reminder second. The values 10 and true are passed unchanged on
        // every call.
        return new LiveSubscriceCalendarInfo(this.lessonName, this.lessonName + "马上就要开始了，千万不要错过哦", this.startTime, this.endTime, 10, true);
    }
}
