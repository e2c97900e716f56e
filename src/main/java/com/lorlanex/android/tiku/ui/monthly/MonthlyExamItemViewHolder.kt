package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.view.View
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.databinding.ItemMonthlyExamBinding
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2

/**
 * One paper row of the monthly exam list: the start button, report and solution.
 */
class MonthlyExamItemViewHolder(val binding: ItemMonthlyExamBinding) : BaseViewHolder<MonthlyExamModel>(binding.root) {
    override fun onBindViewHolder(context: Context?, data: MonthlyExamModel?, position: Int) {
        super.onBindViewHolder(context, data, position)
        data?.apply {
            paperInfo.apply {
                binding.examName.text = title
                binding.joinNum.text = "共" + realPeopleNum + "人参与"
                binding.ratingBar.rating = level.toFloat()
                // A paper outside the exam window is not open, whatever record or done state it has;
                // a saved record takes precedence over the done status.
                if (!PaperInfo.isMonthExamOpen(endTime)) {
                    binding.startExercise.setType(ExerciseType.TYPE_EXERCISE_NOT_OPEN_MONTHLY)
                } else if (hasRecord) {
                    binding.startExercise.setType(ExerciseType.TYPE_CONTINUE_MONTHLY)
                } else if (isDoneStatus) {
                    binding.startExercise.setType(ExerciseType.TYPE_REDO_MONTHLY)
                } else {
                    binding.startExercise.setType(ExerciseType.TYPE_EXERCISE_MONTHLY)
                }
                // Report and solution exist only for a paper that was answered.
                val visibility = if (isDoneStatus) View.VISIBLE else View.GONE
                binding.examReport.visibility = visibility
                binding.viewSolution.visibility = visibility

                // Listeners are set again on every bind, so they capture the paper of the row now
                // shown.
                binding.startExercise.setOnClickListener {
                    // An empty id or "0" means the paper has no questions. Any other id must be
                    // numeric, or toLong throws.
                    if (paperId.isNotEmpty() && paperId != "0") {
                        MonthlyWeeklyPaperActivity.start(it.context, paperId.toLong(), type, false, hasRecord, "月月考")
                    } else {
                        ToastUtil.showPlainMessage(binding.root.context, "暂无试题")
                    }
                }
                binding.examReport.setOnClickListener {
                    PaperReportActivityV2.launch(it.context, paperId, answerId)
                }
                binding.viewSolution.setOnClickListener {
                    // The solution page takes the answer id as a number, the report page as a
                    // string.
                    PaperSolutionActivity.launch(it.context, paperId, answerId.toLong())
                }
            }
        }
    }
}
