/*
 * Holds feedback returned for a tutor: a total and a list of feedback details. The list is
 * Serializable as a whole. Each detail is also Parcelable, written and read field by field in one
 * fixed order through CREATOR.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Tutor向服务端查询学生反馈以后返回的bean
 */
public class TutorStudentFeedback implements Serializable {

    public int total;

    @SerializedName("tutor_student_feedbacks")
    public List<FeedbackDetail> mFeedbackDetails;

    public static class FeedbackDetail implements Parcelable, Serializable {
        public long uid;
        public String remark;
        @SerializedName("create_date")
        public long createDate;
        @SerializedName("update_date")
        public long updateDate;
        @SerializedName("feedback_date")
        public long feedbackDate;
        /**
         * Gson builds details through the no-argument constructor, so this stays true unless the
         * response supplies it. Parceling keeps its current value.
         */
        public boolean isNew = true;//是否显示NEW标签

        public FeedbackDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeString(this.remark);
            dest.writeLong(this.createDate);
            dest.writeLong(this.updateDate);
            dest.writeLong(this.feedbackDate);
            // Stored as one byte, 1 or 0. The constructor reads any nonzero byte as true.
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the exact order writeToParcel writes. Adding a field means adding it at the
         * same spot in both.
         */
        protected FeedbackDetail(Parcel in) {
            this.uid = in.readLong();
            this.remark = in.readString();
            this.createDate = in.readLong();
            this.updateDate = in.readLong();
            this.feedbackDate = in.readLong();
            this.isNew = in.readByte() != 0;
        }

        public static final Creator<FeedbackDetail> CREATOR = new Creator<FeedbackDetail>() {
            @Override
            public FeedbackDetail createFromParcel(Parcel source) {
                return new FeedbackDetail(source);
            }

            @Override
            public FeedbackDetail[] newArray(int size) {
                return new FeedbackDetail[size];
            }
        };
    }
}
