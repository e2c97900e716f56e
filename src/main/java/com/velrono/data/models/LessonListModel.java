/*
 * Parcelable list of stored lessons tagged with an int listType that labels the model kind.
 * writeToParcel writes listType and then the list, and the Parcel constructor reads them back in
 * that same order, so the two must change together. Each DBLesson must be a value that
 * Parcel.writeList can write.
 */
package com.velrono.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.db.entity.DBLesson;

import java.util.ArrayList;
import java.util.List;

public class LessonListModel implements Parcelable {

    private int listType;    // 并不是课节类型，而是该Model类型
    private List<DBLesson> lessons;

    /**
     * Android uses this static CREATOR field to rebuild instances from a parcel; it passes the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<LessonListModel> CREATOR = new Parcelable.Creator<LessonListModel>() {
        @Override
        public LessonListModel createFromParcel(Parcel in) {
            return new LessonListModel(in);
        }

        @Override
        public LessonListModel[] newArray(int size) {
            return new LessonListModel[size];
        }
    };

    public LessonListModel() {
    }

    public List<DBLesson> getLessons() {
        return lessons;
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
        dest.writeList(this.lessons);
    }

    public LessonListModel(int lessonType, List<DBLesson> lessons) {
        this.listType = lessonType;
        this.lessons = lessons;
    }

    public void setLessons(List<DBLesson> lessons) {
        this.lessons = lessons;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * The lessons are read into a new ArrayList, so the rebuilt model never shares the writer's
     * list instance. DBLesson's class loader is passed so its element type can be resolved.
     */
    protected LessonListModel(Parcel in) {
        this.listType = in.readInt();
        this.lessons = new ArrayList<DBLesson>();
        in.readList(this.lessons, DBLesson.class.getClassLoader());
    }
}
