/*
 * Describes one media attachment, such as a video or audio item, with its type, name, id and url,
 * and carries it across Android parcels; TYPE_M3U8 and TYPE_MP4 are the two type values declared
 * here.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 富文本（视频、音频）
 */

public class RichText implements Parcelable {

    public static final String TYPE_M3U8 = "m3u8";
    public static final String TYPE_MP4 = "mp4";

    public String type;
    public String name;
    public String id;
    public String url;

    public RichText() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name, url and id are written, in that order, and RichText(Parcel) reads them back
        // the same way; type is not carried and is null after a round trip.
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.id);
    }

    protected RichText(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.id = in.readString();
    }

    public static final Creator<RichText> CREATOR = new Creator<RichText>() {
        @Override
        public RichText createFromParcel(Parcel source) {
            return new RichText(source);
        }

        @Override
        public RichText[] newArray(int size) {
            return new RichText[size];
        }
    };
}
