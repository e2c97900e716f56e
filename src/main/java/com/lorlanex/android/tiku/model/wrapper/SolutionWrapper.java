/*
 * Carries the data for showing one question's solution between components as a Parcelable. This
 * covers the title, content and its proxy, the type and position out of total, the media lists and
 * topics, the graded TopicAnswers and statistics, and the inherited knowledge fields.
 * writeToParcel and the Parcel constructor must keep the same field order. showSolution is not
 * written, so a rebuilt copy has it false.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.RichText;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SolutionWrapper extends BaseWrapper implements Parcelable {

    public ContentProxy mContentProxy;

    public String title;
    public String content;
    public int qtype;
    public int index;
    public int total;
    public long qId;
    public int is_multi;
    public List<RichText> pic;
    public List<RichText> mp3;
    public List<RichText> video;
    public List<RichText> file;

    public HashMap<Long, TopicAnswer> topicAnswers;
    public HashMap<Long, UserQuestionAnswerStatistics> statistics;
    /**
     * Written as a typed list, so restoring it uses Question.Topic.CREATOR rather than a class
     * loader.
     */
    public List<Question.Topic> topics;
    public boolean showSolution;


    public SolutionWrapper() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.qId);
        dest.writeString(this.title);
        dest.writeInt(this.qtype);
        dest.writeString(this.content);
        dest.writeSerializable(this.mContentProxy);
        dest.writeInt(this.is_multi);
        dest.writeInt(this.index);
        dest.writeInt(this.total);
        dest.writeList(this.pic);
        dest.writeList(this.mp3);
        dest.writeList(this.video);
        dest.writeList(this.file);
        dest.writeTypedList(this.topics);
        dest.writeMap(this.topicAnswers);
        dest.writeMap(this.statistics);
        dest.writeList(this.knowledges);
        dest.writeSerializable(this.knowledgesProxy);
    }

    protected SolutionWrapper(Parcel in) {
        this.qId = in.readLong();
        this.title = in.readString();
        this.qtype = in.readInt();
        this.content = in.readString();
        // Both proxies go through writeSerializable, so the objects stored in them must be
        // Serializable.
        this.mContentProxy = (ContentProxy) in.readSerializable();
        this.is_multi = in.readInt();
        this.index = in.readInt();
        this.total = in.readInt();
        // Each media list is created before readList, which fills an existing list rather than
        // returning one.
        this.pic = new ArrayList<>();
        this.mp3 = new ArrayList<>();
        this.video = new ArrayList<>();
        this.file = new ArrayList<>();
        in.readList(this.pic, RichText.class.getClassLoader());
        in.readList(this.mp3, RichText.class.getClassLoader());
        in.readList(this.video, RichText.class.getClassLoader());
        in.readList(this.file, RichText.class.getClassLoader());
        this.topics = in.createTypedArrayList(Question.Topic.CREATOR);
        this.topicAnswers = new HashMap<>();
        this.statistics = new HashMap<>();
        // Map entries are loaded with this class's class loader, which must be able to load
        // TopicAnswer and UserQuestionAnswerStatistics.
        in.readMap(this.topicAnswers, SolutionWrapper.class.getClassLoader());
        in.readMap(this.statistics, SolutionWrapper.class.getClassLoader());

        this.knowledges = new ArrayList<KnowledgePoint>();
        in.readList(this.knowledges, KnowledgePoint.class.getClassLoader());
        this.knowledgesProxy = (KnowledgesProxy) in.readSerializable();

    }

    public static final Parcelable.Creator<SolutionWrapper> CREATOR = new Parcelable.Creator<SolutionWrapper>() {
        @Override
        public SolutionWrapper createFromParcel(Parcel source) {
            return new SolutionWrapper(source);
        }

        @Override
        public SolutionWrapper[] newArray(int size) {
            return new SolutionWrapper[size];
        }
    };
}
