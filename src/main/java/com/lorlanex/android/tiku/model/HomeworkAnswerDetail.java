/*
 * Holds one question's answer record in a homework attempt, with a list of per-item AnswerDetail
 * entries, and carries both across Android Parcels. Each class writes its fields in writeToParcel
 * and reads them back in the same order in its Parcel constructor, so those two methods must be
 * changed together. CREATOR is what Parcel uses to rebuild instances.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeworkAnswerDetail implements Parcelable {

    public long uid;
    public long user_homework_id;
    public long question_id;
    public float score;
    public int state;
    public List<AnswerDetail> answer_detail = new ArrayList<>();
    public int is_right;

    public int qType;



    public static class AnswerDetail implements Parcelable {

        public long uid;
        public long question_id;
        public long topic_id;
        public List<String> answer = new ArrayList<>();//选择题作答：选中选项
        public String answer_str;//填空题答案/主观题图片地址
        public int is_right;//是否正确答案 <br>0：错误; 1：正确
        public float score;//小题的得分
        public long user_homework_id;

        public boolean is_new_record;

        public AnswerDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeLong(this.question_id);
            dest.writeLong(this.topic_id);
            dest.writeStringList(this.answer);
            dest.writeString(this.answer_str);
            dest.writeInt(this.is_right);
            dest.writeFloat(this.score);
            dest.writeLong(this.user_homework_id);
            // The flag is written as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.is_new_record ? (byte) 1 : (byte) 0);
        }

        protected AnswerDetail(Parcel in) {
            this.uid = in.readLong();
            this.question_id = in.readLong();
            this.topic_id = in.readLong();
            // createStringArrayList returns null when a null list was written, so answer can be
            // null after unparceling even though the field starts as an empty list.
            this.answer = in.createStringArrayList();
            this.answer_str = in.readString();
            this.is_right = in.readInt();
            this.score = in.readFloat();
            this.user_homework_id = in.readLong();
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
    }

    /**
     * Returns true at the first non-empty answer string in any item. A null answer_detail, null or
     * empty answer lists, or lists holding only null or empty strings give false, and answer_str
     * is not examined.
     */
    private boolean isHomeworkQuestionAnswered(){
        boolean result = false;
        if(answer_detail!=null){
            for(HomeworkAnswerDetail.AnswerDetail q: answer_detail){
                if(q.answer!=null && q.answer.size()!=0){
                    for(String answer: q.answer){
                        if(!TextUtils.isEmpty(answer)){
                            return true;
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * Returns the same fixed label for every instance; qType is not read.
     */
    public String getQuestionTypeString(){
        return "单选题";
    }
    public HomeworkAnswerDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.user_homework_id);
        dest.writeLong(this.question_id);
        dest.writeFloat(this.score);
        dest.writeInt(this.state);
        dest.writeInt(this.is_right);
        // writeList stores each AnswerDetail as a Parcelable value, and the reading side supplies
        // AnswerDetail's class loader so those values can be recreated. qType is not written, so
        // an unparceled copy has qType 0.
        dest.writeList(this.answer_detail);
    }

    protected HomeworkAnswerDetail(Parcel in) {
        this.uid = in.readLong();
        this.user_homework_id = in.readLong();
        this.question_id = in.readLong();
        this.score = in.readFloat();
        this.state = in.readInt();

        this.is_right = in.readInt();


        // readList adds into the list it is given rather than returning one, so answer_detail must
        // be a non-null list before the call.
        this.answer_detail = new ArrayList<>();
        in.readList(this.answer_detail, AnswerDetail.class.getClassLoader());

    }

    public static final Parcelable.Creator<HomeworkAnswerDetail> CREATOR = new Parcelable.Creator<HomeworkAnswerDetail>() {
        @Override
        public HomeworkAnswerDetail createFromParcel(Parcel source) {
            return new HomeworkAnswerDetail(source);
        }

        @Override
        public HomeworkAnswerDetail[] newArray(int size) {
            return new HomeworkAnswerDetail[size];
        }
    };
}
