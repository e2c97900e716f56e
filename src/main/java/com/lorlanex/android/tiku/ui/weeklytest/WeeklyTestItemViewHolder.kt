/*
 * Binds one weekly test paper row: the participant count, the name, and an exercise button whose
 * state and click both depend on the paper. The button shows not-open when isWeeklyTestOpen
 * rejects the current time. Otherwise a local record takes priority over a done status, so the
 * button shows continue, then redo, then a plain start.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.tiku.databinding.ItemWeeklyTestBinding
import com.lorlanex.android.tiku.ui.monthly.ExerciseType
import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity
import com.lorlanex.android.platform.utils.ToastUtil

class WeeklyTestItemViewHolder(val binding: ItemWeeklyTestBinding):BaseViewHolder<WeeklyTestModel>(binding.root) {
    override fun onBindViewHolder(context: Context?, data: WeeklyTestModel?, position: Int) {
        super.onBindViewHolder(context, data, position)
        data?.apply {
            paperInfo?.apply {
                binding.count.text = "共"+realPeopleNum+"人参与"
                binding.examName.text = categoryName
                if (!this.isWeeklyTestOpen(System.currentTimeMillis())) {
                    binding.exercise.setType(ExerciseType.TYPE_EXERCISE_NOT_OPEN)
                }else {
                    if(hasRecord) {
                        binding.exercise.setType(ExerciseType.TYPE_CONTINUE)
                    }else if(isDoneStatus){
                        binding.exercise.setType(ExerciseType.TYPE_REDO)
                    }else{
                        binding.exercise.setType(ExerciseType.TYPE_EXERCISE)
                    }
                }

                binding.exercise.setOnClickListener {
                    // The paper opens only when paperId is non-empty and not "0", because it is
                    // parsed with toLong; otherwise a toast reports that there are no questions.
                    if (paperId.isNotEmpty() && paperId != "0") {
                        MonthlyWeeklyPaperActivity.start(context!!,paperId.toLong(),type,false,hasRecord,"周周测")
                    }else {
                        ToastUtil.showPlainMessage(binding.root.context, "暂无试题")
                    }
                }
            }
        }
    }

}
