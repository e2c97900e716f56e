/*
 * Binds one GoodsLiveDetailBean onto a live-course card whose views come from the
 * ILiveCardViewDelegate getters that subclasses implement. bindLive works out once whether the
 * course is inside its live window and passes that flag to each bind step, which then picks
 * between the live, subscribed and other states. Every step is open. When a view getter returns
 * null, that step skips the view, so a layout can leave out parts of the card. The bean is kept as
 * a tag on the card view and on the action button so it can be read back from those views later.
 */
package com.lorlanex.android.examchannel.delegate

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements none of the view getters itself; a subclass supplies the views and may override any
 * bind or show step.
 */
abstract class AbsLiveCardViewDelegate : ILiveCardViewDelegate {

    /**
     * 绑定直播数据
     */
    open fun bindLive(bean: GoodsLiveDetailBean) {
        // Computed once so every step below sees the same state, even if the window boundary
        // passes during binding.
        val isLive = LiveTimeUtils.isWithinLiveWindow(bean.startTime, bean.endTime)

        val cardView = getCardView()
        // Stored under R.id.tag_live, which leaves the card's plain tag free.
        cardView.setTag(R.id.tag_live, bean)

        //徽章视图（精品/峰会）
        bindBadge(bean)

        // 观看人数 - 绑定到 statusIcon
        bindOnlineCount(bean, isLive)

        // 封面图片
        loadCover(bean)

        // 预约按钮状态
        bindActionButton(bean, isLive)

        // 开播时间
        bindStartTime(bean, isLive)

        //老师
        bindTeacher(bean, isLive)

        // 分类名 + 标题 - 绑定到 titleView
        bindTitle(bean)
    }

    /***
     * 绑定老师
     * @param bean
     * @param isLive
     */
    open fun bindTeacher(bean: GoodsLiveDetailBean, isLive: Boolean) {
        if (isLive) {
            // 正在直播，隐藏老师名称
            getTeacherView()?.visibility = View.GONE
        } else {
            // 未开播，显示老师名称
            getTeacherView()?.visibility = View.VISIBLE
            getTeacherView()?.text = bean.teacherName
        }
    }

    /**
     * 绑定直播人数
     * @param bean
     * @param isLive
     */
    open fun bindOnlineCount(bean: GoodsLiveDetailBean, isLive: Boolean) {
        // Three states: live shows the live icon and the online count, subscribed shows the
        // subscribe icon and the total, and anything else hides the icon and centres the total.
        // The 18dp start padding is used only while the status icon is visible; otherwise both
        // sides get 5dp.
        if (isLive) {
            getStatusIcon()?.let {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(R.drawable.home_mall_shape_bg_living)
                Glide.with(getCardView().context)
                    .load(R.mipmap.home_mall_ic_living)
                    .into(it)
            }
            // 直播中 在线人数
            getOnlineCountView()?.let {
                it.gravity = Gravity.START or Gravity.CENTER
                it.setPadding(
                    DisplayUtils.dip2px(getCardView().context, 18f), 0, DisplayUtils
                        .dip2px(getCardView().context, 5f), 0
                )
                // For example, 15000 online gives "1.50万观看" and 800 gives "800观看".
                it.text = "${formatCount(bean.liveOnlineNum)}观看"
            }
        } else if (bean.isSubscribe()) {
            // 预约 总人数
            getStatusIcon()?.let {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(R.mipmap.home_mall_ic_live_subscribe)
                // Clears any image the live branch loaded into this view, leaving only the
                // background resource.
                it.setImageDrawable(null)
            }
            getOnlineCountView()?.let {
                it.gravity = Gravity.START or Gravity.CENTER
                it.setPadding(
                    DisplayUtils.dip2px(getCardView().context, 18f), 0, DisplayUtils
                        .dip2px(getCardView().context, 5f), 0
                )
                it.text = "${formatCount(bean.total)}预约"
            }
        } else {
            getStatusIcon()?.visibility = View.GONE
            getOnlineCountView()?.let {
                it.gravity = Gravity.CENTER
                it.setPadding(
                    DisplayUtils.dip2px(getCardView().context, 5f), 0, DisplayUtils
                        .dip2px(getCardView().context, 5f), 0
                )
                // A card that is neither live nor subscribed still shows the total, with the "人"
                // suffix instead of "预约".
                it.text = "${formatCount(bean.total)}人"
            }
        }
    }

    /**
     * 绑定徽章（精品/峰会）
     */
    open fun bindBadge(bean: GoodsLiveDetailBean) {
        // Visibility is reset to VISIBLE first, so a badge hidden for a free course shows again
        // when the view is bound to a summit or paid course.
        getBadgeView()?.let { badgeView ->
            badgeView.visibility = View.VISIBLE
            // Summit wins over paid: a paid summit course shows only the summit badge, and a free
            // non-summit course gets none.
            when {
                bean.isSummit() -> {
                    showSummitBadge(badgeView)
                }
                !bean.isFree() -> {
                    showExcellentBadge(badgeView)
                }
                else -> {
                    // 既不是峰会也不是精品，隐藏徽章
                    badgeView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示峰会徽章
     */
    open fun showSummitBadge(badgeView: TextView) {
        // 如果是自定义TextView，设置背景渐变和文字颜色
        if (badgeView is CanvasClipTextView) {
            // The background and text colour are styled only on a CanvasClipTextView; a plain
            // TextView just gets the text.
            badgeView.setBgType(3)
                .setBgGradientStartColor(Color.parseColor("#FEE2B0"))
                .setBgGradientEndColor(Color.parseColor("#FEC368"))
                .resetClip()
            badgeView.setTextColor(Color.parseColor("#74420E"))
        }
        badgeView.text = "峰会"
    }

    /**
     * 显示精品徽章
     */
    open fun showExcellentBadge(badgeView: TextView) {
        // 如果是自定义TextView，设置背景填充和文字颜色
        if (badgeView is CanvasClipTextView) {
            badgeView.setBgType(0)
                .setFillColor(Color.parseColor("#FE5745"))
                .resetClip()
            badgeView.setTextColor(Color.parseColor("#ffffff"))
        }
        badgeView.text = "精品"
    }

    /**
     * 绑定操作按钮（预约/已预约）
     */
    open fun bindActionButton(bean: GoodsLiveDetailBean, isLive: Boolean) {
        // The bean is tagged onto the button after both branches, so it is set even when the
        // button is hidden during a live.
        if (isLive) {
            // 直播中，隐藏按钮
            hideView(getActionButton())
        } else {
            getActionButton()?.let { btn ->
                // 显示按钮
                btn.visibility = View.VISIBLE

                if (bean.isSubscribe()) {
                    // 已预约状态
                    showBookedButton(btn)
                } else {
                    // 预约状态
                    showSubscribeButton(btn)
                }
            }
        }

        // 按钮上保存直播数据
        getActionButton()?.setTag(bean)
    }

    /**
     * 显示预约按钮 - 子类可重写
     */
    open fun showSubscribeButton(btn: TextView?) {
        btn?.isEnabled = true
        btn?.text = getSubscribeText()
        btn?.setTextColor(Color.parseColor("#FF376CE5"))
    }

    /**
     * 精品徽章图标资源
     */
    open fun getExcellentIconRes(): Int {
        return R.mipmap.home_mall_ic_live_excellent
    }

    /**
     * 峰会徽章图标资源
     */
    open fun getSummitIconRes(): Int {
        return R.mipmap.home_mall_ic_live_summit
    }
    
    /**
     * 获取预约按钮文本 - 子类可重写
     */
    open fun getSubscribeText(): String {
        return "预约"
    }

    /**
     * 显示已预约按钮 - 子类可重写
     */
    open fun showBookedButton(btn: TextView?) {
        // Disabled so a booked course cannot be tapped to subscribe again.
        btn?.isEnabled = false
        btn?.text = "已预约"
        btn?.setTextColor(Color.parseColor("#FF9499A7"))
    }

    /**
     * 隐藏视图
     */
    open fun hideView(view: TextView?) {
        view?.visibility = View.GONE
    }

    /**
     * 绑定直播标题(分类名 + 标题)
     */
    open fun bindTitle(bean: GoodsLiveDetailBean) {
        // For example, alias "A" and title "B" give "[A]B".
        getTitleView()?.let { title ->
            title.text = "[${bean.categoryAliasName}]${bean.title}"
        }
    }

    /**
     * 绑定开始时间
     */
    open fun bindStartTime(bean: GoodsLiveDetailBean, isLive: Boolean) {
        if (isLive) {
            getStartTimeView()?.let {
                it.text = "直播中..."
            }
        } else {
            // 未开播 → 显示开播时间
            getStartTimeView()?.let {
                it.visibility = View.VISIBLE
                it.text = formatTime(bean.startTime)
            }
        }
    }

    /**
     * 格式化在线人数
     * 小于10000（一万）人时显示人数，大于或者等于1万 保留2位小数显示万人
     */
    private fun formatCount(count: Int): String {
        // Counts under 10000 are shown as they are. From 10000 up, the value is divided by 10000
        // and always shown with two decimals; for example, 123456 gives "12.35万" and 10000 gives
        // "1.00万".
        return if (count < 10000) {
            count.toString()
        } else {
            DecimalFormat("##.00").format(count / 10000.0) + "万"
        }
    }

    /**
     * 格式化开播时间
     */
    fun formatTime(startTime: Long): String {
        // startTime is in epoch milliseconds and is formatted in the default time zone and locale,
        // with a new formatter on each call.
        val calendar = Calendar.getInstance()
        val date = Date(startTime)
        calendar.time = date

        // Today is checked before tomorrow. For example, a start at 14:05 tomorrow gives "明天
        // 14:05", while a start three days away gives month.day form, such as "MM.dd 14:05" with
        // real digits.
        val sdf = when {
            TimeUtils.isToday(startTime) -> SimpleDateFormat("今天 HH:mm", Locale.getDefault())
            TimeUtils.isTomorrow(calendar) -> SimpleDateFormat("明天 HH:mm", Locale.getDefault())
            else -> SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())
        }
        return sdf.format(date)
    }

    /**
     * 加载封面图片
     */
    open fun loadCover(bean: GoodsLiveDetailBean) {
        // With an empty picture URL nothing is loaded, and the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(bean.teacherLivePic)) {
            val cardView = getCardView()
            val radius = DisplayUtils.dip2px(cardView.context, 4f)
            
            // The default cover is loaded as a thumbnail with the same 4dp top-corner rounding, so
            // it matches the real cover's shape until the real cover arrives.
            val placeholderKey = Glide.with(cardView.context)
                .load(R.mipmap.home_mall_default_cover)
                .transform(
                    RoundedCornersTransformation(
                        cardView.context, radius, 0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                )
            
            Glide.with(cardView.context)
                .load(bean.teacherLivePic)
                .transform(
                    RoundedCornersTransformation(
                        cardView.context, radius, 0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                )
                .centerCrop()
                .thumbnail(placeholderKey)
                .into(getCoverImageView())
        }
    }

}
