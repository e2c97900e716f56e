/*
 * Fills a top-three ranking card from DayExerciseRankModel.rankings. The size of the list picks
 * which rows show: one entry hides rows 2 and 3, two entries hide row 3, and three or more fill
 * all rows. Each row gets a masked nickname from bindNickName, a practice-days count with a 天
 * suffix, and a question count from getSecondIndexText(false).
 */
package com.lorlanex.android.tiku.ui.dayexercise.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseRankBinding
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseRankModel
import com.lorlanex.android.tiku.utils.StringUtils

class DayExerciseRankViewHolder(
        val binding: LayoutDayExerciseRankBinding
) : BaseViewHolder<DayExerciseRankModel>(binding.root) {

    override fun onBindViewHolder(context: Context?, model: DayExerciseRankModel?, position: Int) {
        super.onBindViewHolder(context, model, position)
        // If the model or rankings is null, the views are left untouched. An empty list also
        // leaves them untouched, because no branch matches size 0.
        model?.rankings?.let {
            if (it.size == 1) {
                binding.layoutRank2.visibility = View.GONE
                binding.layoutRank3.visibility = View.GONE
                var rank = it[0]
                bindNickName(rank.name, binding.nickName1)
                // The suffix is appended to the text as is, so a firstIndexText of "12" shows as
                // "12天".
                binding.tvExerciseDaysCount.text = rank.firstIndexText + "天" //做题天数
                binding.tvExerciseQuestionCount.text = rank.getSecondIndexText(false) //做题数
            } else if (it.size == 2) {
                binding.layoutRank3.visibility = View.GONE
                bindNickName(it[0].name, binding.nickName1)
                bindNickName(it[1].name, binding.nickName2)
                //做题天数
                binding.tvExerciseDaysCount.text = it[0].firstIndexText + "天"
                //做题数
                binding.tvExerciseQuestionCount.text = it[0].getSecondIndexText(false)
                //做题天数
                binding.tvExerciseDaysCount2.text = it[1].firstIndexText + "天"
                //做题数
                binding.tvExerciseQuestionCount2.text = it[1].getSecondIndexText(false)
            } else if (it.size > 2) {
                bindNickName(it[0].name, binding.nickName1)
                bindNickName(it[1].name, binding.nickName2)
                bindNickName(it[2].name, binding.nickName3)
                //做题天数
                binding.tvExerciseDaysCount.text = it[0].firstIndexText + "天"
                //做题数
                binding.tvExerciseQuestionCount.text = it[0].getSecondIndexText(false)
                //做题天数
                binding.tvExerciseDaysCount2.text = it[1].firstIndexText + "天"
                //做题数
                binding.tvExerciseQuestionCount2.text = it[1].getSecondIndexText(false)
                //做题天数
                binding.tvExerciseDaysCount3.text = it[2].firstIndexText + "天"
                //做题数
                binding.tvExerciseQuestionCount3.text = it[2].getSecondIndexText(false)
            }
        }
    }

    /**
     * The nickname is never shown raw. It always goes through StringUtils.getSecretString first,
     * and the result replaces the whole text of the given view.
     */
    fun bindNickName(nickName: String?, textView: TextView) {
        textView.text = StringUtils.getSecretString(nickName)
    }
}
