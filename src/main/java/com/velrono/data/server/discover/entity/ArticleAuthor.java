/*
 * Holds an article author's profile as parsed from JSON by Gson: follow state, fan and following
 * counts, author and V flags, name, description, teacher fields and picture. Flags arrive as ints
 * where 1 means yes. The boolean helpers test for exactly 1, so 0 or any other value reads as no.
 * The class is Parcelable, and ArticleInfo nests it inside its own parcel.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleAuthor implements Parcelable {

    // 与作者的关注关系，1-关注，0-未关注
    @SerializedName("is_attention")
    public int isAttend;
    // 该作者被关注数
    @SerializedName("attention_num")
    public long fansNum;
    /**
     * Compared to a user id by isCurrentUserHomePage here and by isCurrentLoginUserEqualAuthor in
     * ArticleInfo.
     */
    public long id;
    @SerializedName("focus_num")
    public long following;
    @SerializedName("is_author")
    public int isAuthor;
    // V标记，1-是，0-否
    @SerializedName(value = "is_v", alternate = {"isV"})
    public int isV;
    // 作者昵称
    @SerializedName("name")
    public String name;
    // 作者描述

    public String description;
    @SerializedName(value = "teacher_id")
    // 老师的id, 只有老师类型作者有
    public long teacherId;

    @SerializedName(value = "author_type")
    // 作者类型，1:老师
    public int authorType;

    public String pic;

    public boolean isAttendAuthor() {
        return isAttend == 1;
    }

    public boolean isAuthor() {
        return isAuthor == 1;
    }

    public boolean isCurrentUserHomePage(long currentUserId) {
        return this.id == currentUserId;
    }

    public boolean isTeacherAccount() {
        return authorType == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    /**
     * Writes the flag back in the server's 1/0 form, so isAttendAuthor and a later parcel reflect
     * the change; fansNum is left unchanged.
     */
    public void setIsAttend(boolean isAttend) {
        if (isAttend) {
            this.isAttend = 1;
        } else {
            this.isAttend = 0;
        }
    }

    /**
     * No-argument constructor used when building the object from JSON or by hand; the protected
     * Parcel constructor is reached only through CREATOR.
     */
    public ArticleAuthor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that differs from declaration order, with id first and isV last; the
     * Parcel constructor below must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.teacherId);
        dest.writeInt(this.authorType);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isAttend);
        dest.writeLong(this.fansNum);
        dest.writeLong(this.following);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.isV);
    }

    protected ArticleAuthor(Parcel in) {
        this.id = in.readLong();
        this.teacherId = in.readLong();
        this.authorType = in.readInt();
        this.pic = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isAttend = in.readInt();
        this.fansNum = in.readLong();
        this.following = in.readLong();
        this.isAuthor = in.readInt();
        this.isV = in.readInt();
    }

    public static final Parcelable.Creator<ArticleAuthor> CREATOR = new Parcelable.Creator<ArticleAuthor>() {
        @Override
        public ArticleAuthor createFromParcel(Parcel source) {
            return new ArticleAuthor(source);
        }

        @Override
        public ArticleAuthor[] newArray(int size) {
            return new ArticleAuthor[size];
        }
    };
}
