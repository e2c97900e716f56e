/*
 * Holds one paragraph entry of a resource, including content, start and end points and a studied
 * flag, and carries it across Android Parcels. The only constructor is protected and takes a
 * Parcel, so in this class instances come from CREATOR and setters then change fields in place.
 * The Parcel constructor and writeToParcel must keep the same ten-field order, and a field added
 * to one must go in at the same spot in the other.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProParagraphInfo implements Parcelable {
    private int id;
    private String name;
    private long answerId;
    private String content;
    private int contentType;
    /**
     * startPoint and endPoint are plain ints; nothing checks that startPoint is not greater than
     * endPoint.
     */
    private int startPoint;
    private int endPoint;
    private boolean hasStudyed;
    private long resourceId;
    private int rule;

    protected CSProParagraphInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        answerId = in.readLong();
        content = in.readString();
        contentType = in.readInt();
        startPoint = in.readInt();
        endPoint = in.readInt();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        hasStudyed = in.readByte() != 0;
        resourceId = in.readLong();
        rule = in.readInt();
    }

    public static final Creator<CSProParagraphInfo> CREATOR = new Creator<CSProParagraphInfo>() {
        @Override
        public CSProParagraphInfo createFromParcel(Parcel in) {
            return new CSProParagraphInfo(in);
        }

        @Override
        public CSProParagraphInfo[] newArray(int size) {
            return new CSProParagraphInfo[size];
        }
    };

    public long getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getRule() {
        return rule;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public boolean isHasStudyed() {
        return hasStudyed;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setHasStudyed(boolean hasStudyed) {
        this.hasStudyed = hasStudyed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(answerId);
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeInt(startPoint);
        dest.writeInt(endPoint);
        // Must stay paired with readByte in the Parcel constructor; writing a wider type here
        // would shift every later field, so resourceId and rule would be read from the wrong
        // bytes.
        dest.writeByte((byte) (hasStudyed ? 1 : 0));
        dest.writeLong(resourceId);
        dest.writeInt(rule);
    }
}
