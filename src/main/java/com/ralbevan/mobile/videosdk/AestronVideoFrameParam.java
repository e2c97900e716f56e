/*
 * Describes a frame by format, width and height, all final, and carries it through a Parcel.
 * writeToParcel and the Parcel constructor must handle the same three ints in the same order. The
 * format travels as its enum ordinal.
 */
package com.ralbevan.mobile.videosdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * parameters of video frame
 */
public final class AestronVideoFrameParam implements Parcelable {
    /**
     * Values are stored as given, without checks on null or range.
     */
    public AestronVideoFrameParam(AestronVideoFrameFormat format, int width, int height) {
        this.mFormat = format;
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * get frame format
     */
    public AestronVideoFrameFormat getFormat() {
        return mFormat;
    }

    /**
     * get frame height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * get frame width
     */
    public int getWidth() {
        return mWidth;
    }

    @Override
    public String toString() {
        return "AestronVideoFrameParam{" +
                "mFormat=" + mFormat +
                "," +
                "mWidth=" + mWidth +
                "," +
                "mHeight=" + mHeight +
                "}";
    }

    // Parcelable methods
    public static final Parcelable.Creator<AestronVideoFrameParam> CREATOR = new Parcelable.Creator<AestronVideoFrameParam>() {
        @Override
        public AestronVideoFrameParam createFromParcel(Parcel in) {
            return new AestronVideoFrameParam(in);
        }

        @Override
        public AestronVideoFrameParam[] newArray(int size) {
            return new AestronVideoFrameParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Because the ordinal is written, inserting or reordering AestronVideoFrameFormat
        // constants changes how earlier parcels decode; a null format throws NullPointerException
        // here.
        out.writeInt(mFormat.ordinal());
        out.writeInt(mWidth);
        out.writeInt(mHeight);
    }

    public AestronVideoFrameParam(Parcel in) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        mFormat = AestronVideoFrameFormat.values()[in.readInt()];
        mWidth = in.readInt();
        mHeight = in.readInt();
    }

    public final AestronVideoFrameFormat mFormat;
    public final int mWidth;
    public final int mHeight;
}
