/*
 * Holds one question, which may contain several topics, together with the user's per-topic Answer
 * objects and the graded TopicAnswer results, and carries them between components as a Parcelable.
 * hasAnswers and isFinish only read the Answer list. isRight first runs initAnswer for every
 * topic, which builds or updates the topicAnswers map and grades each entry. The answers list must
 * be indexed like question.topic_list because initAnswer pairs them by position. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuestionWrapper extends BaseWrapper implements Parcelable, Comparable<QuestionWrapper> {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_ANSWER_CARD = 2;
    /**
     * getWrapperType in this class returns 0, never this value.
     */
    public static final int WRAPPER_TYPE_CHALLENGE = 1;

    // 当前题目在总的题目列表中的index
    public int startTopicIndex;
    // 当前题目包含多少小题
    public int topicTotalCount;
    // 当前题目对应的整个题干的名字
    public String titleName;

    /**
     * Graded results keyed by topic id. initAnswer creates the map lazily and isRight rewrites the
     * current topics' entries on each call, so the grades reflect the answers as of the last
     * isRight.
     */
    public HashMap<Long, TopicAnswer> topicAnswers;
    /**
     * Keyed by Long; this class only carries it through the parcel and never reads it.
     */
    public HashMap<Long, UserQuestionAnswerStatistics> statistics;

    public Question question;
    /**
     * One Answer per topic, at the same position as that topic in question.topic_list; initAnswer
     * looks it up by that index.
     */
    public List<Answer> answers;

    public int type;
    public long questionId;
    public PaperContent.Group group;
    public int groupIndex;
    /**
     * Only the value 1 makes isShowAnswer() return true; any other value counts as hidden.
     */
    public int isShowAnswer;
    //自动显示答案
    private boolean isAutoShowAnswer;
    /**
     * isShowUserAnswerResult, isAutoSwitch, isShowSolutionMode and paperTextAnalyseConfig are not
     * written to the parcel, so a copy rebuilt from a Parcel falls back to these initial values.
     */
    public boolean isShowUserAnswerResult = true;
    private boolean isAutoSwitch = true;
    private boolean isShowSolutionMode = false;
    private int paperTextAnalyseConfig = 1;

    public int getPaperTextAnalyseConfig() {
        return paperTextAnalyseConfig;
    }

    public QuestionWrapper() {
    }

    /**
     * True as soon as any single Answer has a selected option or a non-empty blank; unlike
     * isFinish, one answered topic is enough.
     */
    public boolean hasAnswers() {
        if (answers != null && answers.size() > 0) {
            for (Answer answer : answers) {
                if (answer.hasAnswers()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isAutoShowAnswer() {
        return isAutoShowAnswer;
    }

    public boolean isAutoSwitch() {
        return isAutoSwitch;
    }

    /**
     * With several answers, every one must be finished; with exactly one, only that one is
     * checked; an empty list or a null first element gives false. A choice or judging topic is
     * finished when it has at least one selected option, and a completion or short-answer topic
     * when at least one blank is non-empty. Other qtypes leave the flag unchanged. Example: a
     * choice answer ["B"] plus blanks ["", "x"] gives true, while blanks ["", ""] give false.
     */
    public boolean isFinish() {
        boolean isFinish = false;

        if (answers != null && answers.size() > 1) {
            isFinish = true;

            for (Answer answer : answers) {
                // Across answers the flag only goes from true to false, so the loop stops at the
                // first unfinished answer.
                if (!isFinish) {
                    break;
                }

                switch (answer.qtype) {
                    case QType.TYPE_SINGLE_CHOICE:
                    case QType.TYPE_MULTI_CHOICE:
                    case QType.TYPE_INDEFINITE_TERM_CHOICE:
                    case QType.TYPE_JUDGING:
                        if (answer.optionAnswers == null || answer.optionAnswers.isEmpty()) {
                            isFinish = false;
                        }
                        break;
                    case QType.TYPE_COMPLETION:
                    case QType.TYPE_SHORT_ANSWER:
                        // 任一空已作答即视为已完成
                        if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                            isFinish = false;

                            for (int blankIndex = 0; blankIndex < answer.blankAnswers.length; ++blankIndex) {
                                if (answer.blankAnswers[blankIndex] != null && !answer.blankAnswers[blankIndex].isEmpty()) {
                                    isFinish = true;
                                    break;
                                }
                            }
                        } else {
                            isFinish = false;
                        }
                        break;
                }
            }
        } else if (answers != null && answers.size() > 0 && answers.get(0) != null) {
            isFinish = true;
            Answer answer = answers.get(0);
            switch (answer.qtype) {
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_MULTI_CHOICE:
                case QType.TYPE_INDEFINITE_TERM_CHOICE:
                case QType.TYPE_JUDGING:
                    if (answer.optionAnswers == null || answer.optionAnswers.isEmpty()) {
                        isFinish = false;
                    }
                    break;
                case QType.TYPE_COMPLETION:
                case QType.TYPE_SHORT_ANSWER:

                    if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                        isFinish = false;

                        for (int blankIndex = 0; blankIndex < answer.blankAnswers.length; ++blankIndex) {
                            if (answer.blankAnswers[blankIndex] != null && !answer.blankAnswers[blankIndex].isEmpty()) {
                                isFinish = true;
                                break;
                            }
                        }
                    } else {
                        isFinish = false;
                    }
                    break;
            }
        }

        return isFinish;
    }

    /**
     * Re-grades every topic through initAnswer before reading the results, so entries for the
     * current topics are overwritten with fresh grades. Returns true only if every entry in
     * topicAnswers has is_right 2. Both 0 (wrong) and -1 (nothing entered) make it false, and an
     * empty map gives true. The question field must be set before this is called.
     */
    public boolean isRight() {
        for (int topicIndex = 0; topicIndex < question.topic_list.size(); ++topicIndex) {
            initAnswer(question.topic_list.get(topicIndex), topicIndex);
        }

        boolean right = true;

        for (Map.Entry<Long, TopicAnswer> answer : topicAnswers.entrySet()) {
            if (answer.getValue().is_right == 2) {
                right = true;
            } else {
                right = false;
            }

            if (!right) {
                break;
            }
        }

        return right;
    }

    public boolean isShowAnswer() {
        return isShowAnswer == 1;
    }

    public boolean isShowSolutionMode() {
        return isShowSolutionMode;
    }

    /**
     * Clears user input in place. The graded map is emptied and each Answer loses its selected
     * options, while its blank texts become empty strings. The blank arrays keep their length so
     * the same blanks can be refilled.
     */
    public void reset() {
        if (topicAnswers != null) {
            topicAnswers.clear();
        }

        if (answers != null) {
            for (Answer answer : answers) {
                if (answer.optionAnswers != null) {
                    answer.optionAnswers.clear();
                }

                if (answer.blankAnswers != null) {
                    Arrays.fill(answer.blankAnswers, "");
                }
            }
        }
    }

    public void setAutoShowAnswer(boolean autoShowAnswer) {
        isAutoShowAnswer = autoShowAnswer;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        isAutoSwitch = autoSwitch;
    }

    public void setIsShowAnswer(int isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    public void setPaperTextAnalyseConfig(int paperTextAnalyseConfig) {
        this.paperTextAnalyseConfig = paperTextAnalyseConfig;
    }

    public void setShowSolutionMode(boolean showSolutionMode) {
        isShowSolutionMode = showSolutionMode;
    }

    @Override
    public String toString() {
        return "QuestionWrapper{" +
                "questionId=" + questionId +
                '}';
    }

    public int getWrapperType() {
        return 0;
    }
    /*******************************************************
     * Parcelable
     *******************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(question, 0);
        dest.writeInt(startTopicIndex);
        dest.writeInt(topicTotalCount);
        dest.writeString(titleName);
        dest.writeList(answers);
        dest.writeInt(type);
        dest.writeLong(questionId);
        dest.writeParcelable(group, 0);
        dest.writeInt(groupIndex);
        dest.writeInt(isShowAnswer);
        dest.writeMap(statistics);
        dest.writeMap(this.topicAnswers);
        // knowledgesProxy and knowledges are inherited fields; the proxy goes through Java
        // serialization rather than Parcelable.
        dest.writeSerializable(knowledgesProxy);
        dest.writeList(knowledges);
        dest.writeInt(isAutoShowAnswer ? 1 : 0);
    }

    public static final Creator<QuestionWrapper> CREATOR = new Creator<QuestionWrapper>() {
        @Override
        public QuestionWrapper createFromParcel(Parcel source) {
            return new QuestionWrapper(source);
        }

        @Override
        public QuestionWrapper[] newArray(int size) {
            return new QuestionWrapper[size];
        }
    };

    @Override
    public int compareTo(QuestionWrapper o) {
        int result = 0;
        if (question != null && o != null && o.question != null) {
            result = question.compareTo(o.question);
        }

        return result;
    }

    /**
     * Builds or reuses the TopicAnswer for this topic and points its answer at the user's input
     * from answers.get(topicIndex). It stores the entry in topicAnswers, then grades it: 2 means
     * right, 0 wrong and -1 nothing entered. A choice topic with no answer_option, or a completion
     * topic with no option_list, keeps its earlier is_right.
     */
    protected void initAnswer(Question.Topic topic, int topicIndex) {
        if (topicAnswers == null) {
            topicAnswers = new HashMap<>();
        }

        TopicAnswer topicAnswer = null;
        // Reusing the existing entry keeps the same object, so anything already holding it sees
        // the new grade.
        if (topicAnswers.containsKey(topic.id)) {
            topicAnswer = topicAnswers.get(topic.id);
        } else {
            topicAnswer = new TopicAnswer();
        }

        topicAnswer.id = topic.id;
        topicAnswer.question_id = questionId;
        Answer answer = answers.get(topicIndex);
        switch (answer.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            case QType.TYPE_JUDGING:
                // The list is shared, not copied, so the sort below reorders optionAnswers itself.
                topicAnswer.answer = answer.optionAnswers;
                break;
            case QType.TYPE_COMPLETION:
            case QType.TYPE_SHORT_ANSWER:
                // Arrays.asList is backed by blankAnswers, so a later reset empties this list's
                // contents. Its size stays fixed.
                topicAnswer.answer = Arrays.asList(answer.blankAnswers);
                break;
        }

        topicAnswers.put(topic.id, topicAnswer);

        // A completion topic with blanks always has size above 0 here, so input made only of empty
        // blanks still goes on to grading.
        if (topicAnswer.answer == null || topicAnswer.answer.size() == 0) {
            Log.e("TAG", "QuestionWrapper ---------:" + topicAnswer.answer);
            topicAnswer.is_right = -1;
        } else {
            // Empty or null entries compare equal to everything, so they do not move consistently.
            // The selected options, for example "C","A", become "A","C", which lets the sorted
            // array match the sorted correct options below. Blanks keep their positions.
            if (answer.qtype != QType.TYPE_COMPLETION && answer.qtype != QType.TYPE_SHORT_ANSWER) {
                Collections.sort(topicAnswer.answer, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return (TextUtils.isEmpty(o1) || TextUtils.isEmpty(o2)) ? 0 : o1.compareTo(o2);
                    }
                });
            }

            // Copied into an array so that Arrays.equals can compare it element by element with
            // the expected answers.
            String[] answers = new String[topicAnswer.answer.size()];
            topicAnswer.answer.toArray(answers);

            switch (answer.qtype) {
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_MULTI_CHOICE:
                case QType.TYPE_INDEFINITE_TERM_CHOICE:
                case QType.TYPE_JUDGING:
                    if (!TextUtils.isEmpty(topic.answer_option)) {
                        // The correct options come as a comma-separated string. If it is "A,B" and
                        // only ["A"] was selected, the lengths differ and the result is 0.
                        String[] rightOptions = topic.answer_option.split("[,]");
                        Arrays.sort(rightOptions);
                        if (Arrays.equals(answers, rightOptions)) {
                            topicAnswer.is_right = 2;
                        } else {
                            topicAnswer.is_right = 0;
                        }
                    }
                    break;
                case QType.TYPE_COMPLETION:
                    if (topic.option_list != null && topic.option_list.size() > 0) {
                        // Each expected blank is the content of the option at the same position.
                        // Blanks ["x","y"] against contents ["x","y"] give 2, while against
                        // ["y","x"] they give 0.
                        String[] rightAnswers = new String[topic.option_list.size()];
                        for (int index = 0; index < topic.option_list.size(); ++index) {
                            rightAnswers[index] = topic.option_list.get(index).content;
                        }

                        // Blanks are compared by position against option_list contents. Case 5 is
                        // always marked right, with no comparison.
                        if (Arrays.equals(answers, rightAnswers)) {
                            topicAnswer.is_right = 2;
                        } else {
                            topicAnswer.is_right = 0;
                        }
                    }
                    break;
                case QType.TYPE_SHORT_ANSWER:
                    topicAnswer.is_right = 2;
                    break;
            }
        }
    }

    /**
     * Reads fields in writeToParcel's order. The maps and lists are created first because readMap
     * and readList fill an existing collection.
     */
    protected QuestionWrapper(Parcel in) {
        this.question = in.readParcelable(Question.class.getClassLoader());
        this.startTopicIndex = in.readInt();
        this.topicTotalCount = in.readInt();
        this.titleName = in.readString();
        this.answers = new ArrayList<Answer>();
        in.readList(this.answers, Answer.class.getClassLoader());
        this.type = in.readInt();
        this.questionId = in.readLong();
        this.group = in.readParcelable(PaperContent.Group.class.getClassLoader());
        this.groupIndex = in.readInt();
        this.isShowAnswer = in.readInt();
        this.statistics = new HashMap<>();
        this.topicAnswers = new HashMap<>();
        in.readMap(statistics, QuestionWrapper.class.getClassLoader());
        in.readMap(topicAnswers, QuestionWrapper.class.getClassLoader());
        this.knowledgesProxy = (KnowledgesProxy) in.readSerializable();
        this.knowledges = new ArrayList<KnowledgePoint>();
        in.readList(this.knowledges, KnowledgePoint.class.getClassLoader());
        this.isAutoShowAnswer = in.readInt() == 1 ? true : false;
    }

    /**
     * User input for one topic: selected option strings for choice and judging types, or one
     * string per blank for completion and short answer.
     */
    public static class Answer implements Parcelable {
        public long questionId;
        public long topicId;
        public int questionIndex;
        public int qtype;

        public List<String> optionAnswers;
        public String[] blankAnswers;
        private boolean showManualScore;
        private float questionScore;
        /**
         * Starts at -1. showManualScore, questionScore and score are not parceled, so a rebuilt
         * Answer has these defaults.
         */
        private float score = -1;

        public float getQuestionScore() {
            return questionScore;
        }

        public float getScore() {
            return score;
        }

        /**
         * Any selected option counts as an answer. Blanks count only if at least one is non-empty,
         * so an all-empty blank array gives false.
         */
        public boolean hasAnswers() {
            if (optionAnswers != null && optionAnswers.size() > 0) {
                return true;
            }

            if (blankAnswers != null && blankAnswers.length > 0) {
                for (String blankAnswer : blankAnswers) {
                    if (!TextUtils.isEmpty(blankAnswer)) {
                        return true;
                    }
                }
            }

            return false;
        }

        public boolean isShowManualScore() {
            // Only short-answer topics can show a manual score, whatever the flag says.
            return qtype == QType.TYPE_SHORT_ANSWER && showManualScore;
        }

        public void setQuestionScore(float questionScore) {
            this.questionScore = questionScore;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setShowManualScore(boolean showManualScore) {
            this.showManualScore = showManualScore;
        }

        public Answer() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.questionId);
            dest.writeLong(this.topicId);
            dest.writeInt(this.questionIndex);
            dest.writeInt(this.qtype);
            dest.writeStringList(this.optionAnswers);
            dest.writeStringArray(this.blankAnswers);
        }

        protected Answer(Parcel in) {
            this.questionId = in.readLong();
            this.topicId = in.readLong();
            this.questionIndex = in.readInt();
            this.qtype = in.readInt();
            this.optionAnswers = in.createStringArrayList();
            this.blankAnswers = in.createStringArray();
        }

        public static final Creator<QuestionWrapper.Answer> CREATOR = new Creator<QuestionWrapper.Answer>() {
            @Override
            public QuestionWrapper.Answer createFromParcel(Parcel source) {
                return new QuestionWrapper.Answer(source);
            }

            @Override
            public QuestionWrapper.Answer[] newArray(int size) {
                return new QuestionWrapper.Answer[size];
            }
        };
    }
}
