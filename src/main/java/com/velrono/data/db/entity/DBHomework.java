package com.velrono.data.db.entity;

/**
 * Homework topic of a lesson; html elements, user answer and answer detail are kept as JSON.
 */
public class DBHomework {

    /**
     * Null until the row is inserted. The DAO then writes the assigned row id here, and a non-null
     * value is what marks the object as already stored.
     */
    private Long id;
    private Long userId;
    private Long courseId;
    private Long lessonId;
    private Long qId;
    private Long tid;
    /**
     * Kept as text, so sorting by it in SQL compares characters, and "10" comes before "2".
     */
    private String seq;
    /**
     * Like every field it is boxed, so an unset value is stored as SQL NULL instead of 0.
     */
    private Integer qtype;
    private String content;
    private String contentHtmlJson;
    private String answerOption;
    private String analysisText;
    private String analysisHtmlJson;
    /**
     * The JSON fields are stored as plain strings. Nothing in this class parses or checks them.
     */
    private String answerJson;
    private String answerDetailJson;

    public DBHomework() {
    }

    /**
     * Argument order is the column order 0 to 14 that the DAO reads. Several neighbours share a
     * type, so swapping two of them still compiles and quietly mixes up values.
     */
    public DBHomework(Long id, Long userId, Long courseId, Long lessonId, Long qId, Long tid, String seq, Integer qtype, String content, String contentHtmlJson, String answerOption, String analysisText, String analysisHtmlJson, String answerJson, String answerDetailJson) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.qId = qId;
        this.tid = tid;
        this.seq = seq;
        this.qtype = qtype;
        this.content = content;
        this.contentHtmlJson = contentHtmlJson;
        this.answerOption = answerOption;
        this.analysisText = analysisText;
        this.analysisHtmlJson = analysisHtmlJson;
        this.answerJson = answerJson;
        this.answerDetailJson = answerDetailJson;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public Long getQId() {
        return this.qId;
    }

    public void setQId(Long qId) {
        this.qId = qId;
    }

    public Long getTid() {
        return this.tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public Integer getQtype() {
        return this.qtype;
    }

    public void setQtype(Integer qtype) {
        this.qtype = qtype;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentHtmlJson() {
        return this.contentHtmlJson;
    }

    public void setContentHtmlJson(String contentHtmlJson) {
        this.contentHtmlJson = contentHtmlJson;
    }

    public String getAnswerOption() {
        return this.answerOption;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public String getAnalysisText() {
        return this.analysisText;
    }

    public void setAnalysisText(String analysisText) {
        this.analysisText = analysisText;
    }

    public String getAnalysisHtmlJson() {
        return this.analysisHtmlJson;
    }

    public void setAnalysisHtmlJson(String analysisHtmlJson) {
        this.analysisHtmlJson = analysisHtmlJson;
    }

    public String getAnswerJson() {
        return this.answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    public String getAnswerDetailJson() {
        return this.answerDetailJson;
    }

    public void setAnswerDetailJson(String answerDetailJson) {
        this.answerDetailJson = answerDetailJson;
    }
}
