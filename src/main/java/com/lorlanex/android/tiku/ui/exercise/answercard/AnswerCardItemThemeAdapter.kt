package com.lorlanex.android.tiku.ui.exercise.answercard

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.theme.ThemePlugin

/**
 * Answer-card cells that follow the day / night theme: the colours of each bound cell are taken
 * through the theme plugin, which picks the night variants in night mode.
 */
class AnswerCardItemThemeAdapter(
    context: Context,
    datas: ArrayList<IAnswerCard>?,
    answerMode: Int
) : AnswerCardItemAdapter(context, datas, answerMode) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val card = getItem(position) ?: return
        val indexView = holder.itemView.findViewById<TextView>(R.id.tv_question_index) ?: return
        val theme = ThemePlugin.getInstance()
        when {
            card.isAnswerFinish && card.isAnswerRight -> {
                theme.applyTextColor(indexView, R.color.answer_right_text_color)
                theme.applyBackground(indexView, R.drawable.shape_answer_right_bg)
            }
            card.isAnswerFinish && card.isAnswerWrong -> {
                theme.applyTextColor(indexView, R.color.answer_wrong_text_color)
                theme.applyBackground(indexView, R.drawable.shape_answer_wrong_bg)
            }
            card.isAnswerUnFinish -> {
                theme.applyTextColor(indexView, R.color.answer_unfinish_text_color)
                theme.applyBackground(indexView, R.drawable.shape_answer_empty_bg)
            }
        }
    }
}
