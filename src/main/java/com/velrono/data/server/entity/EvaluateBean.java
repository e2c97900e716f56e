package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

/*
{
    "status": 1,//点评是否通过 0不通过 1通过
    "content": "讲解的非常的详细，很值得去学习！",//评论内容
    "create_date": 1536036744000,//评论时间
    "star": 5,//星级 满分5星
    "user_name": "...",//评论人微信
    "faceUrl": "...",//评论人头像
    "reply_content":""//回复内容，用来展示
    "teacher_star": 0//老师星级
}
*/
public class EvaluateBean {
    @SerializedName("reply_content")
    public String replyContent;
    @SerializedName("teacher_star")
    public int teacherStar;
    public String content;
    @SerializedName("user_name")
    public String userName;
    public String faceUrl;
    @SerializedName("create_date")
    public long createDate;
    public int status;
    public int star;
    /**
     * Defaults to 0 when the response has no uid.
     */
    public long uid = 0;
}
