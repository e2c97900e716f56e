/*
 * Turns a homework's flat question list and the learner's answer details into report data, all
 * during construction. Init walks the questions in order and grades each one through
 * computeQuestionResult. Grading raises the inherited correct, wrong and unfinished counters and
 * may write is_right back into the answer details. For each question, init then records a report
 * item, adds to totalCount, notes wrong ids and builds the comma-joined id string. buildReportArc
 * later only copies those finished counters into a ReportArc. Every item goes into group 0, with
 * its list index as child index and that index plus one as card text.
 */
package com.lorlanex.android.tiku.dataconverter.report

import android.text.TextUtils
import com.lorlanex.android.tiku.model.HomeworkAnswerDetail
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.model.Question
import com.lorlanex.android.tiku.model.view.ReportArc
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer
import com.lorlanex.android.tiku.utils.LogUtils

open class HomeworkReportDataConverter(
    //answer info
    val homeworkAnswer: HomeworkAnswer,
    //homreoerk info
    homeinfo: Homework,
    val headerTitlePrefix: String
) : BaseReportDataConverter() {
    val homework: Homework

    /**
     * Scans every detail whose question_id matches the topic's q_id and takes is_right from the
     * first sub-detail with the topic's id. The break leaves only the inner loop, so a later
     * matching question overrides an earlier one. The result is -1 when nothing matches.
     */
    @Deprecated("")
    private fun findTopicIsRight(
        list: List<HomeworkAnswerDetail>,
        topic: Question.Topic
    ): Int {
        var isRight = -1

        for (i in list.indices) {
            if (list[i].question_id == topic.q_id) {
                val detailList = list[i].answer_detail
                for (j in detailList.indices) {
                    if (detailList[j].topic_id == topic.id) {
                        isRight = detailList[j].is_right
                        break
                    }
                }
            }
        }

        return isRight
    }


    /**
     * Computes nothing itself; it reads counters that init already finished, so repeated calls
     * give equal values.
     */
    fun buildReportArc(): ReportArc {

        val arc = ReportArc()
        arc.total = totalCount
        arc.correct = correctCount
        arc.unFinish = unFinishCount
        arc.wrong = wrongCount
        arc.score = score
        LogUtils.d(
            this, "total=" + totalCount
                    + ", right=" + correctCount
                    + ", wrong=" + arc.wrong
                    + ", mUnAnswer=" + unFinishCount
        )

        return arc
    }

    init {
        homework = homeinfo
        unFinishCount = 0
        correctCount = 0
        // Both are 0 here, so totalCount starts at 0; wrongCount keeps its base-class start of 0.
        totalCount = correctCount

        questionIds = ""

        val sb = StringBuilder()
        // A null or empty question list leaves no items, and questionIds stays empty.
        if (homework.questionList != null && homework.questionList.size > 0) {
            for (i in homework.questionList.indices) {
                val question = homework.questionList[i]
                sb.append(homework.questionList[i].id).append(",")
                val item = ReportQuestionItem()
                item.groupIndex = 0
                // Grading also raises the counters, so each question must be graded exactly once.
                item.isCorrect =
                    computeQuestionResult(
                        homeworkAnswer.homeworkAnswerDetail,
                        question.id,
                        question
                    )
                // A case question counts once per sub-topic, or not at all when topic_list is
                // null. For example, three topics add 3, while any other type adds 1.
                if (question.qtype == QType.TYPE_CASE) {
                    totalCount += question.topic_list?.size ?: 0
                } else {
                    totalCount++
                }
                item.childIndex = i
                item.answerCardItemText = (i + 1).toString()
                item.qType = question.qtype
                item.setQuestionId(question.id)
                questionItems.add(item)
                if (item.isAnswerWrong) {
                    wrongQuestionIds.add(question.id)
                }
            }

            // Drops the trailing comma: ids 5 and 7 give "5,7," and then "5,7".
            val idStr = sb.toString()
            if (idStr.isNotEmpty()) {
                questionIds = idStr.substring(0, idStr.length - 1)
            }
        }
    }

    /**
     * Returns -1 for unanswered or unmatched questions and 2 when fully right; it changes
     * correctCount, wrongCount and unFinishCount and writes is_right back into the answer details.
     */
    protected fun computeQuestionResult(
        ansDetailList: List<HomeworkAnswerDetail>,
        questionId: Long, question: Question
    ): Int {
        val countSize = ansDetailList.size

        // Only the first detail with this question_id is used; later duplicates are ignored.
        var questionIndex = -1
        for (c in 0 until countSize) {
            if (ansDetailList[c].question_id == questionId) {
                questionIndex = c
                break
            }
        }
        // A question with no answer detail is counted neither right nor wrong, but unfinished.
        if (questionIndex < 0) {
            unFinishCount++
            return -1
        }

        // Stays 0 for answered short-answer questions and for case questions that are not fully
        // right.
        var tempRight = 0
        // One non-blank string anywhere in the sub-details counts the whole question as answered.
        val topHaveAnswer: Boolean = hasAnyAnswer(
            ansDetailList[questionIndex]
                .answer_detail
        )
        // Writes -1 into the caller's question detail and into every sub-detail, changing the data
        // passed in.
        if (!topHaveAnswer) {
            unFinishCount++
            ansDetailList[questionIndex].is_right = -1
            for (answerDetail in ansDetailList[questionIndex]
                .answer_detail) {
                answerDetail.is_right = -1
            }
            tempRight = -1
        } else {
            // A short-answer question with any text always counts as wrong and returns 0; the
            // stored is_right is not read.
            if (question.qtype == QType.TYPE_SHORT_ANSWER) {
                wrongCount++
            } else if (question.qtype == QType.TYPE_CASE) {
                // Each topic is matched to the first sub-detail with its id, and a blank or
                // missing sub-detail adds to no counter. For example, with topics A right, B wrong
                // and C blank, correct goes up 1, wrong goes up 1 and the result is 0.
                val ansList = question.topic_list
                if (ansList != null) {
                    var heavyCount = 0
                    for (topic in ansList) {
                        for (detail in ansDetailList[questionIndex]
                            .answer_detail) {
                            if (detail.topic_id == topic.id) {
                                if (hasNonEmptyAnswer(detail)) {
                                    if (topic.qtype == QType.TYPE_SHORT_ANSWER) {
                                        wrongCount++
                                    } else {
                                        if (detail.is_right == 2) {
                                            heavyCount++
                                            correctCount++
                                        } else {
                                            wrongCount++
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                    // Only all topics right gives 2; an empty topic_list also gives 2, since 0 ==
                    // 0.
                    if (heavyCount == ansList.size) {
                        tempRight = 2
                    }
                } else {
                    // A null topic_list returns -1 without touching any counter.
                    tempRight = -1
                }
            } else {
                // Passes the stored question-level is_right through unchanged; any value but 2,
                // including -1 or 1, counts as wrong.
                tempRight = ansDetailList[questionIndex].is_right
                if (tempRight == 2) {
                    correctCount++
                } else {
                    wrongCount++
                }
            }
        }

        return tempRight
    }

    /**
     * 这里的空答案就是指 HomeWorkAnswerDetail.AnswerDetail.answer 为空
     */
    private fun hasAnyAnswer(answerDetailList: List<HomeworkAnswerDetail.AnswerDetail>?): Boolean {
        // A null list, null or empty answer arrays, and null or empty strings all count as no
        // answer. Whitespace-only text counts as an answer, because TextUtils.isEmpty checks only
        // for null or length 0.
        if (answerDetailList != null) {
            for (answerDetail in answerDetailList) {
                if (answerDetail.answer != null && answerDetail.answer.size != 0) {
                    for (answer in answerDetail.answer) {
                        if (!TextUtils.isEmpty(answer)) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }


    private fun hasNonEmptyAnswer(answerDetail: HomeworkAnswerDetail.AnswerDetail?): Boolean {
        var result = false
        // The !! throws NullPointerException on a null argument, so callers must pass a detail. It
        // scans every string without returning early, which gives the same result as stopping at
        // the first match.
        if (answerDetail!!.answer != null && answerDetail.answer.size != 0) {
            for (answer in answerDetail.answer) {
                if (!TextUtils.isEmpty(answer)) {
                    result = true
                }
            }
        }
        return result
    }

}
