/*
 * Response model for a live-lesson calendar. BaseRes supplies the common response fields, and data
 * carries a server timestamp and the user's lesson list. Each UserLiveLessonListDTO describes one
 * lesson with its category, product, goods, teacher, timing and subscription details. Besides
 * those fields, each lesson holds one client-only value, positionOfAdapter, which getBelongSeatNum
 * turns into a one-based label. Reading goes from getData to getUserLiveLessonList to each lesson,
 * and nothing here initialises data or the list, so either can be null.
 */
package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class LiveCalendarRes extends BaseRes {

    /**
     * Not initialised here, so getData() can return null; check it before reaching into the lesson
     * list.
     */
    private DataDetail data;

    public DataDetail getData() {
        return data;
    }

    public void setData(DataDetail data) {
        this.data = data;
    }


    /**
     * Payload wrapper pairing the lesson list with serverTime; until set, they hold their
     * defaults, null and 0.
     */
    public static class DataDetail {

        private long serverTime;
        /**
         * The getter returns this same list object, not a copy, so changes made through it affect
         * this instance.
         */
        private List<UserLiveLessonListDTO> userLiveLessonList;

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public List<UserLiveLessonListDTO> getUserLiveLessonList() {
            return userLiveLessonList;
        }

        public void setUserLiveLessonList(List<UserLiveLessonListDTO> userLiveLessonList) {
            this.userLiveLessonList = userLiveLessonList;
        }
    }


    /**
     * One lesson row in the calendar. Fields are ids, names and int flags stored exactly as set.
     * Only positionOfAdapter starts at something other than zero or null, and getBelongSeatNum is
     * the only derived value.
     */
    public static class UserLiveLessonListDTO {


        /**
         * The is* fields and goodsIsExpire are int flags, not booleans, so callers compare them
         * with specific numbers; each is 0 until set.
         */
        private int isCloudPrivateSchool;
        private int isCourseUnlock;
        private int isUnlock;
        /**
         * Category data sits at several levels: categoryId, firstCategoryId and secondCategoryId
         * as ids, and categoryName, categoryAliasName and secondCategoryName as labels. This class
         * never checks that they agree.
         */
        private long categoryId;
        private String liveLessonName;
        /**
         * Product and goods identity spans productId, productClsId, productExternalId,
         * productExternalLessonId, productName, goodsId and goodsName; all pass through untouched.
         */
        private long productExternalId;
        private long endTime;
        private int isSummit;
        private int pathId;
        private String goodsName;
        private String categoryAliasName;
        private int goodsIsExpire;
        /**
         * Teacher id, name and picture sit flat on the lesson rather than in a nested bean, so any
         * of them can be set without the others.
         */
        private long teacherId;
        private String cname;
        private long productClsId;
        private long productExternalLessonId;
        /**
         * orderId is an int, unlike the long ids around it, so it holds values only up to
         * 2147483647.
         */
        private int orderId;
        private String productName;
        private String teacherPic;
        private String secondCategoryName;
        private long liveSubscribeLessonId;
        /**
         * videoId is a String, while the other ids are numbers, so an unset value reads as null
         * rather than 0.
         */
        private String videoId;
        /**
         * startTime and endTime are kept exactly as set; nothing here checks that endTime comes
         * after startTime.
         */
        private long startTime;
        private String teacherName;
        /**
         * Stored as a long with no lower bound enforced.
         */
        private long subscribeQuantity;
        private long firstCategoryId;
        private long productId;
        /**
         * status is a raw int code; this class gives its values no meaning.
         */
        private int status;
        private long secondCategoryId;
        private int isSubscribe;
        private long lastLessonId;
        private long sid;
        private long goodsId;
        private long topid;
        private String categoryName;
        private int isFree;
        /**
         * Raw int lesson type; no constants for it are defined here.
         */
        private int userLiveLessonType;

        // 以下字段是 UI 需求 单独设置
        private int positionOfAdapter = -1;

        /**
         * Builds a one-based label from positionOfAdapter. A value above -1 becomes position + 1
         * as text, so 0 gives "1" and 4 gives "5". The default -1, or anything lower, gives an
         * empty string. The result is never null, so callers can use it without a null check.
         */
        public String getBelongSeatNum() {
            String result = "";
            // For ints, > -1 is the same test as >= 0, so 0 is the first position that produces a
            // label.
            if (positionOfAdapter > -1) {
                int temp = positionOfAdapter + 1;
                result = String.valueOf(temp);
            }
            return result;
        }

        /**
         * Getters below return fields as stored, with no defaults substituted for null strings.
         */
        public String getCategoryAliasName() {
            return categoryAliasName;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCname() {
            return cname;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getFirstCategoryId() {
            return firstCategoryId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public int getGoodsIsExpire() {
            return goodsIsExpire;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getIsCloudPrivateSchool() {
            return isCloudPrivateSchool;
        }

        public int getIsCourseUnlock() {
            return isCourseUnlock;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public int getIsSummit() {
            return isSummit;
        }

        public int getIsUnlock() {
            return isUnlock;
        }

        public long getLastLessonId() {
            return lastLessonId;
        }

        public String getLiveLessonName() {
            return liveLessonName;
        }

        public long getLiveSubscribeLessonId() {
            return liveSubscribeLessonId;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getPathId() {
            return pathId;
        }

        public long getProductClsId() {
            return productClsId;
        }

        public long getProductExternalId() {
            return productExternalId;
        }

        public long getProductExternalLessonId() {
            return productExternalLessonId;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public long getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public long getSid() {
            return sid;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public long getSubscribeQuantity() {
            return subscribeQuantity;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public long getTopid() {
            return topid;
        }

        public int getUserLiveLessonType() {
            return userLiveLessonType;
        }

        public String getVideoId() {
            return videoId;
        }

        /**
         * Setters below each assign one field without validation, so null names and zero or
         * negative ids are stored as given.
         */
        public void setCategoryAliasName(String categoryAliasName) {
            this.categoryAliasName = categoryAliasName;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFirstCategoryId(long firstCategoryId) {
            this.firstCategoryId = firstCategoryId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsIsExpire(int goodsIsExpire) {
            this.goodsIsExpire = goodsIsExpire;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIsCloudPrivateSchool(int isCloudPrivateSchool) {
            this.isCloudPrivateSchool = isCloudPrivateSchool;
        }

        public void setIsCourseUnlock(int isCourseUnlock) {
            this.isCourseUnlock = isCourseUnlock;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setIsSummit(int isSummit) {
            this.isSummit = isSummit;
        }

        public void setIsUnlock(int isUnlock) {
            this.isUnlock = isUnlock;
        }

        public void setLastLessonId(long lastLessonId) {
            this.lastLessonId = lastLessonId;
        }

        public void setLiveLessonName(String liveLessonName) {
            this.liveLessonName = liveLessonName;
        }

        public void setLiveSubscribeLessonId(long liveSubscribeLessonId) {
            this.liveSubscribeLessonId = liveSubscribeLessonId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPathId(int pathId) {
            this.pathId = pathId;
        }

        /**
         * Takes the row's zero-based index; passing -1 or less makes getBelongSeatNum return an
         * empty string again.
         */
        public void setPositionOfAdapter(int positionOfAdapter) {
            this.positionOfAdapter = positionOfAdapter;
        }

        public void setProductClsId(long productClsId) {
            this.productClsId = productClsId;
        }

        public void setProductExternalId(long productExternalId) {
            this.productExternalId = productExternalId;
        }

        public void setProductExternalLessonId(long productExternalLessonId) {
            this.productExternalLessonId = productExternalLessonId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSecondCategoryId(long secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubscribeQuantity(long subscribeQuantity) {
            this.subscribeQuantity = subscribeQuantity;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public void setTopid(long topid) {
            this.topid = topid;
        }

        public void setUserLiveLessonType(int userLiveLessonType) {
            this.userLiveLessonType = userLiveLessonType;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
