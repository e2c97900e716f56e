package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture of an article (short article pictures, custom cover): its url and size in pixels.
 */
public class ArticleImage implements Parcelable {

    private String url;
    private int width;
    private int height;

    public ArticleImage() {
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as url, width, height; the Parcel constructor must read them back in exactly this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Reads in the order writeToParcel wrote; changing only one side breaks every value after it.
     */
    protected ArticleImage(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Parcelable needs this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ArticleImage> CREATOR = new Parcelable.Creator<ArticleImage>() {
        @Override
        public ArticleImage createFromParcel(Parcel source) {
            return new ArticleImage(source);
        }

        @Override
        public ArticleImage[] newArray(int size) {
            return new ArticleImage[size];
        }
    };
}
