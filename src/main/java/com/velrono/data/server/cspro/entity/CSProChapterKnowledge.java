/*
 * Node in a chapter-to-knowledge-point tree. Each instance carries ids, names and question counts,
 * and holds further nodes in children. Per the field comment, level is 1 for a chapter and 2 or 3
 * for knowledge points, but nothing here checks that a child's level is deeper than its parent's.
 * No field is derived from another; every value comes only from its setter.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * 在章下的知识点树
 */
public class CSProChapterKnowledge {

    private long id;
    private long chapterId;
    private long knowledgeId;
    private String knowledgeName;
    private String chapterName;
    private int questionCount;
    private int rightQuestionCount;
    /**
     * rightQuestionCount and questionCount are stored separately and are not computed from this
     * list, so they can disagree with its size.
     */
    private List<Long> questionIdList; // 知识点下的总题目id 包含知识点下的所有题目
    /**
     * name is stored apart from knowledgeName and chapterName and is not computed from either of
     * them.
     */
    private String name;
    /**
     * Recursive list that is never initialized here, so it is null unless set; code that walks the
     * tree must check it before descending.
     */
    private List<CSProChapterKnowledge> children;
    private int level; // 章：1  知识点： 2 3


    public long getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<CSProChapterKnowledge> getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Long> getQuestionIdList() {
        return questionIdList;
    }

    public int getRightQuestionCount() {
        return rightQuestionCount;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChildren(List<CSProChapterKnowledge> children) {
        this.children = children;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionIdList(List<Long> questionIdList) {
        this.questionIdList = questionIdList;
    }

    public void setRightQuestionCount(int rightQuestionCount) {
        this.rightQuestionCount = rightQuestionCount;
    }
}
