/*
 * Builds the per-question rows and totals for a paper's result report from the question list and
 * the user's answer record. The constructor zeroes the inherited counters and then runs
 * buildReportItems. For each question, buildReportItems asks resolveIsRight for a status, files
 * the question as correct, unfinished or wrong, and adds its score from the answer-detail map.
 * resolveIsRight uses hasNonEmptyAnswer, and for an unanswered question it writes -1 back into the
 * answer record, so the record passed in is changed.
 */
package com.lorlanex.android.tiku.dataconverter.report;

import android.text.TextUtils;

import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import java.util.List;
import java.util.Map;

/**
 * 入口试卷结算页数据转换器
 */
public class EntrancePaperReportDataConverter extends BaseReportDataConverter {

    /**
     * Answer details keyed by question id as a decimal string; this is the same map object as
     * userAnswer.userAnswerDetailList.
     */
    private Map<String, PaperAnswerDetail> answerDetailMap;
    private PaperUserAnswer userAnswer;

    public EntrancePaperReportDataConverter(List<Question> questions, PaperUserAnswer userAnswer) {
        // userAnswer must be non-null, since its map is read straight away.
        this.answerDetailMap = userAnswer.userAnswerDetailList;
        this.userAnswer = userAnswer;
        unFinishCount = 0;
        correctCount = 0;
        totalCount = 0;
        // The counters are zeroed before building because buildReportItems only ever increments
        // them.
        buildReportItems(questions);
    }

    /**
     * Returns the stored status, or -1 when there is no detail or no non-empty answer. With
     * exactly one answer_detail entry, that entry's is_right is used; with several, the whole
     * detail's is_right is used. Example: two entries, one of them answered, and a detail is_right
     * of 0 gives 0.
     */
    private int resolveIsRight(Long questionId) {
        PaperAnswerDetail paperAnswerDetail = answerDetailMap != null
                ? answerDetailMap.get(String.valueOf(questionId)) : null;
        int isRight = -1;
        if (paperAnswerDetail != null) {
            if (hasNonEmptyAnswer(paperAnswerDetail.answer_detail)) {
                isRight = paperAnswerDetail.answer_detail.size() == 1
                        ? paperAnswerDetail.answer_detail.get(0).is_right : paperAnswerDetail.is_right;
            } else {
                // update is_right value
                paperAnswerDetail.is_right = -1;
                // The sub-entries are reset as well, so an unanswered question holds -1 at both
                // levels of the shared record.
                if (paperAnswerDetail.answer_detail != null) {
                    for (PaperAnswerDetail.AnswerDetail detail : paperAnswerDetail.answer_detail) {
                        detail.is_right = -1;
                    }
                }
            }
        }
        return isRight;
    }

    /**
     * True as soon as any answer string in any entry is non-empty by TextUtils.isEmpty.
     * Whitespace-only strings count as answers, and a null or empty list gives false.
     */
    private boolean hasNonEmptyAnswer(List<PaperAnswerDetail.AnswerDetail> answerDetails) {
        boolean hasNoneEmptyAnswer = false;
        if (answerDetails != null) {
            for (PaperAnswerDetail.AnswerDetail answerDetail : answerDetails) {
                if (answerDetail.answer != null && answerDetail.answer.size() != 0) {
                    for (String key : answerDetail.answer) {
                        if (!TextUtils.isEmpty(key)) {
                            hasNoneEmptyAnswer = true;
                            break;
                        }
                    }
                }
                // The inner break leaves only the string loop, so this second check is needed to
                // stop the outer loop too.
                if (hasNoneEmptyAnswer) {
                    break;
                }
            }
        }
        return hasNoneEmptyAnswer;
    }

    /**
     * 构建数据
     */
    private void buildReportItems(List<Question> questions) {
        // 构建数据
        if (questions != null) {
            ReportQuestionItem reportItem;
            for (int i = 0; i < questions.size(); i++) {
                reportItem = new ReportQuestionItem();
                Question question = questions.get(i);
                Long questionId = question.id;
                reportItem.setQuestionId(questionId);
                int isRight = resolveIsRight(questionId);
                reportItem.isCorrect = isRight;
                // Status 2 means correct and -1 means unanswered; every other value, 0 and 1
                // included, goes to the wrong list.
                if (isRight == 2) {
                    correctCount++;
                } else if (isRight == -1) {
                    unFinishCount++;
                } else {
                    // 其余情况计为错题
                    getWrongQuestionIds().add(questionId);
                }

                // 累计分数
                Map<String, PaperAnswerDetail> map = answerDetailMap;
                if (map != null) {
                    PaperAnswerDetail detail = map.get(String.valueOf(questionId));
                    // A question without a detail is logged and adds no score, but it still gets a
                    // report row.
                    if (detail == null) {
                        LocalLog.e(this, "Report find paperAnswerDetail null when qId=" + questionId +
                                ", mPaperContent.title=");
                    } else {
                        List<PaperAnswerDetail.AnswerDetail> answerDetails = detail.answer_detail;
                        // This reads the same map under an equal key (Long.toString matches
                        // String.valueOf), so paperAnswerDetail is the detail already found above.
                        PaperAnswerDetail paperAnswerDetail = userAnswer.userAnswerDetailList.get(questionId.toString());
                        float paperAnswerDetailScore = paperAnswerDetail.score;
                        // Status 2 or 1 adds the score, so a status-1 question is listed as wrong
                        // but still scored. Otherwise, a detail with more than one entry adds its
                        // score whatever the status, -1 included.
                        if (reportItem.isCorrect == 2
                                || reportItem.isCorrect == 1) {
                            score += paperAnswerDetailScore;
                        } else if (answerDetails != null && answerDetails.size() > 1) {
                            // 有多条作答明细时，分数同样计入
                            LogUtils.d(this, "answerDetails size>1, score=" + paperAnswerDetailScore);
                            score += paperAnswerDetailScore;
                        }
                    }
                } else {
                    LocalLog.e(this, "Report find mQuestionToAnsDetailMap null when qId=" + questionId +
                            ", mPaperContent.title=");
                }

                // childIndex is zero-based and the card label one-based: the third question gets 2
                // and "3".
                reportItem.childIndex = i;
                reportItem.answerCardItemText = (i + 1) + "";
                getQuestionItems().add(reportItem);
            }
        }
    }

    public PaperUserAnswer getUserAnswer() {
        return userAnswer;
    }
}
