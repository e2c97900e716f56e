package com.lorlanex.android.tiku.ui.exercise.bean

import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper

/**
 * One answer-card cell of a question being answered (or its solution): its pager position, the
 * number shown on it and the state of the user's answer.
 */
class QuestionAnswerCardItemBean(
    override val questionPosition: Int,
    override val answerCardItemText: String,
    val wrapper: QuestionWrapper
) : IAnswerCard {

    override val isAnswerFinish: Boolean
        get() = wrapper.isFinish

    override val isAnswerRight: Boolean
        get() = wrapper.isFinish && wrapper.isRight

    override val isAnswerWrong: Boolean
        get() = wrapper.isFinish && !wrapper.isRight

    override val isAnswerUnFinish: Boolean
        get() = !wrapper.isFinish
}
