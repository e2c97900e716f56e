/*
 * Extends CSProKnowledge with a resource id, type, name and path id, and sorts by resource type.
 * writeToParcel writes the parent's three fields first, then its own four. The Parcel constructor
 * reads them back in that same order through super(in), so both sides must change together.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProResource extends CSProKnowledge implements Comparable<CSProResource> {
    public static final int RESOURCE_TYPE_VIDEO = 1;       //视频资源
    public static final int RESOURCE_TYPE_MATERIAL = 2;    //资料资源
    public static final int RESOURCE_TYPE_PAPER_OR_HOMEWORK = 3;    //试卷、作业
    public static final int RESOURCE_TYPE_WEIKE = 4; //微课
    public static final int RESOURCE_TYPE_ASSIST_MATERIAL = 5;    //辅导资料
    public static final int RESOURCE_TYPE_REVIEW_QUESTION=6;//复习题
    public static final int RESOURCE_TYPE_CHAPTER_REVIEW=7;//章节复习
    public static final int  RESOURCE_LIVE=8;

    private int resourceId; //资源id
    /**
     * Nothing restricts this to the RESOURCE_* values, and it is the only field compareTo looks
     * at.
     */
    private int resourceType; //资源类型，见RESOURCE_*常量
    private String resourceName; //资源名字
    private long pathId;

    public CSProResource() {
    }

    public long getPathId() {
        return pathId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Orders only by resourceType: equal types give 0, and a null argument gives 1.
     */
    @Override
    public int compareTo(CSProResource dpResource) {
        // Integer.compare avoids the overflow that subtracting could give; resourceType 1 against
        // 3 yields a negative value, so a video sorts before a paper. Two resources of one type
        // but different ids still compare as 0, so a TreeSet would keep only one of them.
        return dpResource != null ? Integer.compare(resourceType, dpResource.resourceType) : 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first to match super(in) in the Parcel constructor below.
        super.writeToParcel(dest, flags);
        dest.writeInt(resourceId);
        dest.writeInt(resourceType);
        dest.writeString(resourceName);
        dest.writeLong(pathId);
    }

    protected CSProResource(Parcel in) {
        super(in);
        resourceId = in.readInt();
        resourceType = in.readInt();
        resourceName = in.readString();
        pathId = in.readLong();
    }

    /**
     * Builds a CSProResource through the Parcel constructor, so both the parent's three fields and
     * this class's four are restored.
     */
    public static final Creator<CSProResource> CREATOR = new Creator<CSProResource>() {
        @Override
        public CSProResource createFromParcel(Parcel in) {
            return new CSProResource(in);
        }

        @Override
        public CSProResource[] newArray(int size) {
            return new CSProResource[size];
        }
    };

}
