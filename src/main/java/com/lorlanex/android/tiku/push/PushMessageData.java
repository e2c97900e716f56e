/*
 * Push message payload whose fields are named for Gson, with pushtime and exptime mapped to
 * pushTime and expTime, and which can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back in sequence by position.
 */
package com.lorlanex.android.tiku.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushMessageData implements Parcelable {

    public String title;

    public String content;

    public String url;

    public long time;

    @SerializedName("pushtime")
    public long pushTime;

    @SerializedName("exptime")
    public long expTime;

    public String ext;

    public PushMessageData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is title, content, url, time, pushTime, expTime, ext. Any field that is
        // added or moved must change the constructor below in the same way.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeLong(this.time);
        dest.writeLong(this.pushTime);
        dest.writeLong(this.expTime);
        dest.writeString(this.ext);
    }

    protected PushMessageData(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.time = in.readLong();
        this.pushTime = in.readLong();
        this.expTime = in.readLong();
        this.ext = in.readString();
    }

    public static final Parcelable.Creator<PushMessageData> CREATOR = new Parcelable.Creator<PushMessageData>() {
        @Override
        public PushMessageData createFromParcel(Parcel source) {
            return new PushMessageData(source);
        }

        @Override
        public PushMessageData[] newArray(int size) {
            return new PushMessageData[size];
        }
    };
}
