/*
 * Payload object, not a response wrapper, carrying an int score plus AnswerDetail and
 * YunsishuKnowledge lists; SubmitYunsishuAnswerRes wraps it.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.AnswerDetail;

import java.util.List;

/**
 * 提交答案API返回的答案详情
 */

public class SubmitYunsishuAnswer {

    public int score;

    public List<AnswerDetail> answer_detail;
    public List<YunsishuKnowledge> knowledgesList;

}
