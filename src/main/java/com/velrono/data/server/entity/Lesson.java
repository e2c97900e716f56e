package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.util.List;

/**
 * 课程实体类
 */

public class Lesson extends BaseEntity implements Parcelable {

    public static final int DOWNLOAD_STATE_IDLE = 0;//空闲
    public static final int DOWNLOAD_STATE_STARTED = 1;//已开始
    public static final int DOWNLOAD_STATE_SUCCESS = 5;//已成功
    public static final int IS_ADDED_TO_DOWNLOAD_FALSE = 0;//未加入缓存
    public static final int IS_ADDED_TO_DOWNLOAD_TRUE = 1;//已加入缓存
    public long publish_date;
    public int lesson_id;
    public String title;
    public int duration;
    public String url;
    public String download_url;
    public int status;          //课程状态类型(1 空闲 2 直播 3 回看)
    /**
     * The DOWNLOAD_STATE_* constants above (0, 1, 5) do not line up with this list (0, 1, 2, 3,
     * 6); check which scheme a caller uses before comparing.
     */
    public int state;           //课程下载状态(0 未开始下载 1 开始下载 2 取消下载 3 暂停下载 6 下载完成)
    public int isAddedToDownload;   // 是否已经加入缓存
    public String draft;
    public List<Long> questionIds;      //关联题目
    public int order;//排序码
    public boolean select;


    /**
     * 判断课程是否有关联的作业
     */
    public boolean hasHomework() {
        // False when questionIds is null or empty.
        return questionIds != null && questionIds.size() > 0;
    }

    @Override
    public String toString() {
        return "lessionId : " + lesson_id + " / title : " + title + " /  url : " + url + " /  download_url :" + download_url + "\n" + draft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so nothing in this class provides the parcel layout that createFromParcel
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<Lesson> CREATOR = new ClassLoaderCreator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source, ClassLoader loader) {
            // A ClassLoaderCreator is called through this overload when a class loader is
            // supplied, and this reads the lesson the same way as the overload without one.
            return createFromParcel(source);
        }

        @Override
        public Lesson createFromParcel(Parcel source) {
            // The fields are read into this object, and the method returns this object.
            Lesson lesson = new Lesson();

            lesson.lesson_id = source.readInt();
            lesson.title = source.readString();
            lesson.duration = source.readInt();
            lesson.url = source.readString();
            lesson.download_url = source.readString();
            lesson.draft = source.readString();

            return lesson;
        }

        @Override
        public Lesson[] newArray(int size) {
            // Returns an array of the size asked for.
            return new Lesson[size];
        }
    };
}
