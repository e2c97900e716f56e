/*
 * Styles one answer-card cell with the question number plus a text color and background picked
 * from the card's answer state. bindCard also stores the card in the item view's tag, which
 * AnswerCardItemAdapter reads when the cell is clicked. The mode decides which states are told
 * apart: result and answering both separate right, wrong and unfinished, while preview only
 * separates finished from unfinished.
 */
package com.lorlanex.android.tiku.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.ItemAnswerCardBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard

class AnswerCardItemViewHolder(private val itemAnswerCardBinding: ItemAnswerCardBinding) : RecyclerView.ViewHolder(itemAnswerCardBinding.root) {

    companion object {
        // 交卷成功后的答题卡
        const val MODE_RESULT = 1
        // 答题中的答题卡
        const val MODE_ANSWERING = 2
        // 预览模式答题卡
        const val MODE_PREVIEW = 3
    }
    /**
     * A null card sets a null tag and changes nothing else, so the cell keeps the text and colors
     * from its previous bind.
     */
    fun bindCard(answerCard: IAnswerCard?, answerMode: Int = MODE_RESULT) {
        itemView.tag = answerCard
        answerCard?.let {
            // A mode other than the three constants skips all styling, but the question number is
            // still written.
            when(answerMode) {
                MODE_RESULT, MODE_ANSWERING -> {
                    // Finished is checked first, so a card flagged finished is never tested for
                    // unfinished; a finished card that is neither right nor wrong gets no new
                    // color or background.
                    if (it.isAnswerFinish) {
                        if (it.isAnswerRight) {
                            itemAnswerCardBinding.tvQuestionIndex.setTextColor(itemAnswerCardBinding.tvQuestionIndex.resources.getColor(R.color.answer_right_text_color))
                            itemAnswerCardBinding.tvQuestionIndex.setBackgroundResource(R.drawable.shape_answer_right_bg)
                        } else if (it.isAnswerWrong) {
                            itemAnswerCardBinding.tvQuestionIndex.setTextColor(itemAnswerCardBinding.tvQuestionIndex.resources.getColor(R.color.answer_wrong_text_color))
                            itemAnswerCardBinding.tvQuestionIndex.setBackgroundResource(R.drawable.shape_answer_wrong_bg)
                        }
                    } else if (it.isAnswerUnFinish) {
                        itemAnswerCardBinding.tvQuestionIndex.setTextColor(itemAnswerCardBinding.tvQuestionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                        itemAnswerCardBinding.tvQuestionIndex.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }

                // Preview ignores right and wrong and gives every finished card the same finished
                // style.
                MODE_PREVIEW -> {
                    if (it.isAnswerFinish) {
                        itemAnswerCardBinding.tvQuestionIndex.setTextColor(itemAnswerCardBinding.tvQuestionIndex.resources.getColor(R.color.answer_finish_text_color))
                        itemAnswerCardBinding.tvQuestionIndex.setBackgroundResource(R.drawable.shape_answer_finish_bg)
                    } else if (it.isAnswerUnFinish) {
                        itemAnswerCardBinding.tvQuestionIndex.setTextColor(itemAnswerCardBinding.tvQuestionIndex.resources.getColor(R.color.answer_unfinish_text_color))
                        itemAnswerCardBinding.tvQuestionIndex.setBackgroundResource(R.drawable.shape_answer_empty_bg)
                    }
                }
            }


            // questionPosition is zero-based, so position 0 shows as 1 and position 9 as 10.
            itemAnswerCardBinding.tvQuestionIndex.text = "${answerCard.questionPosition + 1}"
        }
    }
}
