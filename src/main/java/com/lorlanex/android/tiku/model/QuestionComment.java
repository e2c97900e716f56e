/*
 * Represents a comment on a question, parsed by Gson from keys in either snake_case or camelCase
 * through each @SerializedName alternate. Its like state comes from two fields, the server's
 * isThumbUp integer and the local isLike flag, which isLike() combines and setLike() overrides.
 * compareTo gives the display order, and type() reports a layout resource id as the item type
 * required by Visitable.
 */
package com.lorlanex.android.tiku.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

import java.io.Serializable;
import java.util.List;

public class QuestionComment implements Serializable, Comparable<QuestionComment>, Visitable {
    public int id;
    public long uid;
    @SerializedName(value = "name", alternate = {"uName"})
    public String name;
    @SerializedName(value = "obj_info", alternate = {"question"})
    public Question obj_info;
    public String content;
    @SerializedName(value = "thumb_up_num", alternate = {"thumbUpNum"})
    public int thumb_up_num;
    public String reply_content;
    public int status;// 1 审核通过 2 审核不通过 3 未审核
    @SerializedName(value = "is_stick", alternate = {"isStick"})
    public int is_stick;
    @SerializedName(value = "comment_element_id", alternate = {"commentElementId"})
    public int comment_element_id;
    public String faceUrl;
    @SerializedName(value = "create_date", alternate = {"createDate"})
    public long create_date;
    @SerializedName(value = "create_by", alternate = {"createBy"})
    public int create_by;
    @SerializedName(value = "update_date", alternate = {"updateDate"})
    public long update_date;
    @SerializedName(value = "update_by", alternate = {"updateBy"})
    public int update_by;
    public int is_read = -1; // -1 可能不存在这字段  0 未读 1 已读
    /**
     * 是否已点赞，此项用而不对外。外部要用时使用#isLike()方法调用
     */
    @SerializedName(value = "isThumbUp", alternate = {"thumb_flag"})
    private int isThumbUp;

    /**
     * 代替isThumbUp的标志位
     * 局部刷新用
     */
    @SerializedName("thumbUp")
    private boolean isLike;

    /**
     * 打卡次数,弹幕用
     */
    private int days;

    /**
     * 标记弹幕来自每日打卡
     */
    private int fromType;

    public static final int TYPE_FROM_MY_NOTE = 100;
    public static final int TYPE_FROM_DAY_EXERCISE = 101;

    /**
     * True only when the embedded question exists and has at least one Topic; a comment whose
     * obj_info arrived without topic_list counts as having no question.
     */
    public boolean isHasQuestion() {
        return obj_info != null && obj_info.topic_list != null && obj_info.topic_list.size() > 0;
    }

    public int getDays() {
        return days;
    }

    public int getFromType() {
        return fromType;
    }

    public boolean isFromDayExercise() {
        return fromType == TYPE_FROM_DAY_EXERCISE;
    }

    public boolean isFromMyNote() {
        return fromType == TYPE_FROM_MY_NOTE;
    }

    public boolean isLike() {
        // Liked when either the local flag is set or the server flag equals 1; other server values
        // such as 0 or 2 count as not liked.
        return isLike || isThumbUp == 1;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setLike(boolean like) {
        isLike = like;
        // Zeroing isThumbUp lets the local value decide: after setLike(false), a server value of 1
        // no longer keeps isLike() true.
        this.isThumbUp = 0;
    }

    // 前端排序规则
    @Override
    public int compareTo(@NonNull QuestionComment other) {
        // Pinned comments (is_stick 1) go before unpinned ones (0); any other pairing, including
        // two equal pin values, falls through to the date rule.
        if (is_stick == 1 && other.is_stick == 0) {
            return -1;
        }
        if (is_stick == 0 && other.is_stick == 1) {
            return 1;
        }
        if (create_date - other.create_date == 0) {
            return 0;
        }
        // Newer first: create_date 200 against 100 gives a positive difference and returns -1, so
        // the comment dated 200 is listed above; the long difference is only compared with zero,
        // never narrowed to an int.
        return create_date - other.create_date > 0 ? -1 : 1;
    }

    /**
     * The layout resource id doubles as the item type, so type() returns this same layout id for
     * every comment.
     */
    public static final int ITEM_TYPE = R.layout.layout_question_comment_item_v2;

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
