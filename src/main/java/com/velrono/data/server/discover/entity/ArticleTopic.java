/*
 * Holds one topic tag of an article: its name, read from topic_name or topicName, and its id. It
 * implements Parcelable so ArticleInfo can parcel its topic list. The parcel writes topicName
 * before id, and the Parcel constructor reads them in that order.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleTopic implements Parcelable {

    @SerializedName(value = "topic_name", alternate = {"topicName"})
    private String topicName;
    private long id;

    public ArticleTopic() {
    }

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
        dest.writeLong(this.id);
    }

    protected ArticleTopic(Parcel in) {
        this.topicName = in.readString();
        this.id = in.readLong();
    }

    /**
     * ArticleInfo hands this creator to createTypedArrayList when rebuilding its topic list.
     */
    public static final Parcelable.Creator<ArticleTopic> CREATOR = new Parcelable.Creator<ArticleTopic>() {
        @Override
        public ArticleTopic createFromParcel(Parcel source) {
            return new ArticleTopic(source);
        }

        @Override
        public ArticleTopic[] newArray(int size) {
            return new ArticleTopic[size];
        }
    };
}
