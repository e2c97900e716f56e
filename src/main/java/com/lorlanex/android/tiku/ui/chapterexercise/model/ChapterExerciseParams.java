/*
 * Parcelable bundle of settings for a chapter exercise: course, chapter, paper and exercise ids,
 * chapter name, title, start time, duration, mode, remark and question count. Callers fill it
 * through setters. writeToParcel flattens every field into a Parcel, and the Parcel constructor
 * rebuilds it in the same order. The platform reaches that constructor through CREATOR when it
 * unpacks the object on the receiving side.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterExerciseParams implements Parcelable {
    private long courseId;
    private long chapterId;
    private long paperId;
    private String chapterName;
    private long startTime;
    private int mode;
    private long exerciseId;
    private String title;
    private long duration;
    private String remark;
    private int questionCount;

    /**
     * Leaves every id, time, mode and count at 0 and every string null until the matching setter
     * runs.
     */
    public ChapterExerciseParams() {
    }

    public long getCourseId() {
        return courseId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getMode() {
        return mode;
    }

    public long getDuration() {
        return duration;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so this write order must match the read order in
        // the Parcel constructor exactly. Swapping, say, startTime and mode here but not there
        // would misread every later field.
        dest.writeLong(this.courseId);
        dest.writeLong(this.chapterId);
        dest.writeLong(this.paperId);
        dest.writeString(this.chapterName);
        dest.writeLong(this.startTime);
        dest.writeInt(this.mode);
        dest.writeLong(this.exerciseId);
        dest.writeString(this.title);
        dest.writeLong(this.duration);
        dest.writeString(this.remark);
        dest.writeInt(this.questionCount);
    }

    /**
     * Reads back in writeToParcel's order. chapterName, title and remark come back null if they
     * were null when written, since writeString accepts null.
     */
    protected ChapterExerciseParams(Parcel in) {
        this.courseId = in.readLong();
        this.chapterId = in.readLong();
        this.paperId = in.readLong();
        this.chapterName = in.readString();
        this.startTime = in.readLong();
        this.mode = in.readInt();
        this.exerciseId = in.readLong();
        this.title = in.readString();
        this.duration = in.readLong();
        this.remark = in.readString();
        this.questionCount = in.readInt();
    }

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild instances; newArray
     * supplies typed arrays of this class.
     */
    public static final Creator<ChapterExerciseParams> CREATOR = new Creator<ChapterExerciseParams>() {
        @Override
        public ChapterExerciseParams createFromParcel(Parcel source) {
            return new ChapterExerciseParams(source);
        }

        @Override
        public ChapterExerciseParams[] newArray(int size) {
            return new ChapterExerciseParams[size];
        }
    };

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
