/*
 * Describes a recent or upcoming live lesson with its category, teacher, schedule and the latest
 * recorded lesson ids. Helper getters derive display values from the raw fields. They give a
 * shortened category label that prefers the alias over the category name, a one-based seat number
 * from the adapter position, the first replay lesson id, and the start time as a bold HH:mm
 * string.
 */
package com.velrono.data.server.entity;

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

public class RecentLive {
    public long topid;
    public long sid;

    public String title;
    public int video_id;
    public int task_id;// 今日直播 lessonId
    @SerializedName("category")
    public int categoryId;// lessonId 对应的一级科目ID
    public String categoryName; // lessonId 对应的一级科目
    public int secondCategoryId; // lessonId 对应的二级科目ID
    public String secondCategoryName; // lessonId 对应的二级科目
    public String cname;// lessonId 对应的科目，也就是二级科目
    public String teacherName;
    public int teacherId;
    public int serverTime;
    public long start_time;
    public long end_time;

    public int id;

    public int goodsId;//课程ID
    public String goodsName;//课程名

    public long getLiveLessonId() {
        return task_id;
    }

    public String getLiveLessonName() {
        return title;
    }

    /**
     * Returns the first element of lesson_id, or 0 when the list is null or empty;
     * isPlayBackUpdated relies on that 0 to report no replay.
     */
    public long getCurrentLessonId() {  //现在录播课程Id(录播的需要取第一个元素)
        if (lesson_id != null)
            if (lesson_id.size() > 0)
                return lesson_id.get(0);
        return 0;
    }

    public boolean isPlayBackUpdated() {
        return getCurrentLessonId() > 0;
    }

    @SerializedName("category_alias") //配置后台的简称
    private String categoryAliasName;

    /**
     * Prefers categoryAliasName and falls back to categoryName, returning null when both are null
     * or empty. The result is cut to six characters, so an eight-character name keeps only its
     * first six.
     */
    public String getCategoryAliasName() {
        String name = !TextUtils.isEmpty(categoryAliasName) ? categoryAliasName
                : ((!TextUtils.isEmpty(categoryName)) ? categoryName : null);

        if (name != null && name.length() > 6) {
            name = name.substring(0, 6);
        }
        return name;
    }

    /**
     * Uses the same fallback as the no-argument version but cuts to length instead. length must
     * not be negative, and a name shorter than length is returned whole.
     */
    public String getCategoryAliasName(int length) {
        String name = !TextUtils.isEmpty(categoryAliasName) ? categoryAliasName
                : ((!TextUtils.isEmpty(categoryName)) ? categoryName : null);
        if (name != null && name.length() > length) {
            name = name.substring(0, length);
        }
        return name;
    }

    public String getBelongSeatNum() {
        // Yields an empty string while positionOfAdapter is still -1; otherwise it returns the
        // zero-based position plus one, so 2 becomes "3".
        String num = "";
        if (positionOfAdapter > -1) {
            num += (positionOfAdapter + 1);
        }
        return num;
    }

    public int positionOfAdapter = -1;  //在公开课界面点击时，传入

    public List<Long> lesson_id; // 最新一期录播Id;
    public String type; //手机统计用

    public int is_unlock; //任务是否解锁  0 : 未解锁   1 : 已解锁
    public int is_course_unlock; //课程是否解锁  0 : 未解锁   1 : 已解锁
    public int lastLessonId; //最近有学记录的Id
    @SerializedName("product_id")
    public int productId; //班级ID
    @SerializedName("product_name")
    public String productName;

    /**
     * start_time is read as epoch milliseconds and formatted in the device locale and default time
     * zone; the bold span covers the whole string.
     */
    public CharSequence getLiveTime() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start_time);

        SpannableString timeStr = new SpannableString(timeFormat.format(new Date(start_time)));
        timeStr.setSpan(new StyleSpan(Typeface.BOLD),
                0, timeStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return timeStr;
    }
}
