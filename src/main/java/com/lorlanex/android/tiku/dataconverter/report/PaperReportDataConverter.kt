/*
 * Turns a paper's grouped question list and the user's per-question answer map into report data in
 * a single pass during construction. Init sets up the answer map and runs buildQuestionItems once.
 * That pass walks the groups in order and grades each question against the map, raising the
 * inherited counters. It also sums score and builds the flat item list, the wrong ids, the
 * comma-joined id string and one name-to-items pair per group. buildReportArc only reads these
 * finished totals. Two static helpers need no instance: one finds short answers still waiting for
 * a manual score, the other joins a paper's question ids.
 */
package com.lorlanex.android.tiku.dataconverter.report

import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pair
import com.lorlanex.android.tiku.dataconverter.ShortAnswerSituationBean
import com.lorlanex.android.tiku.model.PaperAnswerDetail
import com.lorlanex.android.tiku.model.PaperUserAnswer
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.model.view.ReportArc
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.PaperContent
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.utils.LogUtils
import com.lorlanex.android.tiku.utils.local_log.LocalLog

class PaperReportDataConverter(
    val paperContent: PaperContent,
    val paperUserAnswer: PaperUserAnswer,
) : BaseReportDataConverter() {
    /**
     * Keyed by question id written as a decimal string; init assigns it from paperUserAnswer
     * before buildQuestionItems reads it.
     */
    private var userAnswerMap: MutableMap<String, PaperAnswerDetail>

    //题组数据
    var questionGroups: MutableList<Pair<String, List<*>?>> = ArrayList()

    /**
     * Returns -1 when the question has no entry or no answer, otherwise 0 or 2; it never returns 1
     * and it updates correctCount, wrongCount and unFinishCount as a side effect.
     */
    private fun computeQuestionResult(
        questionId: Long,
        questionAndTopicScore: PaperContent.QuestionAndTopicScore
    ): Int {

        //-1（未答），0（答错），1（部分正确，只用于复合题），2（答对）
        val paperAnswerDetail: PaperAnswerDetail? = userAnswerMap.get(questionId.toString())
        // Starts at -1, which both unanswered paths return unchanged.
        var tempRight = -1

        if (paperAnswerDetail != null) {
            val hasAnyAnswer = hasAnyAnswer(paperAnswerDetail.answer_detail)
            if (hasAnyAnswer) {
                // A single sub-detail is graded as one whole question.
                if (paperAnswerDetail.answer_detail.size == 1) {
                    if (questionAndTopicScore.getqType() == QType.TYPE_SHORT_ANSWER) {
                        // Short answers are graded by the entry's score: 2 when it is above 0,
                        // otherwise 0.
                        if (paperAnswerDetail.score > 0) {
                            tempRight = 2
                            correctCount++
                        } else {
                            wrongCount++
                            tempRight = 0
                        }
                    } else {
                        // Passes the stored is_right through, so whatever value it carries is
                        // returned; only 2 counts as correct.
                        tempRight = paperAnswerDetail.answer_detail.get(0).is_right
                        if (tempRight == 2) {
                            correctCount++
                        } else {
                            wrongCount++
                        }
                    }
                } else {
                    // Reached only with two or more details, since hasAnyAnswer needs at least
                    // one.
                    var correctSubCount = 0 //子题中正确的题数
                    for (detail in paperAnswerDetail.answer_detail) {
                        if (hasNonEmptyAnswer(detail)) {
                            // Every non-blank detail of a short answer uses the same entry score,
                            // so they all count right or all count wrong.
                            if (questionAndTopicScore.getqType() == QType.TYPE_SHORT_ANSWER) {
                                if (paperAnswerDetail.score > 0) {
                                    correctSubCount++
                                    correctCount++
                                } else {
                                    wrongCount++
                                }
                            } else {
                                if (detail.is_right == 2) {
                                    correctSubCount++
                                    correctCount++
                                } else {
                                    wrongCount++
                                }
                            }
                        }
                    }

                    //算出来的正确子题数与总子题数一样
                    if (correctSubCount == paperAnswerDetail.answer_detail.size) {
                        // Blank details block full marks. For example, 3 details with 2 right and
                        // 1 blank give correctSubCount 2, so the result is 0, correctCount rises
                        // by 2 and nothing is counted unfinished.
                        tempRight = 2
                    } else {
                        tempRight = 0
                    }
                }
            } else {
                //没答
                unFinishCount++
                paperAnswerDetail.is_right = -1
                // Writes -1 into the caller's answer entry and into each of its details.
                for (detail in paperAnswerDetail.answer_detail) {
                    detail.is_right = -1
                }
            }
        } else {
            // no entry for the question: not answered either
            unFinishCount++
        }

        return tempRight
    }

    private fun buildQuestionItems() {
        // Replaces the item list so the pass starts empty. questionGroups is only appended to and
        // never reset, so the method is meant to run once, from init.
        questionItems = ArrayList<ReportQuestionItem>()
        val sb = StringBuilder()
        val group_list = paperContent.question_list.group_list
        val size = group_list.size

        var answerCardItemIndex = 0 //index for answercard
        for (i in 0 until size) {
            val questionGroup = ArrayList<ReportQuestionItem>()
            val group = paperContent.question_list.group_list[i]
            // The pair is stored before its list is filled, but it holds the same list object, so
            // items added below appear in it.
            val questionGroupPair = Pair<String, List<*>?>(
                group.group_name,
                questionGroup
            )
            questionGroups.add(questionGroupPair)
            val questionAndTopicScoreList = group.getQuestionAndTopicScoreList()

            for (j in questionAndTopicScoreList.indices) {
                val questionAndTopicScore = questionAndTopicScoreList[j]
                val item = ReportQuestionItem()
                item.groupName = group.group_name
                item.groupIndex = i
                item.qType = questionAndTopicScore.getqType()
                //复合题构成题数为复合题下的子小题数
                when {
                    // A question with a topic list counts once per topic, so 4 topics add 4; every
                    // other question adds 1.
                    questionAndTopicScore.getTopicList() != null -> {
                        totalCount += questionAndTopicScore.getTopicList().size
                    }
                    else -> {
                        totalCount++
                    }
                }
                // Assumes the id list runs parallel to the score list by index; a shorter id list
                // throws IndexOutOfBoundsException.
                val qId = group.getQuestionIdList()[j]
                item.setQuestionId(qId)
                // Grading raises the counters, so each question must be graded exactly once.
                val res = computeQuestionResult(qId, questionAndTopicScore)
                item.isCorrect = res

                if (item.isAnswerWrong) {
                    wrongQuestionIds.add(qId)
                }
                userAnswerMap?.let { map ->
                    val paperAnswerDetail = map.get(qId.toString())
                    if (paperAnswerDetail != null) {
                        val answerDetails = paperAnswerDetail.answer_detail
                        val question = paperUserAnswer.userAnswerDetailList
                            .get(qId.toString())
                        // Looks up the same key in paperUserAnswer.userAnswerDetailList, the map
                        // that init assigned to userAnswerMap.
                        val questionScore = question!!.score
                        // Adds the entry's score when the question is graded 2 or 1. It also adds
                        // it for any multi-detail entry whatever its grade, so a two-detail entry
                        // graded 0 with score 3 still adds 3.
                        if (item.isCorrect == 2 || item.isCorrect == 1) {
                            score += questionScore
                        } else if (answerDetails != null && answerDetails.size > 1) {
                            LogUtils.d(this, "answerDetails size>1, score=$questionScore")
                            score += questionScore
                        }
                    } else {
                        LocalLog.e(
                            this, "Report find paperAnswerDetail null when qId="
                                    + qId.toString()
                                    + ", mPaperContent.title="
                                    + paperContent.paper_info.title
                        )
                    }
                } ?: LocalLog.e(
                    this, "Report find mQuestionToAnsDetailMap null when qId="
                            + qId.toString()
                            + ", mPaperContent.title="
                            + paperContent.paper_info.title
                )

                // childIndex counts across all groups from 0, and the card text is one higher.
                // After a group of two, the next group's first item gets childIndex 2 and text
                // "3".
                item.childIndex = answerCardItemIndex
                item.answerCardItemText = (++answerCardItemIndex).toString()
                questionItems.add(item)
                questionGroup.add(item)
                // Ids are written through toInt, as in joinQuestionIds, so a Long beyond Int range
                // comes out wrapped.
                sb.append(qId.toInt()).append(",")
            }
        }
        val idStr = sb.toString()
        // With no questions the string stays empty, and questionIds keeps its empty value from
        // init.
        if (idStr.isNotEmpty()) {
            questionIds =
                idStr.substring(0, idStr.length - 1)
            LogUtils.d(this, "String builder get questionIds=$questionIds")
        }
    }

    /**
     * Reads the totals and score finished in buildQuestionItems; repeated calls give equal arcs.
     */
    fun buildReportArc(): ReportArc {
        val arc = ReportArc()
        arc.total = totalCount
        arc.correct = correctCount
        arc.unFinish = unFinishCount
        arc.wrong = wrongCount
        arc.score = score
        LogUtils.d(
            this, "total=" + totalCount + ", right=" + correctCount +
                    ", wrong=" + arc.wrong + ", mUnAnswer=" + unFinishCount
        )
        return arc
    }

    /**
     * 这里的空答案就是指 HomeWorkAnswerDetail.AnswerDetail.answer 为空
     */
    private fun hasAnyAnswer(answerDetailList: List<PaperAnswerDetail.AnswerDetail?>?): Boolean {
        // A null list gives false, and a null element throws NullPointerException through !!.
        // Whitespace-only text counts as answered, because TextUtils.isEmpty checks only for null
        // or length 0.
        if (answerDetailList != null) {
            for (answerDetail in answerDetailList) {
                if (answerDetail!!.answer != null && answerDetail.answer.size != 0) {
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

    private fun hasNonEmptyAnswer(answerDetail: PaperAnswerDetail.AnswerDetail?): Boolean {
        var result = false
        // The safe call makes a null detail return false; the loop checks every string without
        // returning early.
        if (answerDetail?.answer != null && answerDetail.answer.size != 0) {
            for (answer in answerDetail.answer) {
                if (!TextUtils.isEmpty(answer)) {
                    result = true
                }
            }
        }
        return result
    }

    init {
        // The map must be set before buildQuestionItems grades against it. questionGroups is
        // already initialized here because its declaration comes earlier in the class.
        userAnswerMap = paperUserAnswer.userAnswerDetailList
        totalCount = 0
        correctCount = 0
        unFinishCount = 0 //未完成题目数量
        questionIds = ""
        buildQuestionItems()
    }

    companion object {
        @JvmStatic
        fun getShortAnswerSituation(questionWrappers: List<QuestionWrapper?>?): ShortAnswerSituationBean? {
            var manualScoreRequired = true
            var needManualCount = 0
            var bean: ShortAnswerSituationBean? = null
            if (questionWrappers?.isNotEmpty() == true) {
                for (i in 0 until questionWrappers.size) {
                    // A null element throws through !!, and only wrappers of TYPE_QUESTION are
                    // inspected.
                    val wrapper = questionWrappers[i]!!
                    if (wrapper.type == QuestionWrapper.TYPE_QUESTION) {
                        for (j in 0 until wrapper.answers.size) {
                            val answer = wrapper.answers[j]
                            if (answer.qtype == QType.TYPE_SHORT_ANSWER) {
                                val blankAnswers = answer.blankAnswers
                                var needManualScore = false
                                val hasBlankAnswers = blankAnswers?.isNotEmpty() == true
                                if (hasBlankAnswers) {
                                    // Only the first blank answer decides the outcome.
                                    val blankAnswer = blankAnswers.get(0)
                                    // Every short answer with a non-empty blank list is marked to
                                    // show manual scoring, even when its first entry is empty.
                                    answer.setShowManualScore(true)
                                    if (!TextUtils.isEmpty(blankAnswer)) {
                                        Log.e(
                                            "TAG",
                                            "PaperReportDataConverter handleShortAnswerSituation [questionWrappers] " +
                                                    blankAnswer + ":"
                                        )
                                        if (answer.score == -1f) {
                                            needManualScore = true
                                        } else {
                                            manualScoreRequired = false
                                        }
                                    }
                                }
                                if (needManualScore) {
                                    // Only the first match sets the indices: firstIndex is its
                                    // wrapper index i, and lastIndex is its answer index j within
                                    // that wrapper.
                                    if (bean == null) {
                                        bean = ShortAnswerSituationBean()
                                        bean.firstIndex = i
                                        bean.lastIndex = j
                                    }
                                    needManualCount++
                                }
                            }
                        }
                    }
                }
                // The count and flag are written once, after every wrapper has been scanned.
                if (bean != null) {
                    bean.unscoredCount = needManualCount
                    bean.isManualScoreRequired = manualScoreRequired
                }
            }
            return bean
        }

        /**
         * Returns null when the paper, its question_list or its group_list is null, and an empty
         * string when no group has ids. Otherwise it joins the ids in group order with commas, so
         * groups [101, 102] and [205] give "101,102,205".
         */
        fun joinQuestionIds(paperContent: PaperContent?): String? {
            var questionIds: String? = null
            val sb = StringBuilder()
            if (paperContent != null && paperContent.question_list != null
                && paperContent.question_list.group_list != null
            ) {
                val group_list = paperContent.question_list.group_list
                val size = group_list.size

                for (i in 0 until size) {
                    val group = paperContent.question_list.group_list[i]
                    val questionAndTopicScoreList = group.getQuestionIdList()
                    val jSize = questionAndTopicScoreList.size
                    for (j in 0 until jSize) {
                        // Each id goes through toInt before it is printed, the same as in
                        // buildQuestionItems.
                        sb.append(group.getQuestionIdList()[j].toInt().toString())
                            .append(",")
                    }
                }

                questionIds = sb.toString()
                questionIds = if (questionIds!!.isEmpty()) "" else questionIds.substring(
                    0, questionIds.length - 1
                )
            }
            return questionIds
        }

    }
}
