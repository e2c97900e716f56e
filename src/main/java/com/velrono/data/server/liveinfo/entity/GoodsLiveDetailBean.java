/*
 * Gson-mapped record for one live session: public fields are filled from the response, and helper
 * getters turn raw fields into display values. The int flags isSubscribe, isFree and isSummit
 * count as true only when equal to 1. getTag ranks the summit and free flags for a label, and the
 * category and teacher getters fall back between fields and cut text to fixed lengths.
 * positionOfAdapter starts at -1 and feeds the seat number string.
 */
package com.velrono.data.server.liveinfo.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class GoodsLiveDetailBean {

    public int id;
    public int total;
    /**
     * Gson reads this from either cls_id or clsId and writes it back as cls_id.
     */
    @SerializedName(value = "cls_id", alternate = {"clsId"})
    public long classId;
    public long lessonId;
    public int goodsId;
    public String goodsName;
    public int categoryId;
    public String categoryName;
    public String categoryAliasName;
    public int secondCategoryId;
    public String secondCategoryName;
    public String liveTheme;
    public String introduce; // 直播描述
    public String liveUrl;
    public String cname; //直播所属班级名称
    public int isFree;
    public int isSummit; // 峰会
    public long sid;
    public String liveLessonName; //直播所属课程名
    public long liveLessonId; //直播所属课程id

    public String teacherIntro;
    public String teacherName;
    public String teacherBigPic;
    public String teacherPic;
    public int teacherId;

    public int liveOnlineNum; //直播在线人数

    public int hasDetail;
    public long startTime;
    public long endTime;
    public long topId;
    public int isSubscribe;

    // 直播间全透明背景图
    private String transparentBackgroundPic;

    // 直播主讲老师头像
    private String teacherLivePic;

    // 定义字段
    // 直播位置
    private String belongPage;
    // 位置序号，-1 表示没有序号
    public int positionOfAdapter = -1;

    /**
     * Converts the zero-based position to a one-based seat number: position 0 gives "1", position
     * 4 gives "5", and the default -1 gives an empty string.
     */
    public String getBelongSeatNum() {
        return positionOfAdapter > -1 ? String.valueOf(positionOfAdapter + 1) : "";
    }

    //老师名字，字数要做限制
    public String getTeacherName() {
        // Keeps at most the first four chars, counted in UTF-16 units, and returns an empty string
        // for a null or empty name.
        String name = "";
        if (!TextUtils.isEmpty(this.teacherName)) {
            name = this.teacherName.length() > 4 ? this.teacherName.substring(0, 4) : this.teacherName;
        }
        return name;
    }

    //分类名字，字数要做限制，返回长度为4
    @Nullable
    public String getCategoryAliasName() {
        // Prefers categoryAliasName, falls back to categoryName, and returns null when both are
        // null or empty; a longer result is cut to 4 chars.
        String categoryAlias = null;
        if (!TextUtils.isEmpty(categoryAliasName)) {
            categoryAlias = categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            categoryAlias = categoryName;
        }
        if (categoryAlias != null) {
            categoryAlias = categoryAlias.length() > 4 ? categoryAlias.substring(0, 4) : categoryAlias;
        }
        return categoryAlias;
    }

    //分类名字，返回长度为6，没有时返回空串
    public String getCategoryAlias() {
        // Same fallback, but with a limit of 6 and an empty string in place of null, so callers
        // need no null check.
        String categoryAlias = "";
        if (!TextUtils.isEmpty(categoryAliasName)) {
            categoryAlias = categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            categoryAlias = categoryName;
        }
        if (!TextUtils.isEmpty(categoryAlias)) {
            categoryAlias = categoryAlias.length() > 6 ? categoryAlias.substring(0, 6) : categoryAlias;
        }
        return categoryAlias;
    }

    //分类名字，字数要做限制、传递需要的长度
    public String getCategoryAliasName(int maxLen) {
        // maxLen must not be negative: every string is then longer than maxLen and substring
        // throws StringIndexOutOfBoundsException. maxLen 0 gives an empty string, not null, when a
        // name exists.
        String categoryAlias = null;
        if (!TextUtils.isEmpty(categoryAliasName)) {
            categoryAlias = categoryAliasName;
        } else if (!TextUtils.isEmpty(categoryName)) {
            categoryAlias = categoryName;
        }
        if (categoryAlias != null) {
            categoryAlias = categoryAlias.length() > maxLen ? categoryAlias.substring(0, maxLen) : categoryAlias;
        }
        return categoryAlias;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other value reads as false.
     */
    public boolean isSubscribe() {
        return isSubscribe == 1;
    }

    public boolean isFree() {
        return isFree == 1;
    }

    public boolean isSummit() {
        return isSummit == 1;
    }

    /**
     * The summit flag takes precedence over the free flag; otherwise only isFree 0 picks the
     * second label, and any nonzero value picks the last one.
     */
    public String getTag() {
        //判断标签，设置标签内容，有峰会、精品和免费之分
        String tagName;
        if (isSummit == 1) {
            tagName = "峰会";
        } else {
            if (isFree == 0) {
                tagName = "精品";
            } else {
                tagName = "免费";
            }
        }
        return tagName;
    }

    /**
     * liveTheme is the title, and the calendar entry builder uses it for both its title and its
     * description.
     */
    public String getTitle() {
        return liveTheme;
    }


    public String getTransparentBackgroundPic() {
        return transparentBackgroundPic;
    }

    public String getTeacherLivePic() {
        return teacherLivePic;
    }

    public void setTransparentBackgroundPic(String transparentBackgroundPic) {
        this.transparentBackgroundPic = transparentBackgroundPic;
    }

    /**
     * Builds the calendar entry from the live's own startTime and endTime.
     */
    public LiveSubscriceCalendarInfo getLivSubscriCalendatInfo() {
        // The reminder fires at startTime. The value 10 is the previousMinutesval.
        return new LiveSubscriceCalendarInfo(getTitle(), getTitle() + "马上就要开始了，千万不要错过哦", startTime, endTime, 10, true);
    }
}
