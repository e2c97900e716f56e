/*
 * Maps one knowledge-point detail from JSON, renaming snake_case keys through SerializedName.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 知识点详情
 */
public class KnowledgeDetail {


    /**
     * knowledge_id : 10261
     * m_class_id : 5
     * url : 11
     * title : 测试 知识点
     * group_id : 6447
     * task_id : 226
     * question_ids : [295,994,664]
     */

    @SerializedName("knowledge_id")
    public int knowledgeId;
    /**
     * The m_class_id key fills the field called id; knowledge_id goes to knowledgeId instead.
     */
    @SerializedName("m_class_id")
    public int id;
    public String url;
    public String title;
    @SerializedName("group_id")
    public int groupId;
    @SerializedName("task_id")
    public int taskId;
    /**
     * Question ids arrive as a JSON array; the list is null when the key is missing.
     */
    @SerializedName("question_ids")
    public List<Long> questionIds;

}
