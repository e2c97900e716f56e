/*
 * Immutable per-user settings for stream mixing: where one user's picture sits (x, y, width,
 * height), its layer order, its transparency and which audio channel carries that user's sound. It
 * is Parcelable with a flat layout of one long, five ints, one float and one int. writeToParcel
 * writes that layout and the Parcel constructor reads it back in the same order. No value is
 * validated or clamped, so range rules for coordinates, alpha or channel are left to the code that
 * builds or consumes it.
 */
package com.ralbevan.mobile.mediasdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
*表示合流时单个用户特定的参数设置。
 */
public final class TranscodingUser implements Parcelable {
    /**
     * 用户ID。
     */
    public final long mUid;
    /**
     * x 坐标。
     */
    public final int mX;
    /**
     * y 坐标。
     */
    public final int mY;
    /**
     * 宽度。
     */
    public final int mWidth;
    /**
     * 高度。
     */
    public final int mHeight;
    /**
     * 图层顺序。
     */
    public final int mZOrder;
    /**
     * 透明度。
     */
    public final float mAlpha;
    /**
     * 此用户的音频所占的声道。
     */
    public final int mAudioChannel;

    /**
     * Parameters map one to one onto fields, with zorder going to mZOrder, and nothing is checked
     * or adjusted.
     */
    public TranscodingUser(long uid,  int x,  int y,  int width,  int height,  int zorder,
                           float alpha,  int audioChannel) {
        mUid = uid;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mZOrder = zorder;
        mAlpha = alpha;
        mAudioChannel = audioChannel;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public int getAudioChannel() {
        return mAudioChannel;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getUid() {
        return mUid;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getZOrder() {
        return mZOrder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TranscodingUser").append("{");
        sb.append("mUid=").append(mUid).append(",");
        sb.append("mX=").append(mX).append(",");
        sb.append("mY=").append(mY).append(",");
        sb.append("mWidth=").append(mWidth).append(",");
        sb.append("mHeight=").append(mHeight).append(",");
        sb.append("mZOrder=").append(mZOrder).append(",");
        sb.append("mAlpha=").append(mAlpha).append(",");
        sb.append("mAudioChannel=").append(mAudioChannel);
        sb.append("}");
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is uid, x, y, width, height, zOrder, alpha, audioChannel. Swapping two int fields
     * would still parse but would silently exchange their values, so keep this method and the
     * Parcel constructor aligned.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mUid);
        dest.writeInt(mX);
        dest.writeInt(mY);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mZOrder);
        dest.writeFloat(mAlpha);
        dest.writeInt(mAudioChannel);
    }

    public static final Creator<TranscodingUser> CREATOR = new Creator<TranscodingUser>() {
        public TranscodingUser createFromParcel(Parcel source) {
            return new TranscodingUser(source);
        }

        public TranscodingUser[] newArray(int size) {
            return new TranscodingUser[size];
        }
    };

    public TranscodingUser(Parcel in) {
        mUid = in.readLong();
        mX = in.readInt();
        mY = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mZOrder = in.readInt();
        // The float read sits between the zOrder and audioChannel ints, mirroring writeFloat in
        // writeToParcel.
        mAlpha = in.readFloat();
        mAudioChannel = in.readInt();
    }
}
