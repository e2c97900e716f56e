/*
 * Holds one PaperAnswerInfo in data and extends no base response class.
 */
package com.velrono.data.server.response;

/**
 * 试卷答题信息返回数据结构
 */
public class PaperAnswerInfoRes {

    public PaperAnswerInfo data;

}
