/*
 * Models a question with its media attachments and its sub-questions (Topic), each Topic holding
 * its answer choices (Option), and lets the whole tree cross Android parcels. A Question writes
 * its own fields and then its Topic list through Topic.CREATOR, and each Topic writes its Option
 * list, so parcelling one Question carries every Topic and Option beneath it. In all three classes
 * the Parcel constructor must read fields in exactly the order writeToParcel writes them, and the
 * ContentProxy fields that are carried travel as Serializable. compareTo orders questions by type
 * code alone.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 1 单项选择题(single_choice)
 * 2 多项选择题(multi_choice)
 * 3 不定项选择题 (indefinite_term_choice)
 * 4 判断题 (judging)
 * 5 填空题 (completion)
 * 6 简答题 (short_answer)
 * 7 案例题 (case)
 * <p/>
 * Question
 */

public class Question implements Parcelable, Comparable<Question> {

    public String title;// 标题
    public int qtype; // 题型

    public String category_id; // 分类
    public int qlevel; // 难度
    public int is_multi; // 是否多图
    public String pic; // 图片
    public String mp3;
    public String video;
    public String file;
    public String content;

    public List<RichText> pics;
    public List<RichText> mp3s;
    public List<RichText> videos;
    public List<RichText> files;

    public long id;

    /**
     * Starts as an empty list so it can be iterated without a null check until something replaces
     * it.
     */
    public List<Topic> topic_list = new ArrayList<>(0); // 小题

    @Expose(serialize = false, deserialize = false) //不加入序列化和反序列化
    public ContentProxy contentProxy;

    public Question() {
    }

    @Override
    public int compareTo(Question another) {
        // Ascending by qtype: a question of type 0 sorts before one of type 3, and equal types
        // compare as 0, so a stable sort such as Collections.sort keeps their original order.
        return this.qtype - another.qtype;
    }

    /**
     * 小题
     */
    public static class Topic implements Parcelable {
        public long q_id; // 试题id
        public int qtype; // 题型
        public String content; // 内容
        @Expose(serialize = false, deserialize = false) //不加入序列化和反序列化
        public ContentProxy contentProxy;
        public String answer_option; // 答案选项
        public String analysis_text;// 解析
        @Expose(serialize = false, deserialize = false) //不加入序列化和反序列化
        public ContentProxy answerProxy;
        public String analysis_text1;// AIDS解析
        public String analysis_text2;// 官方解析
        @Expose(serialize = false, deserialize = false) //不加入序列化和反序列化
        public ContentProxy analysisTextProxy;
        public long id;
        /**
         * Private, so other classes change it only through setManualScore; it is also written to
         * the parcel, so a Topic passed between screens keeps it.
         */
        private float manualScore; //手动设置的总的分数
        private boolean isShowAnswer;//是否需要显示答案

        //选项
        public List<Option> option_list = new ArrayList<>(0); // 选项列表

        public Topic() {

        }

        public float getManualScore() {
            return manualScore;
        }

        public void setManualScore(float manualScore) {
            this.manualScore = manualScore;
        }

        public boolean isShowAnswer() {
            return isShowAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            isShowAnswer = showAnswer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is q_id, qtype, content, contentProxy, answer_option, analysis_text,
            // option_list, id, analysis_text1, analysis_text2, manualScore, isShowAnswer, and
            // Topic(Parcel) must follow it step for step. answerProxy and analysisTextProxy are
            // not written, so they are null after a round trip.
            dest.writeLong(this.q_id);
            dest.writeInt(this.qtype);
            dest.writeString(this.content);
            dest.writeSerializable(this.contentProxy);
            dest.writeString(this.answer_option);
            dest.writeString(this.analysis_text);
            dest.writeList(this.option_list);
            dest.writeLong(this.id);
            dest.writeString(this.analysis_text1);
            dest.writeString(this.analysis_text2);
            dest.writeFloat(this.manualScore);
            // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.isShowAnswer ? (byte) 1 : (byte) 0);
        }

        protected Topic(Parcel in) {
            this.q_id = in.readLong();
            this.qtype = in.readInt();
            this.content = in.readString();
            this.contentProxy = (ContentProxy) in.readSerializable();
            this.answer_option = in.readString();
            this.analysis_text = in.readString();
            // A new list is made first because readList fills an existing list instead of
            // returning one; the Option class loader lets it rebuild Option objects.
            this.option_list = new ArrayList<>();
            in.readList(this.option_list, Option.class.getClassLoader());
            this.id = in.readLong();
            this.analysis_text1 = in.readString();
            this.analysis_text2 = in.readString();
            this.manualScore = in.readFloat();
            this.isShowAnswer = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
            @Override
            public Topic createFromParcel(Parcel source) {
                return new Topic(source);
            }

            @Override
            public Topic[] newArray(int size) {
                return new Topic[size];
            }
        };
    }

    /*
     * 选项
     */
    public static class Option implements Parcelable {
        public long t_id; // Topic ID
        public String seq; // 编号
        public String content; // 内容
        public ContentProxy contentProxy;
        public long id;

        public Option() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as t_id, seq, content, contentProxy, id; Option(Parcel) reads the same
            // sequence.
            dest.writeLong(this.t_id);
            dest.writeString(this.seq);
            dest.writeString(this.content);
            dest.writeSerializable(this.contentProxy);
            dest.writeLong(this.id);
        }

        protected Option(Parcel in) {
            this.t_id = in.readLong();
            this.seq = in.readString();
            this.content = in.readString();
            this.contentProxy = (ContentProxy) in.readSerializable();
            this.id = in.readLong();
        }

        public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract with Question(Parcel): scalar and string fields first,
        // then the four RichText lists, then topic_list, id, content and contentProxy; a new field
        // has to be added at the same position on both sides.
        dest.writeString(this.title);
        dest.writeInt(this.qtype);
        dest.writeString(this.category_id);
        dest.writeInt(this.qlevel);
        dest.writeInt(this.is_multi);
        dest.writeString(this.pic);
        dest.writeString(this.mp3);
        dest.writeString(this.video);
        dest.writeString(this.file);
        dest.writeList(this.pics);
        dest.writeList(this.mp3s);
        dest.writeList(this.videos);
        dest.writeList(this.files);
        // writeTypedList pairs with createTypedArrayList(Topic.CREATOR) in the constructor, which
        // rebuilds each Topic through its own Parcel constructor.
        dest.writeTypedList(this.topic_list);
        dest.writeLong(this.id);
        dest.writeString(this.content);
        dest.writeSerializable(this.contentProxy);
    }

    protected Question(Parcel in) {
        this.title = in.readString();
        this.qtype = in.readInt();
        this.category_id = in.readString();
        this.qlevel = in.readInt();
        this.is_multi = in.readInt();
        this.pic = in.readString();
        this.mp3 = in.readString();
        this.video = in.readString();
        this.file = in.readString();
        // Each attachment list is created empty before readList fills it, using the RichText class
        // loader to rebuild the elements.
        this.pics = new ArrayList<>();
        this.mp3s = new ArrayList<>();
        this.videos = new ArrayList<>();
        this.files = new ArrayList<>();
        in.readList(this.pics, RichText.class.getClassLoader());
        in.readList(this.mp3s, RichText.class.getClassLoader());
        in.readList(this.videos, RichText.class.getClassLoader());
        in.readList(this.files, RichText.class.getClassLoader());
        this.topic_list = in.createTypedArrayList(Question.Topic.CREATOR);
        this.id = in.readLong();
        this.content = in.readString();
        this.contentProxy = (ContentProxy) in.readSerializable();
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
