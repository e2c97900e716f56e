/*
 * Binds one live-lesson row. bind() compares the current time with the lesson's start and end to
 * pick a mode: an "enter live" button, or a book/booked button with the start time shown. It then
 * fills in the avatar, teacher name, reservation count and a title that may carry a badge. The
 * bean is stored as the tag of the state button and the row root, so every click listener reads
 * the current item from the clicked view instead of capturing it. bind must run before any click
 * is handled.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity
import com.lorlanex.android.account.util.AccountPrefUtils
import com.lorlanex.android.examchannel.model.StrategyManager
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.platform.widgets.text.IconTextSpan
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.MockItemLiveBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Date

class MockLiveViewHolder(
    private val binding: MockItemLiveBinding,
    private val secondCategoryId: Int,
    private val bookClickCallback: ((GoodsLiveDetailBean) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Built once per holder with a 7dp corner radius and reused by every avatar load in bind.
     */
    private var roundedCornersTransformation: RoundedCornersTransformation

    init {
        this.roundedCornersTransformation = RoundedCornersTransformation(
            itemView.context, DisplayUtils.dp2px(itemView.context, 7f), 0
        )

        // Reads the bean from the root tag, which bind sets on its last line.
        itemView.setOnClickListener { v ->
            val live = v.tag as GoodsLiveDetailBean
            GoodsLiveDetailActivity.start(v.context, live.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // This listener only applies until the first bind, because both branches of bind replace
        // it.
        binding.textState.setOnClickListener { v ->
            val live = v.tag as GoodsLiveDetailBean
            bookClickCallback.invoke(live)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun bind(live: GoodsLiveDetailBean) {
        val currentTime = System.currentTimeMillis()
        // The bounds are strict here, so a time exactly at start or end shows the booking mode.
        // The click handler below uses inclusive bounds when it checks again.
        if (currentTime > LiveTimeUtils.getLiveStartTime(live.startTime)
            && currentTime < LiveTimeUtils.getLiveEndTime(live.endTime)
        ) {
            // Each mode sets visibility, enabled state, text, color and background, so a recycled
            // holder keeps nothing from its previous item.
            binding.textCourseTime.visibility = View.GONE

            binding.textState.isEnabled = true
            binding.textState.text = "进入直播"
            binding.textState.setTextColor(Color.parseColor("#508FF1"))
            binding.textState.setBackgroundResource(R.drawable.mock_exam_enter_live_text_bg)

            // The time is checked again at click time because the window may have closed since
            // bind. In that case the click falls through to the live detail page.
            binding.textState.setOnClickListener { v ->
                val currentTime = System.currentTimeMillis()
                val liveDetailBean = v.tag as GoodsLiveDetailBean
                if (currentTime >= LiveTimeUtils.getLiveStartTime(liveDetailBean.startTime)
                    && currentTime <= LiveTimeUtils.getLiveEndTime(liveDetailBean.endTime)
                ) {
                    // Only free or subscribed lessons go straight to the room. Every other lesson
                    // opens the goods live detail page.
                    if (liveDetailBean.isFree() || liveDetailBean.isSubscribe()) {
                        val accountService = ServiceFactory.getAccountService()
                        // One-key verification runs only when the account service and the prefs
                        // both report logged out and the context is a OneKeyLoginActivity. In
                        // every other case the user enters the live room.
                        if (!accountService.isLogin() && !AccountPrefUtils.isLogged(itemView.context)
                            && itemView.context is OneKeyLoginActivity
                        ) {
                            (itemView.context as OneKeyLoginActivity).startOneKeyVerify()

                        } else {

                            // If a strategy exists for secondCategoryId, its id, name, exam and
                            // sort number are added to the enter-live event. Otherwise the shorter
                            // overload is logged with the same lesson fields.
                            val strategyBean = StrategyManager.instance
                                .getStrategy(secondCategoryId, 2)

                            if (strategyBean != null) {
                                StatAgent.onEnterLive(
                                    itemView.context,
                                    "万人模考页",
                                    liveDetailBean.getBelongSeatNum(),
                                    liveDetailBean.liveLessonId,
                                    liveDetailBean.liveLessonName,
                                    liveDetailBean.secondCategoryId,
                                    liveDetailBean.secondCategoryName,
                                    liveDetailBean.categoryId,
                                    liveDetailBean.categoryName, liveDetailBean.teacherId,
                                    liveDetailBean.teacherName,
                                    liveDetailBean.isSubscribe(), null,
                                    liveDetailBean.isSummit(),
                                    liveDetailBean.isFree(),
                                    liveDetailBean.classId.toString(),
                                    liveDetailBean.cname,
                                    strategyBean.getId(),
                                    strategyBean.getName(),
                                    strategyBean.getStrategyBelongExam(),
                                    strategyBean.getStrategySortNum()
                                )
                            } else {
                                StatAgent.onEnterLive(
                                    itemView.context,
                                    "万人模考页",
                                    liveDetailBean.getBelongSeatNum(),
                                    liveDetailBean.liveLessonId,
                                    liveDetailBean.liveLessonName,
                                    liveDetailBean.secondCategoryId,
                                    liveDetailBean.secondCategoryName,
                                    liveDetailBean.categoryId,
                                    liveDetailBean.categoryName, liveDetailBean.teacherId,
                                    liveDetailBean.teacherName,
                                    liveDetailBean.isSubscribe(), null,
                                    liveDetailBean.isSummit(),
                                    liveDetailBean.isFree(),
                                    liveDetailBean.classId.toString(),
                                    liveDetailBean.cname
                                )
                            }

                            // The room is opened with ids taken from the bean, and only after the
                            // stat event is recorded.
                            val liveParams = LiveParams(
                                liveDetailBean.topId,
                                liveDetailBean.sid,
                                liveDetailBean.lessonId,
                                liveDetailBean.cname,
                                liveDetailBean.classId,
                                liveDetailBean.liveLessonId
                            )
                            LiveActivityProxy.start(itemView.context, liveParams)
                        }

                    } else {
                        AppRouter.openGoodsLiveDetail(itemView.context, liveDetailBean.id)
                    }
                } else {
                    AppRouter.openGoodsLiveDetail(itemView.context, liveDetailBean.id)
                }

                // Click tracking runs after routing, whichever branch was taken.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        } else {
            binding.textCourseTime.visibility = View.VISIBLE
            binding.textCourseTime.text = formatCourseTime(live.startTime, live.endTime)
            // In booking mode the button hands the bean to bookClickCallback, which decides how
            // booking is done.
            binding.textState.setOnClickListener { v ->
                val bookLive = v.tag as GoodsLiveDetailBean
                bookClickCallback.invoke(bookLive)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // An already subscribed lesson gets a disabled button, so the callback above does not
            // fire for it.
            if (live.isSubscribe()) {
                binding.textState.text = "已预约"
                binding.textState.isEnabled = false
                binding.textState.setTextColor(Color.parseColor("#ffffffff"))
                binding.textState.setBackgroundResource(R.drawable.mock_exam_enter_live_text_gray_bg)
            } else {
                binding.textState.isEnabled = true
                binding.textState.text = "立即预约"
                binding.textState.setTextColor(Color.parseColor("#508FF1"))
                binding.textState.setBackgroundResource(R.drawable.mock_exam_enter_live_text_bg)
            }
        }

        // Scales the picture with FitCenter first and then rounds its corners, in that order.
        Glide.with(itemView.context)
            .load(live.teacherBigPic)
            .transform(FitCenter(), roundedCornersTransformation)
            .into(binding.ivTeacherAvatar)

        // Keeps at most the first 4 characters, so a 6-character name shows only its first 4.
        val teacherName =
            if (live.teacherName.length > 4) live.teacherName.substring(0, 4) else live.teacherName
        binding.textTeacherName.text = "讲师：$teacherName"
        binding.textNumberOfReservation.text = live.total.toString() + "人已预约"

        // A summit lesson takes precedence over a free one, and only one badge is added.
        val builder = SpannableStringBuilder(live.title)
        if (live.isSummit()) {
            // Inserts 3 characters (two plus a space). The span covers indices 0 to 2, which is
            // the two badge characters and not the space. For example, title "ABC" becomes "峰会
            // ABC".
            builder.insert(0, "峰会 ")
            // 15dp is converted to pixels and passed as the icon's size.
            val iconBitmap = DisplayUtils.dp2pxFloat(15f)
            builder.setSpan(
                IconTextSpan(
                    itemView.context, R.color.primary_color, "峰会",
                    iconBitmap
                ),
                0,
                2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (live.isFree()) {
            builder.insert(0, "免费 ")
            val iconBitmap = DisplayUtils.dp2pxFloat(15f)
            builder.setSpan(
                IconTextSpan(
                    itemView.context, R.color.mock_live_free, "免费",
                    iconBitmap
                ),
                0,
                2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.courseName.text = builder

        binding.textAlias.text = live.categoryAlias

        // Set last. Both the row and state-button listeners cast these tags back to
        // GoodsLiveDetailBean.
        binding.textState.tag = live
        binding.root.tag = live
    }

    /**
     * Returns the start time in formatDateTime's pattern followed by 开课. endTime is used only in
     * the length comparison.
     */
    private fun formatCourseTime(startTime: Long, endTime: Long): String {
        return (if ((endTime - startTime) > 86400000) {
            formatDateTime(startTime) + "开课"
        } else {
            formatDateTime(startTime) + "开课"
        })

    }

    @SuppressLint("SimpleDateFormat")
    fun formatHourMinute(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("MM月dd日 HH:mm")
        return format.format(date)
    }

}
