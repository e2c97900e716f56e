/*
 * Holds the full detail of one question as Gson reads it: the question fields, its structured
 * content and answer, course and stage links, and a list of follow-up questions. Those follow-ups
 * are the same type, so a detail can nest further details. Fields without @SerializedName take
 * their JSON key from the field name itself.
 */
package com.velrono.data.server.faq.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQQuestionDetailInfo {

    /**
     * Starts false and stays so unless set, as reAck stays true; Gson keeps field initializers
     * because the class has a no-argument constructor.
     */
    public boolean isExpired = false;
    public boolean is_new_record;
    public String del_flag;
    public String user_name;
    public long user_id; //提问者Id
    public String content_text;
    public long id;  //问题Id
    public long pid;  //问题追问的父问题Id，当不为0时，该问题为追问问题，pid =追问的问题Id
    public long path_id; //问题路径Id,追问的问题会被包含在追问起始问题的路径下
    public long question_id;
    public long created_time;
    public long updated_time;
    public String title;
    public int is_frozen;  //尚未完成的问题冻结状态
    public int lesson_id; //课程datails
    public String teach_book_name;
    public int status; //0 未解决 1已解决
    public int category_id;
    public String category_name;
    public int course_id;
    public String source;  //问题的来源（live,record）
    public long product_id;
    public String knowledge_name;
    public int knowledge_id;
    public int views;
    public int collection_num;
    public int goods_id; //商品id
    public List<Integer> goodIds_by_lessonId_and_uid;

    public FAQQuestionContent content;
    public FAQQuestionAnswerInfo question_answer; //问答答案信息
    public int appendIndex;// 作为页面显示知识点名称时的悬浮
    public int first_category;
    public int second_category;  // 如果有子级为备注类型 如果没子级为知识点ID
    public String second_category_name; // 如果有子级为备注 如果没子级为知识点名称
    /*0,1,8,46,4059
    这种格式，不参与页面显示，作为参数回传给服务端*/
    public String category_id_code;
    public int questionType;
    public boolean reAck = true; // 是否重新加载在线问答接口
    /**
     * 是否已经收藏
     */
    public int have_collected;
    public int is_al;//是否是一对一，0 ：否 1：是
    public int is_complained;
    public int teach_book_id;
    public int chapter_id;
    public String chapter_name;
    /**
     * These four annotations map the server's snake_case keys onto camelCase fields, so a field
     * can be renamed freely but the annotation value must keep matching the JSON key.
     */
    @SerializedName("course_schedule_id")
    public int courseScheduleId;
    @SerializedName("stage_id")
    public int stageId;
    @SerializedName("stage_group_id")
    public int stageGroupId;
    @SerializedName("resource_video_id")
    public int resourceVideoId;
    /**
     * Each entry is a full FAQQuestionDetailInfo, so a follow-up can carry its own answer and its
     * own nested list.
     */
    public List<FAQQuestionDetailInfo> question_again_list;// 追问问答

    public static class FAQQuestionAnswerInfo {
        public boolean is_new_record;
        public String del_flag;
        public int is_best; //最佳答案标志，0:否，1:是
        public long user_id;
        public String user_name;
        public String content_text;
        public FAQQuestionContent content;
        public long id;
        public long question_id;
        public int like_num;   //这条回答的点赞数

        /**
         * Unlike FAQQuestion's answer class, this field has no -1 default, so a missing key leaves
         * it 0.
         */
        public int is_read;  //0:未读取 1已读取

        public long created_time;
        public long updated_time;
        @SerializedName("hava_liked")
        public int haveLiked;

    }

}
