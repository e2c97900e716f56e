/*
 * Response holding homework answer details in data, with helpers that turn a stored answer into a
 * HomeworkAnswer.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.ArrayList;
import java.util.List;

public class AnswerListRes extends BaseRes {

    public HomeworkAnswerDetail data;

    /**
     * The section id is stored as topicId, and the answer list is assigned as is, not copied.
     */
    public HomeworkAnswer createHomeworkAnswer(long questionId, long sectionId, List<String> answer) {
        HomeworkAnswer homeworkAnswer = new HomeworkAnswer();
        homeworkAnswer.questionId = questionId;
        homeworkAnswer.topicId = sectionId;
        homeworkAnswer.answer = answer;
        return homeworkAnswer;
    }

    /**
     * Scans the list in order and returns the first detail whose topicId equals sectionId;
     * questionId is only copied into the result, never compared. A null or empty list, or no
     * match, gives null.
     */
    public HomeworkAnswer getAnswerDetailByTopcId(ArrayList<AnswerDetail> detailList, long questionId, long sectionId) {
        if (detailList != null && detailList.size() > 0) {
            int size = detailList.size();
            for (int index = 0; index < size; index++) {
                AnswerDetail detail = detailList.get(index);
                if (detail.topicId == sectionId) {
                    return createHomeworkAnswer(questionId, sectionId, detail.answer);
                }
            }
        }
        return null;
    }
}
