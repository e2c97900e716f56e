/*
 * Holds one wrong-answer record from the server and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order, id first and isNewRecord last as a byte. That order differs from the field declarations,
 * so any new field has to go into both methods at the same position. CREATOR rebuilds records
 * through that constructor.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 错题集实体类
 */
@SuppressWarnings("unused")
public class HomeworkError implements Parcelable {
    public long uid;      //用户id
    @SerializedName("question_id")
    public long questionId;   //题组id
    @SerializedName("paragraph_id")
    public long paragraphId;  //课程目录id 0时为自由组卷
    @SerializedName("lesson_id")
    public long lessonId;       //课程id 0时为自由组卷
    @SerializedName("topic_id")
    public long topicId;      //题目id
    @SerializedName("last_error_time")
    public long lastErrorTime;          //错误作答时间,latest_write_time时间戳
    @SerializedName("last_error_answer")
    public String lastErrorAnswer;     //上次错误作答
    @SerializedName("del_flag")
    public String delFlag;         //标记为已消灭错题集   参考值 Y
    public long id;     //错题实体id
    @SerializedName("is_new_record")
    public boolean isNewRecord;      //是否未正式保存的错题数据【错误数据】

    public HomeworkError() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.uid);
        dest.writeLong(this.paragraphId);
        dest.writeLong(this.lessonId);
        dest.writeLong(this.questionId);
        dest.writeLong(this.topicId);
        dest.writeLong(this.lastErrorTime);
        dest.writeString(this.lastErrorAnswer);
        dest.writeString(this.delFlag);
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isNewRecord ? 1 : 0));
    }

    /**
     * Reads in exactly the writeToParcel order. Because id, uid and the other ids are all longs,
     * swapping two reads would not fail but would quietly put, say, uid into id.
     */
    protected HomeworkError(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readLong();
        this.paragraphId = in.readLong();
        this.lessonId = in.readLong();
        this.questionId = in.readLong();
        this.topicId = in.readLong();
        this.lastErrorTime = in.readLong();
        this.lastErrorAnswer = in.readString();
        this.delFlag = in.readString();
        this.isNewRecord = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeworkError> CREATOR = new Parcelable.Creator<HomeworkError>() {
        @Override
        public HomeworkError createFromParcel(Parcel source) {
            return new HomeworkError(source);
        }

        @Override
        public HomeworkError[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new HomeworkError[size];
        }
    };
}
