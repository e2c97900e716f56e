/*
 * Renders one subject row of a mock exam detail list and decides what its action button does. bind
 * picks the background and divider from the row's position and shows the name and exam time range.
 * It then sets the button's label, color and enabled state from examStatus, applyStatus and the
 * current time compared with the exam's start and end. The bound item travels on the button's tag.
 * The click listener set in init makes the same time check to open the report, call the apply
 * callback or open the paper brief screen.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.databinding.MockItemCategoryBinding
import com.lorlanex.android.tiku.model.TenThousandExamModel
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.mockexam.report.MockReportActivity
import com.lorlanex.android.tiku.utils.ActUtils
import com.lorlanex.android.tiku.utils.TimeStringUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 科目
 */
class MockCategoryViewHolder(
    private val binding: MockItemCategoryBinding,
    private val applyCallback: (MockSubjectListDataBean.MockSubjectListBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {


    private val digitPattern = Pattern.compile("\\d+")

    /**
     * A new formatter is made on each call; it uses the device's default locale and time zone.
     */
    private fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(millis))

    /**
     * Time of day only; used for the end of ranges no longer than a day.
     */
    private fun formatTime(millis: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))

    init {
        // The listener reads the item from the tag on each tap, so it stays correct after the
        // holder is rebound to another item.
        binding.action.setOnClickListener {
            val requestItem = it.tag as MockSubjectListDataBean.MockSubjectListBean
            // examStatus 1 opens the report whatever the time or apply state; bind labels this
            // case as viewing the report.
            if (requestItem.examStatus == 1) {
                MockReportActivity.startByMock(
                    it.context,
                    requestItem.categoryId,
                    requestItem.mockExamId,
                    requestItem.mockApplyId
                )
            } else {
                val mockExam = requestItem.toMockExam()
                // The time is read again at tap time, so the branch taken follows the clock now,
                // not the label drawn at bind.
                val now = System.currentTimeMillis()
                if (now < requestItem.mockStartTime) { // 还没开始
                    // Applied users get a disabled button here from bind, so only the unapplied
                    // case acts.
                    if (requestItem.applyStatus == 0) {
                        applyCallback(requestItem)
                    } // else 点了没反应
                } else if (now < requestItem.mockEndTime) { // 考试中
                    if (requestItem.applyStatus == 0) {
                        // The flag is set on the shared bean itself before the callback sees it,
                        // so it stays set afterwards.
                        requestItem.isResitApply = true
                        applyCallback(requestItem)
                    } else {
                        startPaperBrief(itemView.context, mockExam)
                    }
                } else {
                    // After the end the outcome matches the in-exam case: apply with the flag set,
                    // or open the brief.
                    if (requestItem.applyStatus == 0) {
                        requestItem.isResitApply = true
                        applyCallback(requestItem)
                    } else {
                        startPaperBrief(itemView.context, mockExam)
                    }
                }
            }
        }
    }

    /**
     * Must run before any tap, because the click listener takes its item from the tag set here.
     */
    fun bind(
        requestItem: MockSubjectListDataBean.MockSubjectListBean,
        first: Boolean,
        last: Boolean,
    ) {
        // A row that is both first and last is styled like a last row.
        if (first && last) {
            binding.root.setBackgroundResource(R.drawable.bg_card_bottom)
            // INVISIBLE hides the divider but keeps its space, so the row height does not change.
            binding.divider.visibility = View.INVISIBLE
        } else if (first) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.divider.visibility = View.VISIBLE
        } else if (last) {
            binding.root.setBackgroundResource(R.drawable.bg_card_bottom)
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.divider.visibility = View.VISIBLE
        }
        binding.categoryName.text =
            if (requestItem.alias.isNullOrEmpty()) requestItem.categoryName else requestItem.alias
        binding.dateTime.text =
            "考试时间：${formatTimeRange(requestItem.mockStartTime, requestItem.mockEndTime)}"
        // Enabled state, visibility and countdown are reset on every bind because a recycled view
        // keeps what the previous item set.
        binding.action.isEnabled = true
        binding.action.visibility = View.VISIBLE
        binding.action.tag = requestItem
        val currentTimeMillis = System.currentTimeMillis()
        binding.tvCountDownTime.visibility = View.GONE
        if (requestItem.examStatus == 1) {
            binding.action.text = "查看报告"
            binding.action.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.theme_primary_color
                )
            )
            binding.action.setBackgroundResource(R.drawable.mock_shape_btn_action_white)
        } else {
            // Seven days is 604,800,000 ms, which fits in Int before it is added to the Long end
            // time; once past it without a report, the button is hidden and cannot be tapped.
            if (currentTimeMillis > requestItem.mockEndTime + 24 * 3600 * 1000 * 7) {
                // 结束超过7天后隐藏开始补考入口
                binding.action.visibility = View.GONE
            } else if (currentTimeMillis < requestItem.mockStartTime) { // 还没开始
                if (requestItem.applyStatus == 0) {
                    binding.action.text = "立即报名"
                    binding.action.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.theme_primary_color
                        )
                    )
                    binding.action.setBackgroundResource(R.drawable.mock_shape_btn_action_white)
                } else {
                    // Only applied users before the start see the countdown, and it is computed
                    // once per bind rather than updated live.
                    val spannableString = SpannableStringBuilder()
                    spannableString.append("距离考试还有:")
                    spannableString.append(formatCountDown(requestItem.mockStartTime))
                    binding.tvCountDownTime.visibility = View.VISIBLE
                    binding.tvCountDownTime.text = spannableString
                    binding.action.setTextColor(Color.parseColor("#9499A7"))
                    binding.action.text = "开始考试"
                    binding.action.setBackgroundResource(R.drawable.mock_shape_btn_action_gray)
                    // Disabled, so the click listener's applied-before-start branch receives no
                    // taps.
                    binding.action.isEnabled = false
                }
            } else if (currentTimeMillis < requestItem.mockEndTime) { // 考试中
                // During the exam only the label differs; the click listener decides between
                // applying and starting.
                if (requestItem.applyStatus == 0) {
                    binding.action.text = "立即报名"
                } else {
                    binding.action.text = "开始考试"
                }
                binding.action.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.theme_primary_color
                    )
                )
                binding.action.setBackgroundResource(R.drawable.mock_shape_btn_action_white)
            } else {
                // Covers end up to end plus seven days; the label is the same whether or not the
                // user applied.
                binding.action.text = "开始补考"
                binding.action.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.theme_primary_color
                    )
                )
                binding.action.setBackgroundResource(R.drawable.mock_shape_btn_action_white)
            }
        }
    }

    /**
     * Works in whole seconds: both times are divided by 1000 before subtracting. Index 0 of the
     * array is shown before the day label and indexes 1 to 3 as colon-separated fields. The day
     * count and the clock part get separate color spans, which leaves the day label uncolored.
     */
    private fun formatCountDown(startTime: Long): CharSequence {
        val now = System.currentTimeMillis() / 1000
        val lessTimeArray = TimeStringUtil.getLessTimeArray(startTime / 1000 - now)
        val s = SpannableStringBuilder()
        val spanned = SpannableString(lessTimeArray[0].toString())
        spanned.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0, spanned.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.append(spanned)
            .append("天 ")
        val span =
            SpannableString("${TimeStringUtil.unitFormat(lessTimeArray[1])}:${TimeStringUtil.unitFormat(lessTimeArray[2])}:${TimeStringUtil.unitFormat(lessTimeArray[3])}")
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0, span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.append(span)
        return s
    }

    private fun formatTimeRange(start: Long, end: Long): String {
        // 24 hours is 86,400,000 ms; a range of exactly that length counts as short, so its end
        // shows only HH:mm, as in ...09:00-11:00.
        return if (end - start > (24 * 3600 * 1000)) {
            formatDateTime(start) + "-" + formatDateTime(end)
        } else {
            formatDateTime(start) + "-" + formatTime(end)
        }
    }


    companion object {

        /**
         * The context is cast to Activity, so the caller must pass one. The paper id is sent as a
         * string, together with the current question box id from preferences, a fixed title, true
         * and the exam model.
         */
        fun startPaperBrief(
            context: Context, mockExam: TenThousandExamModel.MockExam,
        ) {
            ActUtils.toPaperBriefActWithMockExam(
                context as Activity,
                mockExam.paper_id.toString(),
                EduPrefStore.getInstance().getCurrentQuestionBoxId(context),
                "模拟考试",
                true,
                mockExam
            )
        }

        fun getDefaultType(): String {
            return 4.toString()
        }
    }
}
