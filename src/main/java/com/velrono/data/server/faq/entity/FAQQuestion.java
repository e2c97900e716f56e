/*
 * Holds one question row in an FAQ list, with its text, category and knowledge links, and
 * counters. Through content and question_answer it also carries a structured body and its answer.
 * Follow-up questions are linked by pid and path_id, not nested in this object.
 */
package com.velrono.data.server.faq.entity;

public class FAQQuestion {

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
    public int knowledge_id;
    public String knowledge_name;
    public int teach_book_id;
    public int status; //0 未解决 1已解决
    public int category_id;
    public String category_name;
    public int course_id;
    public String source;  //问题的来源
    public int chapter_id;  //课程知识点Id
    public String chapter_name; //课程知识点名称
    public int views;
    public int collection_num;

    public String second_category_name; // 如果有子级为备注 如果没子级为知识点名称
    public int second_category; // 如果有子级为备注类型 如果没子级为知识点ID
    public String category_id_code;  //0,1,8,46,4059,这种格式，不参与页面显示，作为参数回传给服务端
    public int first_category;

    /**
     * Structured body with text, images and audio, held alongside the plain content_text string.
     */
    public FAQQuestionContent content;
    public FAQQuestionAnswerInfo question_answer; //问答答案信息

    /**
     * Answer record local to this class; FAQQuestionDetailInfo declares its own class of the same
     * name, and the two are not interchangeable types.
     */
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
        public int is_read = -1;  //0:未读取 1已读取  默认-1
        public long created_time;
        public long updated_time;
    }

}
