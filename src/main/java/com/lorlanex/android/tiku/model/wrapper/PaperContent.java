/*
 * Holds a paper as read from JSON and passes it between Android components as a Parcelable. A
 * PaperContent pairs PaperInfo with a nested Question that owns a list of Groups, and each Group
 * owns per-question QuestionAndTopicScore entries. Each class writes its fields to a Parcel in one
 * order, and its Parcel constructor reads them back in that order. Question also parses the
 * topicScore JSON of its groups' entries into a cached map from topic id to manual score, which
 * getManualScore reads.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.PaperInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷内容
 * */
public class PaperContent implements Parcelable {

    /**
     * Gson writes the key paper_info and accepts either paper_info or paperInfo when reading.
     */
    @SerializedName(value = "paper_info", alternate = "paperInfo")
    public PaperInfo paper_info;

    /**
     * Despite its name this is one nested Question object, which holds the group list.
     */
    @SerializedName(value = "question_list", alternate = "questionList")
    public Question question_list;

    public PaperContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these two values in this same order.
        dest.writeParcelable(this.paper_info, flags);
        dest.writeParcelable(this.question_list, flags);
    }

    protected PaperContent(Parcel in) {
        this.paper_info = in.readParcelable(PaperInfo.class.getClassLoader());
        this.question_list = in.readParcelable(Question.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaperContent> CREATOR = new Parcelable.Creator<PaperContent>() {
        @Override
        public PaperContent createFromParcel(Parcel source) {
            return new PaperContent(source);
        }

        @Override
        public PaperContent[] newArray(int size) {
            return new PaperContent[size];
        }
    };

    /**
     * Paper body as a list of groups. This is a different class from
     * com.lorlanex.android.tiku.model.Question.
     */
    public static class Question implements Parcelable {

        public long id;
        @SerializedName(value = "group_list",alternate = "groupList")
        public List<Group> group_list = new ArrayList<>();

        /**
         * Built on the first call of getShortAnswerTopicScoreMap and kept afterwards, so later
         * changes to group_list are not reflected. It is not written to a Parcel, so an
         * unparcelled copy rebuilds it from its groups.
         */
        private HashMap<Long, Float> shortAnswerTopicScoreMap;

        /**
         * Walks each group's direct QuestionAndTopicScore entries and parses every non-empty
         * topicScore as a JSON object from topic id to score, merging the results into one map;
         * nested topicList entries are not read. For example {"11":2.5,"12":3} adds 11 to 2.5 and
         * 12 to 3, and a later entry with key 11 overwrites that score. Text that fails to parse
         * is logged and skipped, and the map keeps what earlier entries added.
         */
        public HashMap<Long, Float> getShortAnswerTopicScoreMap() {
            if (null == shortAnswerTopicScoreMap) {
                shortAnswerTopicScoreMap = new HashMap<>();
                Gson gson = new Gson();
                Type type = new TypeToken<Map<Long, Float>>() {
                }.getType();

                if (group_list != null) {
                    for (Group group : group_list) {
                        List<QuestionAndTopicScore> groupQuestionAndTopicScoreList = group.getQuestionAndTopicScoreList();
                        if (groupQuestionAndTopicScoreList != null && groupQuestionAndTopicScoreList.size() > 0) {
                            for (QuestionAndTopicScore questionAndTopicScore : groupQuestionAndTopicScoreList) {
                                String topicScore = questionAndTopicScore.getTopicScore();
                                if (!TextUtils.isEmpty(topicScore)) {
                                    try {
                                        Map<Long, Float> map = gson.fromJson(topicScore, type);
                                        shortAnswerTopicScoreMap.putAll(map);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return shortAnswerTopicScoreMap;
        }

        /**
         * 获取<topic_id, manualScore>映射，若没有则为0
         */
        public float getManualScore(long topicId) {
            // Looks up the cached score for the topic, returning 0 when the topic is absent or
            // maps to null; with {11 to 2.5}, topic 11 gives 2.5 and topic 99 gives 0.
            HashMap<Long, Float> map = getShortAnswerTopicScoreMap();
            if (map == null) return 0f;
            float score = 0f;
            // The null check avoids unboxing a null Float into the float result.
            if (map.containsKey(topicId) && map.get(topicId) != null) {
                score = map.get(topicId);
            }
            return score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The group list goes first and id second, and the Parcel constructor reads them in
            // that order.
            dest.writeList(this.group_list);
            dest.writeLong(this.id);
        }

        public Question() {
        }

        protected Question(Parcel in) {
            this.group_list = new ArrayList<Group>();
            // readList fills the new list, loading Group elements with this class's loader.
            in.readList(this.group_list, Question.class.getClassLoader());
            this.id = in.readLong();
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

    public static class Group implements Parcelable {

        public long id;
        @SerializedName(value = "group_name",alternate = "groupName")
        public String group_name;
        @SerializedName(value = "group_desc",alternate = "groupDesc")
        public String group_desc;
        public int seq;
        @SerializedName(value = "question_total",alternate = "questionTotal")
        public int question_total;
        @SerializedName(value = "question_score",alternate = "questionScore")
        public float question_score;
        /**
         * Starts empty; getQuestionIdList fills it from questionList while it is still empty.
         */
        private List<Long> question_id_list = new ArrayList<>();
        /**
         * Per-question entries with scores, used as the source of derived ids and of topic scores.
         */
        private List<QuestionAndTopicScore> questionList;

        /**
         * Returns the stored ids when there are any; otherwise builds them from the ids of
         * questionList, stores them and returns them. For example, an empty id list with entries 5
         * and 8 gives [5, 8]. When there are no entries it returns the field as it stands, which
         * may be empty or null.
         */
        public List<Long> getQuestionIdList() {
            if (question_id_list != null && question_id_list.size() > 0) {
                return question_id_list;
            }
            if (questionList != null) {
                if (questionList != null) {
                    question_id_list = new ArrayList<>();
                    for (QuestionAndTopicScore questionAndTopicScore : questionList) {
                        question_id_list.add(questionAndTopicScore.id);
                    }
                }
            }
            return question_id_list;
        }

        public void setQuestionIdList(List<Long> question_id_list) {
            this.question_id_list = question_id_list;
        }

        public List<QuestionAndTopicScore> getQuestionAndTopicScoreList() {
            return questionList;
        }

        public Group() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor, which reads the same sequence.
            dest.writeString(this.group_name);
            dest.writeString(this.group_desc);
            dest.writeInt(this.seq);
            dest.writeInt(this.question_total);
            dest.writeFloat(this.question_score);
            dest.writeLong(this.id);
            dest.writeList(this.question_id_list);
            dest.writeTypedList(this.questionList);
        }

        protected Group(Parcel in) {
            this.group_name = in.readString();
            this.group_desc = in.readString();
            this.seq = in.readInt();
            this.question_total = in.readInt();
            this.question_score = in.readFloat();
            this.id = in.readLong();
            this.question_id_list = new ArrayList<Long>();
            // The Long elements written by writeList are read back with PaperContent's class
            // loader.
            in.readList(this.question_id_list, PaperContent.class.getClassLoader());
            // Rebuilds the entries through QuestionAndTopicScore.CREATOR, matching writeTypedList
            // above.
            this.questionList = in.createTypedArrayList(QuestionAndTopicScore.CREATOR);
        }

        public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }

    public static class QuestionAndTopicScore implements Parcelable {

        /**
         * One question's id, score, type and topicScore JSON, with optional child entries in
         * topicList.
         */
        private long id;
        private double score;
        @SerializedName(value = "qtype")
        private int qType;
        /**
         * JSON object text mapping topic ids to scores, parsed by
         * Question.getShortAnswerTopicScoreMap.
         */
        private String topicScore;
        /**
         * Not written to a Parcel, so it is null in any copy rebuilt from one.
         */
        private List<QuestionAndTopicScore> topicList;

        protected QuestionAndTopicScore(Parcel in) {
            id = in.readLong();
            score = in.readDouble();
            qType = in.readInt();
            topicScore = in.readString();
        }

        public List<QuestionAndTopicScore> getTopicList() {
            return topicList;
        }

        public String getTopicScore() {
            return topicScore;
        }

        public int getqType() {
            return qType;
        }

        public void setTopicList(List<QuestionAndTopicScore> list) {
            topicList = list;
        }

        public void setTopicScore(String s){
            topicScore = s;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order the Parcel constructor reads them.
            dest.writeLong(id);
            dest.writeDouble(score);
            dest.writeInt(qType);
            dest.writeString(topicScore);
        }

        public static final Creator<QuestionAndTopicScore> CREATOR = new Creator<QuestionAndTopicScore>() {
            @Override
            public QuestionAndTopicScore createFromParcel(Parcel in) {
                return new QuestionAndTopicScore(in);
            }

            @Override
            public QuestionAndTopicScore[] newArray(int size) {
                return new QuestionAndTopicScore[size];
            }
        };
    }


}
