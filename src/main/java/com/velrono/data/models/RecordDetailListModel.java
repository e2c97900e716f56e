/*
 * Parcelable list of record detail beans tagged with an int listType that labels the model kind.
 * writeToParcel writes listType and then the records, and the Parcel constructor reads them in the
 * same order, so both must change together. CourseRecordDetailBean implements Serializable but not
 * Parcelable, so writeList stores each record through Java serialization.
 */
package com.velrono.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailListModel implements Parcelable {

    private int listType;    // 并不是课节类型，而是该Model类型
    private List<CourseRecordDetailBean> records;

    /**
     * Android uses this static CREATOR field to rebuild instances from a parcel; it passes the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<RecordDetailListModel> CREATOR = new Parcelable.Creator<RecordDetailListModel>() {
        @Override
        public RecordDetailListModel createFromParcel(Parcel in) {
            return new RecordDetailListModel(in);
        }

        @Override
        public RecordDetailListModel[] newArray(int size) {
            return new RecordDetailListModel[size];
        }
    };

    public RecordDetailListModel() {
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.listType);
        dest.writeList(this.records);
    }

    /**
     * The lessonType argument is stored as listType, the model-kind tag, not as a lesson type.
     */
    public RecordDetailListModel(int lessonType, List<CourseRecordDetailBean> records) {
        this.listType = lessonType;
        this.records = records;
    }

    public List<CourseRecordDetailBean> getRecords() {
        return records;
    }

    public void setRecords(List<CourseRecordDetailBean> records) {
        this.records = records;
    }

    /**
     * The records are read into a new ArrayList, so the rebuilt model never shares the writer's
     * list. The bean's class loader is passed to resolve the element type.
     */
    protected RecordDetailListModel(Parcel in) {
        this.listType = in.readInt();
        this.records = new ArrayList<CourseRecordDetailBean>();
        in.readList(this.records, CourseRecordDetailBean.class.getClassLoader());
    }
}
