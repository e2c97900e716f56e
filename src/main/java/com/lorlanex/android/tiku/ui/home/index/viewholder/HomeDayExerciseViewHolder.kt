/*
 * Shows the home page's daily-exercise card: a slogan, a streak day count, how many users have
 * checked in with up to three avatar images, and one action button whose label, icon and target
 * depend on the check-in status. bind accepts any item, but only a HomeDayExerciseModel reaches
 * bindModel, while the root click listener is set on every call. bindModel keeps the last model it
 * drew in dayExerciseModel and compares JSON forms, so an identical model leaves the views
 * untouched. showAvatars is called from bindModel and also shifts the count text to fit the
 * avatars.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.RandomUtils
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity
import com.lorlanex.android.tiku.databinding.HomeItemDayExerciseBinding
import com.lorlanex.android.tiku.ui.chapterexercise.widget.GuideShowListener
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeDayExerciseModel
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeDayExerciseViewHolder(val binding: HomeItemDayExerciseBinding) :
    SectionViewHolder(binding.root) {

    var guideShowListener : GuideShowListener ?= null

    /**
     * Last model drawn, compared with the next one in bindModel to skip redundant redraws.
     */
    var dayExerciseModel: HomeDayExerciseModel? = null

    /**
     * Items of other types leave the views as they were but still get the root click listener.
     */
    override fun bind(itemModel: Any?) {
        if (itemModel is HomeDayExerciseModel) {
            bindModel(itemModel)
        }
        bindListener()
    }

    private fun bindListener(){
        // Tapping anywhere on the card opens the category daily-exercise screen, then reports the
        // click to Sensors analytics.
        binding.root.setOnClickListener{
            CategoryDayExerciseActivity.start(it.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bindModel(model: HomeDayExerciseModel) {
        val curDayExerciseModel = dayExerciseModel
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.disableHtmlEscaping().create()
        // 如果数据相同，不更新UI
        if (curDayExerciseModel != null && gson.toJson(curDayExerciseModel).equals(gson.toJson(model))) {
            return
        }
        // Stored before the clock-in block, so a model with null clockInData is still cached and
        // only the slogan changes.
        dayExerciseModel = model
        binding.tvSaying.text = model.slogan
        // With null clockInData, the day count, person count and button keep whatever an earlier
        // model set.
        model.clockInData?.let { clockInBean ->

            // 打卡人数用户头像显示
            showAvatars(clockInBean.count)
            // Only the last character, the day unit, is shrunk to 12dp; for example days 15 gives
            // a three-character string with the span covering index 2 to 3.
            val spanSpan = SpannableString("${clockInBean.days}天")
            spanSpan.setSpan(
                AbsoluteSizeSpan(12, true), spanSpan.length - 1, spanSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvSignDayCount.text = spanSpan
            binding.tvSignPersonCount.text = "${clockInBean.count}人已完成打卡"
            // Status 0 shows the check-in label with a right arrow; any other value shows the
            // share label with the icon removed.
            if (clockInBean.status == 0) {
                binding.tvStartExercise.text = "去打卡"
                val drawable = ContextCompat.getDrawable(itemView.context,
                    R.mipmap.home_sign_ic_right_arrow
                )!!
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic dimensions.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvStartExercise.setCompoundDrawables(null, null, drawable, null)
                binding.tvStartExercise.setOnClickListener {
                    // With no practiceName the user picks a category first; otherwise the exercise
                    // opens directly with the clock-in ids and day count.
                    if (TextUtils.isEmpty(clockInBean.practiceName)) {
                        CategoryDayExerciseActivity.start(binding.root.context)
                    } else {
                        DayExerciseActivity.start(binding.root.context,
                            clockInBean.techId,
                            clockInBean.categoryId,
                            clockInBean.secondCategoryId,
                            clockInBean.days,
                            "首页")
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                binding.tvStartExercise.text = "分享日签"
                binding.tvStartExercise.setCompoundDrawables(null, null, null, null)
                binding.tvStartExercise.setOnClickListener {
                    // If userClockHomeworkInfo is null the tap opens nothing but is still tracked.
                    clockInBean.userClockHomeworkInfo?.let { homeworkInfo ->
                        DayExerciseReportActivity.start(
                            binding.root.context,
                            homeworkInfo.homeWorkId.toString(),
                            homeworkInfo.userHomeWorkId.toString(),
                            clockInBean.categoryId,
                            homeworkInfo.daysCount,
                            0L,
                            true)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Hides all three avatars first so a smaller count leaves no stale ones; the extra indicator
     * appears only when count is 4 or more, e.g. count 2 shows two avatars and no indicator.
     */
    private fun showAvatars(count: Int) {
        binding.ivAvatar1.visibility = View.GONE
        binding.ivAvatar2.visibility = View.GONE
        binding.ivAvatar3.visibility = View.GONE
        if (count < 4) {
            binding.ivAvatarMore.visibility = View.GONE
        } else {
            binding.ivAvatarMore.visibility = View.VISIBLE
        }
        if (count > 0) {
            val avatarImageViews = arrayOf<ImageView?>(binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3)
            // count is capped at 3 before the call, and each returned index turns on the avatar
            // view at the same position.
            val randomIndex = RandomUtils.getRandomNumbers(50, count.coerceAtMost(3))
            for (i in randomIndex.indices) {
                avatarImageViews[i]?.visibility = View.VISIBLE
                avatarImageViews[i]?.run {
                    Glide.with(itemView.context)
                        .load("http://www.avatars.example/images/ai/${randomIndex[i] + 1}.png")
                        .centerCrop()
                        .into(this)
                }
            }
            // With avatars shown the count text moves 20dp right; with none its margin is reset to
            // zero, and reassigning layoutParams applies the change.
            val linearInfo = binding.tvSignPersonCount.layoutParams as ConstraintLayout.LayoutParams
            linearInfo.leftMargin = DisplayUtils.dip2px(itemView.context, 20f)
            binding.tvSignPersonCount.layoutParams = linearInfo
        } else {
            val linearInfo = binding.tvSignPersonCount.layoutParams as ConstraintLayout.LayoutParams
            linearInfo.leftMargin = 0
            binding.tvSignPersonCount.layoutParams = linearInfo
        }
    }
}
