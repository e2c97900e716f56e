/*
 * Binds one live-class item into a list row. Subclasses supply the views, and every one except the
 * teacher picture may be null and is then skipped. bind() works out once whether the class is live
 * now and passes that result to overridable steps for the tag, counts, picture, book button, start
 * time, teacher name and title. The book button carries the bound bean as its view tag, and the
 * click listener set up at construction reads that tag to report the booking to the listener.
 */
package com.lorlanex.android.examchannel.viewholder

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener
import com.lorlanex.android.livechannel.viewholder.VideoViewHolder
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation.CornerType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseLiveViewHolder(
        view: View,
        onLiveBookListener: OnLiveBookListener?
) : VideoViewHolder(view) {

    /**
     * Picks a label for startTime: today gives "今天 HH:mm", tomorrow gives "明天 HH:mm", and any
     * other day gives "MM/dd HH:mm", all in the default locale. The Calendar is set to the start
     * date, not the current time, because isTomorrow takes a Calendar while isToday takes the raw
     * millis.
     */
    private fun formatDisplayTime(startTime: Long): String {
        val now = Calendar.getInstance()
        var displayTime = ""
        val startDate = Date(startTime)
        now.time = startDate

        when {
            TimeUtils.isToday(startTime) -> {//今天
                displayTime = SimpleDateFormat("今天 HH:mm", Locale.getDefault()).format(startDate)
            }
            TimeUtils.isTomorrow(now) -> {//明天
                displayTime = SimpleDateFormat("明天 HH:mm", Locale.getDefault()).format(startDate)
            }
            else -> {
                displayTime = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(startDate)
            }
        }
        return displayTime
    }

    /**
     * A count below 10000 is shown as is. From 10000 up it is divided by 10000 and formatted with
     * two decimals plus 万. For example, 12345 becomes 1.2345 and then "1.23万", and 10000 becomes
     * "1.00万".
     */
    private fun formatCount(liveNum: Int): String {
        return if (liveNum < 10000) {
            liveNum.toString()
        } else {
            //一万以上以万为单位
            val df = DecimalFormat("##.00")
            df.format(liveNum / 10000f.toDouble()) + "万"
        }
    }

    abstract fun getTeacherPicView(): ImageView
    abstract fun getTeacherNameView(): TextView?
    open fun getTagView(): TextView? {
        return null
    }
    abstract fun getTitleView(): TextView?
    abstract fun getStartTimeView(): TextView?
    abstract fun getStatusImage(): ImageView?
    abstract fun getCountView(): TextView?
    abstract fun getBookButton(): TextView?

    init {
        // This runs during construction, so getBookButton must already return its view when the
        // base initializer runs. The bean is read from the button's tag, which bindBookButton
        // sets, so a click is only valid after bind has run.
        getBookButton()?.setOnClickListener {
            if (onLiveBookListener != null) {
                val liveBean = it.tag as GoodsLiveDetailBean
                onLiveBookListener.onBookClick(it, liveBean)
            }
        }
    }

    open fun bind(
            liveBean: GoodsLiveDetailBean
    ) {
        // Computed once so that every step below works from the same live state.
        val isLiveNow = LiveTimeUtils.isWithinLiveWindow(liveBean.startTime, liveBean.endTime)

        itemView.setTag(R.id.tag_live, liveBean)

        bindStatusTag(liveBean)
        bindLiveCountInfo(liveBean, isLiveNow)
        bindTeacherPic(liveBean)
        bindBookButton(liveBean, isLiveNow)
        bindStartTime(liveBean, isLiveNow)
        bindTeacherName(liveBean, isLiveNow)
        bindTitle(liveBean)
    }

    open fun bindTitle(liveBean: GoodsLiveDetailBean) {
        getTitleView()?.let {
            it.text = "[${liveBean.categoryAliasName}]${liveBean.title}"
        }
    }


    /**
     * Summit takes precedence over paid: a summit class shows the summit background even when it
     * is not free. A free class that is not a summit hides the tag, and rows without a tag view
     * skip this step.
     */
    open fun bindStatusTag(liveBean: GoodsLiveDetailBean) {
        val tagTextView = getTagView()?: return

        tagTextView.visibility = View.VISIBLE

        if (liveBean.isSummit()) {
            applySummitBackground(tagTextView)
        } else if (!liveBean.isFree()){
            applyExcellentBackground(tagTextView)
        } else {
            tagTextView.visibility = View.GONE
        }
    }

    /**
     * Subclasses override these two methods to swap the tag artwork, and applySummitBackground and
     * applyExcellentBackground read them.
     */
    open fun getExcellentIconRes(): Int {
        return R.mipmap.home_mall_ic_live_excellent
    }

    open fun getSummitIconRes(): Int {
        return R.mipmap.home_mall_ic_live_summit
    }



    /**
     * There are three layouts. Live now shows the living icon with the online viewer count,
     * subscribed shows the subscribe badge with total plus 预约, and any other state hides the icon
     * and centres total plus 人. Both icon layouts pad 18dp at the start, against 5dp when the icon
     * is hidden.
     */
    open fun bindLiveCountInfo(liveBean: GoodsLiveDetailBean, isLiveNow: Boolean) {
        if (isLiveNow) {

            getStatusImage()?.let {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(R.drawable.home_mall_shape_bg_living)
                Glide.with(itemView.context).load(R.mipmap.home_mall_ic_living).into(it)
            }

            getCountView()?.apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val paddingStart = DisplayUtils.dip2px(itemView.context, 18.0f)
                val paddingEnd = DisplayUtils.dip2px(itemView.context, 5.0f)
                setPadding(paddingStart, 0, paddingEnd, 0)
                text = "${formatCount(liveBean.liveOnlineNum)}观看"
            }
        } else if (liveBean.isSubscribe()) {

            getStatusImage()?.let {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(R.mipmap.home_mall_ic_live_subscribe)
                // Clears any image that Glide loaded when this row was last bound in the live
                // state.
                it.setImageDrawable(null)
            }

            getCountView()?.apply {

                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val paddingStart = DisplayUtils.dip2px(itemView.context, 18.0f)
                val paddingEnd = DisplayUtils.dip2px(itemView.context, 5.0f)
                setPadding(paddingStart, 0, paddingEnd, 0)
                text = "${formatCount(liveBean.total)}预约"
            }

        } else {
            getCountView()?.apply {
                gravity = Gravity.CENTER
                val paddingStart = DisplayUtils.dip2px(itemView.context, 5.0f)
                val paddingEnd = DisplayUtils.dip2px(itemView.context, 5.0f)
                setPadding(paddingStart, 0, paddingEnd, 0)
                text = "${formatCount(liveBean.total)}人"
            }
            getStatusImage()?.apply {
                visibility = View.GONE
            }
        }
    }

    open fun applySummitBackground(view: TextView) {
        view.setBackgroundResource(getSummitIconRes())
    }

    open fun applyExcellentBackground(view: TextView) {
        view.setBackgroundResource(getExcellentIconRes())
    }


    open fun bindTeacherName(liveBean: GoodsLiveDetailBean, isLiveNow: Boolean) {
        if (isLiveNow) {
            getTeacherNameView()?.apply {
                visibility = View.GONE
            }
        } else {
            getTeacherNameView()?.apply {
                visibility = View.VISIBLE
            }
            getTeacherNameView()?.text = liveBean.teacherName
        }
    }

    open fun bindStartTime(liveBean: GoodsLiveDetailBean, isLiveNow: Boolean) {
        if (isLiveNow) {
            //直播中
            getStartTimeView()?.apply {
                text = "直播中..."
            }
        } else {
            getStartTimeView()?.apply {
                visibility = View.VISIBLE
            }
            getStartTimeView()?.text = formatDisplayTime(liveBean.startTime)
        }
    }

    open fun bindBookButton(liveBean: GoodsLiveDetailBean, isLiveNow: Boolean) {
        if (isLiveNow) {
            getBookButton()?.apply {
                visibility = View.GONE
            }
        } else {
            getBookButton()?.apply {
                visibility = View.VISIBLE
                if (liveBean.isSubscribe()) {
                    setEnabled(false)
                    text = "已预约"
                } else {
                    setEnabled(true)
                    text = "点击预约"
                }
            }
        }

        // The tag is set in every state, including when the button is hidden, so the click handler
        // from init finds the currently bound bean.
        getBookButton()?.apply {
            setTag(liveBean)
        }
    }

    open fun bindTeacherPic(liveBean: GoodsLiveDetailBean) {
        // Nothing is loaded when the picture URL is null or empty.
        if (!TextUtils.isEmpty(liveBean.teacherLivePic)) {

            val radius = DisplayUtils.dip2px(itemView.context, 4.0f)

            // Rounds only the top corners by 4dp converted to pixels, and shows the default
            // drawable until the image arrives.
            Glide.with(itemView.context).load(liveBean.teacherLivePic)
                    .transform(RoundedCornersTransformation(itemView.context, radius, 0, CornerType.TOP))
                    .centerInside()
                    .placeholder(R.drawable.ec_default_hqwx)
                    .into(getTeacherPicView())
        }
    }

}
