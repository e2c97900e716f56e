package com.lorlanex.android.tiku.storage.bean;

/**
 * 做过的试卷的记录，按用户和题库保存
 */
public class PaperRecordItem {

    /**
     * paperId is a String and is what the one-argument constructor takes, the way the other
     * entities take their key.
     */
    private String paperId;
    private String title;
    private Long catalogId;
    private Integer paperType;
    private String subjectName;
    private String name;
    private Long updateTime;
    private String box_id;
    private String user_id;

    public PaperRecordItem() {
    }

    public PaperRecordItem(String paperId) {
        this.paperId = paperId;
    }

    /**
     * These arguments are positional, and several neighbours share a type (title, subjectName,
     * name, box_id and user_id are all Strings), so a swap still compiles.
     */
    public PaperRecordItem(String paperId, String title, Long catalogId, Integer paperType, String subjectName, String name, Long updateTime, String box_id, String user_id) {
        this.paperId = paperId;
        this.title = title;
        this.catalogId = catalogId;
        this.paperType = paperType;
        this.subjectName = subjectName;
        this.name = name;
        this.updateTime = updateTime;
        this.box_id = box_id;
        this.user_id = user_id;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getPaperType() {
        return paperType;
    }

    public void setPaperType(Integer paperType) {
        this.paperType = paperType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The parameter order differs from the full constructor: title comes first and paperId third.
     * box_id and user_id stay null. Both orders begin with two Strings and a Long in different
     * places, so a wrong guess may still compile.
     */
    public PaperRecordItem(String title, Long catalogId, String paperId, Integer paperType, String subjectName,
                           String name, Long updateTime) {
        this.title = title;
        this.catalogId = catalogId;
        this.paperId = paperId;
        this.paperType = paperType;
        this.subjectName = subjectName;
        this.name = name;
        this.updateTime = updateTime;
    }

}
