package com.velrono.data.server.faq.entity;

/**
 * 问题来源标识
 */
public class FAQSource {
    //直播
    public static final String SOURCE_LIVE = "live";
    //回播
    public static final String SOURCE_RECORD = "record";
    //发布列表直接发起
    public static final String SOURCE_QUESTION = "question";
    //个人中心问答
    public static final String SOURCE_USER_CENTER = "ucenter";

    //客服
    public static final String SOURCE_CS = "app_yss";

    //web客服
    public static final String SOURCE_WEB_CS = "uc_yss";

}
