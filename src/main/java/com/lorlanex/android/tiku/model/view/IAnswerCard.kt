/*
 * Read-only view of one answer-card entry: its question position, answer-state flags and display
 * text.
 */
package com.lorlanex.android.tiku.model.view

interface IAnswerCard {

    val questionPosition: Int

    val isAnswerFinish: Boolean

    val isAnswerWrong: Boolean

    val isAnswerRight: Boolean

    val isAnswerUnFinish: Boolean

    val answerCardItemText: String
}
