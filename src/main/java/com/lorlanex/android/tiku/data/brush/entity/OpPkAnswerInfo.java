/*
 * Carries an opponent's PK answers: name, avatar link, id, correct count and a per-question list
 * of UserPkRecordInfo. It implements Parcelable so it can be passed in a Parcel. writeToParcel and
 * the Parcel constructor must write and read the fields in the same order. The nested list goes
 * through UserPkRecordInfo's own CREATOR.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpPkAnswerInfo implements Parcelable {

    private int correctNum; //对手做对题数
    private int id;
    private String uName; //对手名称
    private String faceUrl; //对手头像连接
    private int uid; //对手id
    /**
     * May be null; writeTypedList and createTypedArrayList both handle a null list, so a null
     * written here is read back as null.
     */
    private List<UserPkRecordInfo> userPkAnswerList; //每道题答题记录

    public int getCorrectNum() {
        return correctNum;
    }

    public int getId() {
        return id;
    }

    public String getUName() {
        return uName;
    }

    public int getUid() {
        return uid;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUName(String UName) {
        this.uName = UName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public List<UserPkRecordInfo> getUserPkAnswerList() {
        return userPkAnswerList;
    }

    public void setUserPkAnswerList(List<UserPkRecordInfo> userPkAnswerList) {
        this.userPkAnswerList = userPkAnswerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.correctNum);
        dest.writeInt(this.id);
        dest.writeString(this.uName);
        dest.writeString(this.faceUrl);
        dest.writeInt(this.uid);
        dest.writeTypedList(this.userPkAnswerList);
    }

    protected OpPkAnswerInfo(Parcel in) {
        this.correctNum = in.readInt();
        this.id = in.readInt();
        this.uName = in.readString();
        this.faceUrl = in.readString();
        this.uid = in.readInt();
        this.userPkAnswerList = in.createTypedArrayList(UserPkRecordInfo.CREATOR);
    }

    /**
     * Required by Parcelable; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<OpPkAnswerInfo> CREATOR = new Parcelable.Creator<OpPkAnswerInfo>() {
        @Override
        public OpPkAnswerInfo createFromParcel(Parcel source) {
            return new OpPkAnswerInfo(source);
        }

        @Override
        public OpPkAnswerInfo[] newArray(int size) {
            return new OpPkAnswerInfo[size];
        }
    };
}
