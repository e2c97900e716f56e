/*
 * Holds one entry of an article's user list: a nickname read from the JSON key nick_name, and a
 * uid. It implements Parcelable so ArticleInfo can carry it through a Parcel.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleATUser implements Parcelable {

    @SerializedName("nick_name")
    private String nickName;
    private long uid;

    public ArticleATUser() {
    }

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeLong(this.uid);
    }

    /**
     * Reads nickName and then uid, the order writeToParcel writes them; changing one side alone
     * shifts every later read.
     */
    protected ArticleATUser(Parcel in) {
        this.nickName = in.readString();
        this.uid = in.readLong();
    }

    /**
     * ArticleInfo passes this creator to createTypedArrayList to rebuild its user list.
     */
    public static final Parcelable.Creator<ArticleATUser> CREATOR = new Parcelable.Creator<ArticleATUser>() {
        @Override
        public ArticleATUser createFromParcel(Parcel source) {
            return new ArticleATUser(source);
        }

        @Override
        public ArticleATUser[] newArray(int size) {
            return new ArticleATUser[size];
        }
    };
}
