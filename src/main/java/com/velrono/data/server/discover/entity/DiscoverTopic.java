/*
 * Extends the simple topic with a description, a follow flag, talk and view counts stored as
 * strings, a status, and category and tag names. All nine fields are parcelled in one fixed order.
 * writeToParcel, the Parcel constructor and readFromParcel share that order, and any added field
 * must be placed the same way in all three. The Parcel constructor does not call the parent's
 * Parcel constructor; it reads id and topicName itself. For the follow flag and the status, the
 * value 1 means followed and effective.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DiscoverTopic extends DiscoverSimpleTopic implements Parcelable {

    private String instruction;
    private int isAttention;
    private String talkNum;
    private String viewNum;
    private int status;
    private String secondCategoryName;
    private String tagName;

    public String getInstruction() {
        return instruction;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getStatus() {
        return status;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTalkNum() {
        return talkNum;
    }

    /**
     * An empty or null string gives 0. A trailing "k" or "K" parses the rest as a float,
     * multiplies it by 1000 and truncates, so "1.5k" gives 1500 and "2K" gives 2000. Any other
     * value goes to Integer.parseInt, so "12" gives 12, while text such as "3.5" or "1.2w" throws
     * NumberFormatException.
     */
    public int getTalkNumInt() {
        if (TextUtils.isEmpty(talkNum)) {
            return 0;
        }
        if (talkNum.toLowerCase().endsWith("k")) {
            return (int) (Float.parseFloat(talkNum.substring(0, talkNum.length() - 1)) * 1000);
        }
        return Integer.parseInt(talkNum);
    }

    public String getViewNum() {
        return viewNum;
    }

    public boolean isAttention() {
        return isAttention == 1;
    }

    /**
     * 话题是否有效
     */
    public boolean isTopicEffective() {
        // Only status 1 counts as effective. The default 0 and every other value count as not
        // effective.
        return status == 1;
    }

    /**
     * Reads the same nine-field order that writeToParcel writes, filling this existing instance.
     */
    @Override
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        topicName = in.readString();
        instruction = in.readString();
        isAttention = in.readInt();
        talkNum = in.readString();
        viewNum = in.readString();
        status = in.readInt();
        secondCategoryName = in.readString();
        tagName = in.readString();
    }

    /**
     * Maps the boolean to 1 or 0. setIsAttention stores a raw int, and only 1 reads as followed.
     */
    public void setAttendTopic(boolean attendTopic) {
        if (attendTopic) {
            this.isAttention = 1;
        } else {
            this.isAttention = 0;
        }
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTalkNum(String talkNum) {
        this.talkNum = talkNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(topicName);
        dest.writeString(instruction);
        dest.writeInt(isAttention);
        dest.writeString(talkNum);
        dest.writeString(viewNum);
        dest.writeInt(status);
        dest.writeString(secondCategoryName);
        dest.writeString(tagName);
    }

    public DiscoverTopic() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, otherwise the fields shift and the
     * typed reads misalign.
     */
    protected DiscoverTopic(Parcel in) {
        id = in.readLong();
        topicName = in.readString();
        instruction = in.readString();
        isAttention = in.readInt();
        talkNum = in.readString();
        viewNum = in.readString();
        status = in.readInt();
        secondCategoryName = in.readString();
        tagName = in.readString();
    }

    /**
     * Hides the parent's CREATOR, so unparcelling through this class yields a full DiscoverTopic.
     */
    public static final Parcelable.Creator<DiscoverTopic> CREATOR = new Parcelable.Creator<DiscoverTopic>() {
        @Override
        public DiscoverTopic createFromParcel(Parcel source) {
            return new DiscoverTopic(source);
        }

        @Override
        public DiscoverTopic[] newArray(int size) {
            return new DiscoverTopic[size];
        }
    };
}
