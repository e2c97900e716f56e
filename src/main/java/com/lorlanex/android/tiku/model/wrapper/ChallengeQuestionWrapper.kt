/*
 * A question wrapper variant that reports the challenge type as its wrapper type.
 */
package com.lorlanex.android.tiku.model.wrapper

class ChallengeQuestionWrapper : QuestionWrapper() {
    override fun getWrapperType(): Int = WRAPPER_TYPE_CHALLENGE
}
