/*
 * Carries a course schedule between Android components as a Parcelable. Fields are filled through
 * setters and flattened by writeToParcel. CREATOR rebuilds the object through the protected Parcel
 * constructor, which reads the values back in the same sequence. Eleven int and string fields take
 * part in that round trip; stageList is not written, so an instance rebuilt from a Parcel has a
 * null stageList. Unlike the API entities, getAlias returns the stored value with no name
 * fallback.
 */
package com.velrono.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.db.entity.DBCourseScheduleStage;

import java.util.List;

public class IntentCourseSchedule implements Parcelable {

    private String alias;
    private int categoryId;
    private String categoryName;
    private int displayState;
    private int freeStudyFlag;
    private int goodsId;
    private int lastPlayLessonId;
    private String name;
    private int productId;
    private int scheduleId;
    private int sortNum;
    private List<DBCourseScheduleStage> stageList;

    /**
     * Builds an empty instance to be filled with the setters: every int starts at 0 and every
     * reference at null.
     */
    public IntentCourseSchedule() {
    }

    public String getAlias() {
        return alias;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getLastPlayLessonId() {
        return lastPlayLessonId;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public List<DBCourseScheduleStage> getStageList() {
        return stageList;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLastPlayLessonId(int lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStageList(List<DBCourseScheduleStage> stageList) {
        this.stageList = stageList;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the Parcel layout. The Parcel constructor must read back the same
        // types in exactly this order, or every later field is read from the wrong position. A new
        // field has to be added at the same place in both methods.
        dest.writeInt(displayState);
        dest.writeInt(freeStudyFlag);
        dest.writeInt(scheduleId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(sortNum);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(lastPlayLessonId);
        dest.writeInt(productId);
        dest.writeInt(goodsId);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Mirrors writeToParcel step for step and is the constructor CREATOR calls.
     */
    protected IntentCourseSchedule(Parcel in) {
        displayState = in.readInt();
        freeStudyFlag = in.readInt();
        scheduleId = in.readInt();
        name = in.readString();
        alias = in.readString();
        sortNum = in.readInt();
        categoryId = in.readInt();
        categoryName = in.readString();
        lastPlayLessonId = in.readInt();
        productId = in.readInt();
        goodsId = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays. newArray returns an array of the requested size filled with null.
     */
    public static final Creator<IntentCourseSchedule> CREATOR = new Creator<IntentCourseSchedule>() {
        @Override
        public IntentCourseSchedule createFromParcel(Parcel in) {
            return new IntentCourseSchedule(in);
        }

        @Override
        public IntentCourseSchedule[] newArray(int size) {
            return new IntentCourseSchedule[size];
        }
    };
}
