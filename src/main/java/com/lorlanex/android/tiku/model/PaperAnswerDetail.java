/*
 * Holds a user's answer to one paper question together with the answer details beneath it, and
 * passes both between Android components as Parcelables. The outer record writes its scalar
 * fields, then the AnswerDetail list, then id and is_do. Its Parcel constructor reads them back in
 * exactly that order, so the two methods must change together. Each AnswerDetail follows the same
 * write-then-read-in-order rule for its own fields.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaperAnswerDetail implements Parcelable {

    public long uid;//用户id
    public long user_answer_id;//qb_user_answer.id
    public long paper_id;//试卷id
    public long question_id;//试题id
    public float score;//得分
    public int state;
    public long tuid;
    public int is_right;//是否正确
    /**
     * Starts as an empty list rather than null, so code can add details to a new instance at once.
     */
    public ArrayList<AnswerDetail> answer_detail = new ArrayList<>();
    public long id;//主键
    public boolean is_do;//是否做过

    /**
     * Returns a blank instance with zero ids, zero score, false is_do and an empty detail list.
     */
    public static PaperAnswerDetail createFakeInstance() {
        return new PaperAnswerDetail();
    }

    @Override
    public String toString() {
        // Prints only the identifying fields; score, state, flags and the detail list are left
        // out.
        return "PaperAnswerDetail{" +
                "uid=" + uid +
                ", user_answer_id=" + user_answer_id +
                ", paper_id=" + paper_id +
                ", question_id=" + question_id +
                ", id=" + id +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.user_answer_id);
        dest.writeLong(this.paper_id);
        dest.writeLong(this.question_id);
        dest.writeFloat(this.score);
        dest.writeInt(this.state);
        dest.writeLong(this.tuid);
        dest.writeInt(this.is_right);
        // writeList stores each element with its type so readList can rebuild the objects. The
        // list must come after is_right and before id to match the reader.
        dest.writeList(this.answer_detail);
        dest.writeLong(this.id);
        // The boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.is_do ? (byte) 1 : (byte) 0);
    }

    public PaperAnswerDetail() {
    }

    protected PaperAnswerDetail(Parcel in) {
        this.uid = in.readLong();
        this.user_answer_id = in.readLong();
        this.paper_id = in.readLong();
        this.question_id = in.readLong();
        this.score = in.readFloat();
        this.state = in.readInt();
        this.tuid = in.readLong();
        this.is_right = in.readInt();
        // A fresh list is made before readList fills it, replacing the one created by the field
        // initializer.
        this.answer_detail = new ArrayList<AnswerDetail>();
        in.readList(this.answer_detail, HomeworkAnswerDetail.class.getClassLoader());
        this.id = in.readLong();
        this.is_do = in.readByte() != 0;
    }

    public static final Creator<PaperAnswerDetail> CREATOR = new Creator<PaperAnswerDetail>() {
        @Override
        public PaperAnswerDetail createFromParcel(Parcel source) {
            return new PaperAnswerDetail(source);
        }

        @Override
        public PaperAnswerDetail[] newArray(int size) {
            return new PaperAnswerDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class AnswerDetail implements Parcelable {

        public long sum_id;//统计id
        public long uid;//用户id
        public long question_id;//题目id
        public long topic_id;//套题id
        /**
         * Non-null by default, but if a null list is written with writeStringList,
         * createStringArrayList reads it back as null.
         */
        public ArrayList<String> answer = new ArrayList<>();//答案列表
        public String answer_str;//"答案"
        public String pic;//"图片"
        public String mp3;//"语音"
        public String file;//"附件"
        public int is_right;//"是否正确"
        public float score;//"得分"
        public long tuid;//"老师批改的id"
        public long id;//主键
        public boolean is_new_record;//"是否新上传的数据 参数用"

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.sum_id);
            dest.writeLong(this.uid);
            dest.writeLong(this.question_id);
            dest.writeLong(this.topic_id);
            // writeStringList stores a length followed by each string, matching
            // createStringArrayList in the reader.
            dest.writeStringList(this.answer);
            dest.writeString(this.answer_str);
            dest.writeString(this.pic);
            dest.writeString(this.mp3);
            dest.writeString(this.file);
            dest.writeInt(this.is_right);
            dest.writeFloat(this.score);
            dest.writeLong(this.tuid);
            dest.writeLong(this.id);
            dest.writeByte(this.is_new_record ? (byte) 1 : (byte) 0);
        }

        public AnswerDetail() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them. Adding a field means inserting
         * it at the same position in both methods.
         */
        protected AnswerDetail(Parcel in) {
            this.sum_id = in.readLong();
            this.uid = in.readLong();
            this.question_id = in.readLong();
            this.topic_id = in.readLong();
            this.answer = in.createStringArrayList();
            this.answer_str = in.readString();
            this.pic = in.readString();
            this.mp3 = in.readString();
            this.file = in.readString();
            this.is_right = in.readInt();
            this.score = in.readFloat();
            this.tuid = in.readLong();
            this.id = in.readLong();
            this.is_new_record = in.readByte() != 0;
        }

        public static final Parcelable.Creator<AnswerDetail> CREATOR = new Parcelable.Creator<AnswerDetail>() {
            @Override
            public AnswerDetail createFromParcel(Parcel source) {
                return new AnswerDetail(source);
            }

            @Override
            public AnswerDetail[] newArray(int size) {
                return new AnswerDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
