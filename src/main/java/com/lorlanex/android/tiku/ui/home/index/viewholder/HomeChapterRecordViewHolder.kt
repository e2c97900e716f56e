/*
 * Fills a home-screen card with the user's latest chapter-practice record and sends taps to the
 * matching exercise screen. bind accepts any item and passes only a HomeChapterRecordModel to
 * bindModel, which writes overall progress, today's stats and the last practiced chapter into the
 * binding views. When the record names a last chapter exercise, the action button is enabled and
 * its click builds a ChapterExerciseParams from that record; otherwise the button is grayed out
 * and disabled. The chapter entry listener is set once in init, while the action button listener
 * is set again on each bind.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity
import com.lorlanex.android.tiku.databinding.HomeItemChapterRecordBinding
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams
import com.lorlanex.android.tiku.ui.chapterexercise.widget.GuideShowListener
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 章节练习最近学习
 */
class HomeChapterRecordViewHolder(private val binding: HomeItemChapterRecordBinding) :
    SectionViewHolder(binding.root) {
    var guideShowListener: GuideShowListener? = null

    /**
     * Registered once per holder, so it survives rebinding; it always opens the chapter category
     * list with the fixed "章节练习" title, whatever model is bound.
     */
    init {
        binding.chapterEntry.setOnClickListener {
            CategoryChapterExerciseActivity.launch(it.context, "章节练习")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Items of any other type, including null, are ignored, and the views keep whatever the
     * previous bind left in them.
     */
    override fun bind(itemModel: Any?) {
        if (itemModel is HomeChapterRecordModel) {
            bindModel(itemModel)
        }
    }

    fun bindModel(model: HomeChapterRecordModel) {
        // isComplete picks the label: true gives "继续练习" and false gives "开始练习"; the same flag
        // later decides which activity the button opens.
        var goonText: String
        if (model.isComplete) {
            goonText = "继续练习"
        } else {
            goonText = "开始练习"
        }
        binding.btnGoOnExercise.setText(goonText)
        // Starts from the text already on screen so that, when the model has no lastExercise, the
        // label keeps its current text and still gets the color span at the end.
        var recentText = binding.tvRecentTime.text.toString()
        model?.let { chapterRecordModel ->
            chapterRecordModel.lastExercise?.let { chapterRecord ->
                binding.tvCategoryFinishUser.setText("${chapterRecord.userDoneQuestionTotal}")
                binding.tvCategoryFinishTotal.setText("/${chapterRecord.questionTotal}")
                binding.tvCategoryFinishPercent.setText("已完成${chapterRecord.doneRate}%")
                // The progress bar takes an Int, so doneRate is truncated, e.g. 66.7 becomes 66.
                binding.pbCategoryFinish.setProgress(chapterRecord.doneRate.toInt())
                binding.tvTodayQuestion.setText("${chapterRecord.todayDoneQuestionTotal}")
                binding.tvTodayTime.setText("${chapterRecord.todayMinuteTime}")
                val todayRightRateSpannable =
                    SpannableString("${chapterRecord.todayRightRate}%")
                // Only the last character, the trailing "%", is set to 11dp; for "85%" the span
                // covers index 2 to 3.
                todayRightRateSpannable.setSpan(
                    AbsoluteSizeSpan(11, true),
                    todayRightRateSpannable.length - 1,
                    todayRightRateSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.tvTodayAccuracy.setText(todayRightRateSpannable)
                binding.chapterName.setText(chapterRecord.lastPracticeTitle)
                binding.percent.setText("正确率：${chapterRecord.lastPracticeRightRate}%")
                binding.ratio.setText(
                    "本章进度：${chapterRecord.lastPracticeDoneTotal}/${chapterRecord.lastPracticeQuestionTotal}",
                )
                // The span at the end of the method is laid over this text, e.g. "最近学习：12分钟" has
                // length 9 and the color covers indices 4 to 9, from the colon on.
                recentText = "最近学习：${chapterRecord.lastPracticeUseMinuteTime}分钟"
                // Whether a last chapter exercise exists is the only thing that decides between an
                // active, themed button and a gray, disabled one.
                if (chapterRecord.tikuLastChapterExercise != null) {
                    chapterRecord.tikuLastChapterExercise?.let { tikuLastChapterExercise ->
                        binding.btnGoOnExercise.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.theme_primary_color,
                            ),
                        )
                        binding.btnGoOnExercise.setBackgroundResource(R.drawable.home_btn_study)
                        binding.btnGoOnExercise.setEnabled(true)
                        // The listener captures this bind's model and record, so a tap uses the
                        // values that were shown at bind time.
                        binding.btnGoOnExercise.setOnClickListener {
                            // Builds a breadcrumb from the non-empty levels and remembers the
                            // deepest one; chapter "A", section "B" and an empty knowledge name
                            // give "A > B" with lastLevelName "B", and a null chapter name starts
                            // from an empty string.
                            val titleBuilder = StringBuilder(tikuLastChapterExercise.chapterName ?: "")
                            var lastLevelName = tikuLastChapterExercise.chapterName
                            if (!tikuLastChapterExercise.sectionName.isNullOrEmpty()) {
                                titleBuilder.append(" > ")
                                titleBuilder.append(tikuLastChapterExercise.sectionName)
                                lastLevelName = tikuLastChapterExercise.sectionName
                            }
                            if (!tikuLastChapterExercise.knowledgeName.isNullOrEmpty()) {
                                titleBuilder.append(" > ")
                                titleBuilder.append(tikuLastChapterExercise.knowledgeName)
                                lastLevelName = tikuLastChapterExercise.knowledgeName
                            }
                            // Record fields are copied into the params fields as mapped here, and
                            // questionCount takes the model's progress.
                            val params: ChapterExerciseParams = ChapterExerciseParams()
                            params.mode = tikuLastChapterExercise.objType
                            params.startTime = tikuLastChapterExercise.objId
                            params.paperId = tikuLastChapterExercise.chapterId
                            params.chapterName = tikuLastChapterExercise.chapterName
                            params.duration = tikuLastChapterExercise.sectionId
                            params.remark = tikuLastChapterExercise.sectionName
                            params.exerciseId = tikuLastChapterExercise.knowledgeId
                            params.title = tikuLastChapterExercise.knowledgeName
                            params.courseId = tikuLastChapterExercise.bookId
                            params.questionCount = model.progress
                            // A complete record opens the exercise directly, passing startTime
                            // converted to Int; otherwise the question-count picker opens with the
                            // breadcrumb title and the deepest level name, which only this branch
                            // uses.
                            if (model.isComplete) {
                                ChapterExerciseActivity.start(
                                    itemView.context,
                                    tikuLastChapterExercise.boxId,
                                    params.questionCount,
                                    params.courseId,
                                    params.startTime.toInt(),
                                    params.mode,
                                    2,
                                    -1,
                                    20,
                                    "章节练习",
                                    params,
                                    true,
                                )
                            } else {
                                SelectQueNumForChapterExerciseActivity.start(
                                    itemView.context,
                                    tikuLastChapterExercise.boxId,
                                    model.progress,
                                    tikuLastChapterExercise.bookId,
                                    tikuLastChapterExercise.objId,
                                    tikuLastChapterExercise.objType,
                                    lastLevelName,
                                    titleBuilder.toString(),
                                    params,
                                )
                            }
                            // The analytics click is reported after the navigation call, in either
                            // branch.
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                } else {
                    binding.btnGoOnExercise.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.app_theme_sub_title_color,
                        ),
                    )
                    binding.btnGoOnExercise.setBackgroundResource(R.drawable.mock_shape_btn_action_gray)
                    // The disabled state stops the button from reacting to taps, even if a
                    // listener from an earlier bind is still attached.
                    binding.btnGoOnExercise.setEnabled(false)
                }
            }
        }
        // Colors the text black from index 4 to the end; the first four characters keep the view's
        // own color.
        val ssb = SpannableStringBuilder(recentText)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff000000")),
            4,
            recentText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.tvRecentTime.setText(ssb)
        val params = ViewPager.LayoutParams()
        params.height = DisplayUtils.dpToPx(96f)
        params.width = -1
    }
}
