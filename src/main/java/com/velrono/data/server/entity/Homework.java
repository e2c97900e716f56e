/*
 * Models one question as the server returns it, with Gson mapping snake_case keys through
 * SerializedName. A question holds a list of Topic entries, each with its own Option list, answer
 * text, analysis text and picture fields. Expose-marked fields hold the user's HomeworkAnswer,
 * HtmlElement lists, answer details and content proxies. The small nested classes carry answer
 * statistics, audio and the explanation video.
 */
package com.velrono.data.server.entity;

import com.app.utils.htmlparser.HtmlElement;
import com.velrono.data.server.cspro.ICSProContentProxy;
import com.velrono.data.server.gson.DoubleSkipAnnotation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 作业实体类，对应服务器返回的题目信息
 */

public class Homework implements Serializable {
    /**
     * Codes 0 to 6 for the question kind, matched against qType.
     */
    public static final int TYPE_SINGLE_CHOICE = 0;     //单选
    public static final int TYPE_MULTI_CHOICE = 1;     //多选
    public static final int TYPE_COMPLEX_CHOICE = 2; //不定项选择
    public static final int TYPE_JUDE_ANSWER = 3;       //判断
    public static final int TYPE_FILL_ANSWER = 4;       //填空
    public static final int TYPE_SHORT_ANSWER = 5;      //简答
    public static final int TYPE_CASE_ANSWER = 6;      //材料分析题

    @SerializedName("category_id")
    public long categoryId;
    public String content;
    public String mp3;
    public long id;
    public String seq;
    public String title;// 题目标题
    @SerializedName("create_date")
    public long createDate;
    @SerializedName("create_by")
    public long createBy;
    @SerializedName("update_date")
    public long updateDate;
    @SerializedName("update_by")
    public long updateBy;
    @SerializedName("topic_list")
    public List<Topic> topicList;
    @SerializedName("qtype")
    public int qType;
    public int state;
    public double score;
    @SerializedName("sch_id")
    public long schoolId;
    @SerializedName("first_category")
    public long firstCategory;
    @SerializedName("second_category")
    public long secondCategory;
    public int qlevel;
    public List<QuestionKnowledge> knowledges;       //知识点

    /**
     * Only 0 and 1 are given a meaning; a missing key leaves 0, read as not a set of questions.
     */
    @SerializedName("is_multi")
    public int isMulti;               //是否为套题，0为不是，1为是

    @SerializedName("limit_time")
    public int limitTime;               //限时

    @DoubleSkipAnnotation
    @Expose
    public HomeworkVideo video;               //讲解视频

    @Expose
    public List<HtmlElement> contentHtmlElements;

    /**
     * Returns Object's default class-and-hash text, so logging a Homework shows none of its
     * fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * One sub-question of the homework. Its server fields come in under snake_case keys, and its
     * Expose fields hold answering and display state alongside them.
     */
    public static class Topic implements Serializable {
        @SerializedName("q_id")
        public long qId;
        public long id;
        public String content;          //内容
        public long endTime;
        public long startTime;  //作答时间
        public double score;
        public String seq;
        public int qtype;
        public long createDate;
        public long createBy;
        public long updateDate;
        public long updateBy;
        @SerializedName("answer_mp3")
        public String answerMp3;
        /**
         * The field name matches the JSON key al_question_statistics directly, so it needs no
         * SerializedName.
         */
        public QuestionStatistics al_question_statistics;
        @SerializedName("answer_pic")
        public String answerPic;
        @SerializedName("answer_text")
        public String answerText;
        @SerializedName("text_analyze")
        public String textAnalyze;
        @SerializedName("analysis_pic")
        public String analysisPic;
        @SerializedName("analysis_text")
        public String analysisText;
        @SerializedName("answer_option")
        public String answerOption;
        @SerializedName("option_list")
        public List<Option> optionList;
        @Expose
        public List<String> knowledge_names;
        /**
         * Private and reached through accessors. A missing key leaves 0, which the legend reads as
         * shuffled, not as -1 for not shuffled.
         */
        @SerializedName("permutation_index")
        private int permutationIndex;                //乱序序号：-1：不是， 0：是, 1：是（第一个）, 2：是（第二个），3：是（第三个），4：是（第四个）...

        @Expose
        public HomeworkAnswer userAnswer;
        @Expose
        public List<HtmlElement> contentHtmlElements;
        @Expose
        public List<HtmlElement> analysisHtmlElements;
        @Expose
        public AnswerDetail answerDetail;
        //客观填空题组合的时候用
        @Expose
        public QuestionAnswerDetail questionAnswerDetail;

        /**
         * A plain field defaulting to false, so the analysis starts hidden until something sets
         * the flag.
         */
        public boolean isShowAnalyze = false;//是否显示分析

        //服务端存储id
        @Expose
        public long dbId;

        /**
         * With serialize and deserialize both false, these proxies are left out of JSON in both
         * directions whenever Gson honours Expose.
         */
        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy analysisContentProxy;
        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy contentProxy;

        public int getPermutationIndex() {
            return permutationIndex;
        }

        public void setPermutationIndex(int permutationIndex) {
            this.permutationIndex = permutationIndex;
        }
    }

    /**
     * One choice within a topic: score_prop fills scoreProp and t_id fills tid, and the rest read
     * by field name.
     */
    public static class Option implements Serializable {
        @Expose
        public List<HtmlElement> contentHtmlElements;
        @Expose
        public List<String> pic;

        public String content;
        public long id;
        public String seq;
        @SerializedName("score_prop")
        public double scoreProp;
        @SerializedName("t_id")
        public long tid;
        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy contentProxy;
    }

    public static class QuestionMp3 implements Serializable {
        public String name;
        public long size;
        public String url;
    }

    public static class QuestionStatistics implements Serializable {
        public String option;
        public float rightRate;
        public int totalCount;
    }

    /**
     * res_id maps to resId, while url and name are read by their own names.
     */
    public static class HomeworkVideo implements Serializable {
        @SerializedName("res_id")
        public int resId;
        public String url;
        public String name;
    }
}
