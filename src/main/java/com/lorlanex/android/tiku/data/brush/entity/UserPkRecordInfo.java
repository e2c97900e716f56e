/*
 * Stores one question's answer record in a PK, with its duration, question id and result, and
 * implements Parcelable so OpPkAnswerInfo can write it inside its typed list.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPkRecordInfo implements Parcelable {
    private int duration; //做题用时
    private long questionId; //题目id
    private int result; //一道题做题结果

    public int getDuration() {
        return duration;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getResult() {
        return result;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeLong(this.questionId);
        dest.writeInt(this.result);
    }

    /**
     * Public no-arg constructor, left empty so the fields start at zero and the setters fill them.
     */
    public UserPkRecordInfo() {
    }

    protected UserPkRecordInfo(Parcel in) {
        this.duration = in.readInt();
        this.questionId = in.readLong();
        this.result = in.readInt();
    }

    public static final Parcelable.Creator<UserPkRecordInfo> CREATOR = new Parcelable.Creator<UserPkRecordInfo>() {
        @Override
        public UserPkRecordInfo createFromParcel(Parcel source) {
            return new UserPkRecordInfo(source);
        }

        @Override
        public UserPkRecordInfo[] newArray(int size) {
            return new UserPkRecordInfo[size];
        }
    };
}
