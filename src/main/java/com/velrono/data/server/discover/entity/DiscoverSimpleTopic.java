/*
 * Holds a topic's id and name and serves both as an insertable element and as an Android
 * Parcelable. Its pattern text is "#", the name, "#" and a trailing space, and its insert text is
 * that same string. Parcel data is the id and then the name. writeToParcel, the Parcel constructor
 * and readFromParcel must all keep that order.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @描述 话题简单实体
 */
public class DiscoverSimpleTopic extends DiscoverDynamicElement implements Parcelable {
    protected long id;
    protected String topicName;

    public DiscoverSimpleTopic() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getInsertText() {
        return getPatternString();
    }

    @Override
    public String getBeginPatternSign() {
        return "#";
    }

    @Override
    public String getPatternString() {
        // For example, the name "travel" gives "#travel# ". A null name gives "#null# " through
        // string concatenation.
        return getBeginPatternSign() + getTopicName() + "#" + getEndPatternSign();
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * Fills an existing instance rather than creating one. DiscoverTopic overrides it to read its
     * longer field order.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        topicName = in.readString();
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
        dest.writeLong(id);
        dest.writeString(topicName);
    }

    protected DiscoverSimpleTopic(Parcel in) {
        id = in.readLong();
        topicName = in.readString();
    }

    /**
     * Creates only the base type. DiscoverTopic declares its own CREATOR, which hides this one for
     * the subclass.
     */
    public static final Creator<DiscoverSimpleTopic> CREATOR = new Creator<DiscoverSimpleTopic>() {
        @Override
        public DiscoverSimpleTopic createFromParcel(Parcel source) {
            return new DiscoverSimpleTopic(source);
        }

        @Override
        public DiscoverSimpleTopic[] newArray(int size) {
            return new DiscoverSimpleTopic[size];
        }
    };
}
