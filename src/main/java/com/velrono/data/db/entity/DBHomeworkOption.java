package com.velrono.data.db.entity;

/**
 * Option of a homework topic (tid is the topic id).
 */
public class DBHomeworkOption {

    /**
     * Null until inserted. The DAO then stores the assigned row id here.
     */
    private Long id;
    private Long tid;
    private String seq;
    private String content;
    private String contentHtmlJson;

    public DBHomeworkOption() {
    }

    /**
     * Argument order is the column order 0 to 4 that the DAO reads. Swapping the String arguments
     * still compiles but mixes up the columns.
     */
    public DBHomeworkOption(Long id, Long tid, String seq, String content, String contentHtmlJson) {
        this.id = id;
        this.tid = tid;
        this.seq = seq;
        this.content = content;
        this.contentHtmlJson = contentHtmlJson;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
