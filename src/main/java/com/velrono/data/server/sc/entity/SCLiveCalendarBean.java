/*
 * Describes one live-class entry on a calendar, read from JSON through Gson key mappings, and
 * derives its timing state from startTime and endTime. The entry window opens two hours before
 * startTime and closes one hour after endTime. isLiving tests the current clock against that
 * window, and isBeforeLive turns true once the window has closed. getLiveTime and
 * getCategoryAliasName turn stored fields into display text. isFuture and isPast are plain flags
 * that callers set themselves.
 */
package com.velrono.data.server.sc.entity;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SCLiveCalendarBean {

    /**
     * 课节id
     */
    @SerializedName("lesson_id")
    public List<Long> lessonIds;

    /**
     * Int flag read from is_course_unlock; no method in this class reads it.
     */
    @SerializedName("is_course_unlock")
    public int isCourseUnlock;

    /**
     * The JSON id key fills clsId. The separate id field below is transient and never filled from
     * JSON.
     */
    @SerializedName("id")
    private long clsId;

    private String cName;

    /**
     * 目前对应的是阶段名称
     */
    private String categoryName;

    /**
     * 大类alias_name
     */
    @SerializedName("category_alias")
    private String categoryAliasName;

    /**
     * 大类对应ID
     */
    @SerializedName("category")
    private int categoryId;

    /**
     * 商品ID
     */
    private long goodsId;

    /**
     * 商品名字
     */
    private String goodsName;

    /**
     * Being transient, this field is skipped by Gson, so its value comes only from setId.
     */
    private transient long id;

    /**
     * 商品所绑定的最后一堂课的ID
     */
    private long lastLessonId;

    /**
     * 直播课lesson id
     */
    @SerializedName("task_id")
    private long liveLessonId;

    /**
     * 直播课lesson Name
     */
    @SerializedName("title")
    private String liveLessonName;

    /**
     * 产品名称
     */
    private String productName;

    private long secondCategoryId;

    private String secondCategoryName;

    /**
     * 直播视频ID
     */
    @SerializedName("video_id")
    private int videoId;

    /**
     * 讲师id
     */
    private int teacherId;

    /**
     * 讲师名字
     */
    private String teacherName;

    /**
     * 回看的xiao课节Id
     */
    private long currentLessonId;

    /**
     * Read from is_unlock but has no accessor in this class.
     */
    @SerializedName("is_unlock")
    private int isUnlock;

    @SerializedName("sid")
    private long sid;

    @SerializedName("topid")
    private long topId;

    /**
     * Compared with System.currentTimeMillis in isLiving and wrapped in a Date in getLiveTime, so
     * it is expected in milliseconds.
     */
    @SerializedName("start_time")
    private long startTime;

    /**
     * 精确到毫秒
     */
    @SerializedName("end_time")
    private long endTime;

    /**
     * Not derived from startTime or endTime; it stays false until setFuture is called.
     */
    private boolean isFuture;

    /**
     * Like isFuture, a caller-set flag that stays false until setPast is called.
     */
    private boolean isPast;

    /**
     * Two hours in milliseconds (7,200,000), the lead time before startTime during which the
     * channel already counts as open.
     */
    private static final long ENTER_CHANNEL_BEFORE_TIME = 2 * 60 * 60 * 1000;

    /**
     * One hour in milliseconds (3,600,000) added after endTime before the entry window closes.
     */
    private static final long ENTER_CHANNEL_AFTER_TIME = 60 * 60 * 1000;

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns true only when now is strictly later than endTime plus one hour. For endTime 11:00
     * it stays false up to and including 12:00 and turns true just after.
     */
    public boolean isBeforeLive() {

        return System.currentTimeMillis() > getLiveEndTime(endTime);
    }

    /**
     * Static so the closing instant can be computed from a raw endTime without an instance.
     * isLiving and isBeforeLive both rely on it, so changing it shifts both.
     */
    public static long getLiveEndTime(long endTime) {
        return endTime + ENTER_CHANNEL_AFTER_TIME;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否回放信息已更新
     *
     * @return 是否更新
     */
    public boolean isPlayBackUpdated() {
        // currentLessonId stays 0 until a positive id is set through setCurrentLessonId, so 0 or a
        // negative value means no playback update.
        return currentLessonId > 0;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isFuture() {
        return isFuture;
    }

    public void setFuture(boolean future) {
        isFuture = future;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    /**
     * 是否在直播
     */
    public boolean isLiving() {
        // The clock is read once so both bounds compare the same instant. The window is [start−2h,
        // end+1h). For a 10:00–11:00 class it is live from 08:00 through 11:59:59.999 and not at
        // 12:00.
        long time = System.currentTimeMillis();
        return time >= getLiveStartTime(startTime) && time < getLiveEndTime(endTime);
    }

    /**
     * Static counterpart of getLiveEndTime, subtracting the two-hour lead from a raw startTime.
     */
    public static long getLiveStartTime(long startTime) {
        return startTime - ENTER_CHANNEL_BEFORE_TIME;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 直播时间
     */
    public CharSequence getLiveTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // HH gives 24-hour time in the device's default locale, so a start at 14:05 formats as
        // "14:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String date = format.format(new Date(startTime));
        SpannableString spannableString = new SpannableString(date);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // 设置为粗体
        // The bold span covers the whole string. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at
        // the start would also be bold while text appended at the end would not.
        spannableString.setSpan(boldSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //获取别名,减少前端代码适配这里做一次判空
    public String getCategoryAliasName() {
        // The alias wins over categoryName. When both are null or empty the method returns null
        // rather than an empty string.
        String aliasName = "";
        if (!TextUtils.isEmpty(categoryAliasName)) {
            aliasName = this.categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)){
            aliasName = this.categoryName;
        } else {
            return null;
        }
        // Cuts to the first six UTF-16 chars, so "ABCDEFGH" becomes "ABCDEF", while a name of six
        // chars or fewer passes through unchanged.
        return aliasName.length() > 6 ? aliasName.substring(0,6) : aliasName;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    /**
     * getcName and getCName both read cName, and both setters write it, so either pair can be
     * used.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public long getClsId() {
        return clsId;
    }

    public void setClsId(long clsId) {
        this.clsId = clsId;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public long getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(long liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Returns the transient id set through setId, not the JSON id, which lands in clsId.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Long> getLessonIds() {
        return lessonIds;
    }

    public void setLessonIds(List<Long> lessonIds) {
        this.lessonIds = lessonIds;
    }

    public long getCurrentLessonId() {
        return currentLessonId;
    }

    public void setCurrentLessonId(long currentLessonId) {
        this.currentLessonId = currentLessonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
