/*
 * Question panel for challenge mode that hides the show-answer button, whatever the question type
 * or answer flags, by overriding the base panel's visibility hook.
 */
package com.lorlanex.android.tiku.ui.challengequestions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorlanex.android.tiku.common.ui.question.QuestionPanel

class ChallengeQuestionPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    QuestionPanel(context, attrs, defStyleAttr) {

    override fun onHandleShowAnswerButton(
        showAnswerButton: View,
        qtype: Int,
        isShowAnswer: Boolean,
        isAutoShowAnswer: Boolean
    ) {
        showAnswerButton.visibility = View.GONE
    }

}
