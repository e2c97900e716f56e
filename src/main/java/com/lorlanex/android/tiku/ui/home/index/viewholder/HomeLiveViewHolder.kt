/*
 * Shows one live session at a time from a list in a home-feed card, switching between an "on air"
 * state and a booking state by comparing the current time with the session window. setLiveList
 * must run first, because markSubscribed and showNext both read the lateinit liveList. bindLive
 * stores the shown bean as the tag on the root and the book button, and the click listeners set up
 * in init read it back from there. showNext steps through the list in a cycle, and markSubscribed
 * re-renders the card once a booking succeeds.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.platform.widgets.text.IconTextSpan
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemLiveBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.live.CategoryLiveListActivity
import java.text.SimpleDateFormat
import java.util.Date

class HomeLiveViewHolder(private val binding: HomeItemLiveBinding, private val bookClickCallback: (GoodsLiveDetailBean) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    private lateinit var liveList: List<GoodsLiveDetailBean>
    /**
     * Built once per holder and reused on every avatar load, with a 7dp corner radius.
     */
    private val cornersTransformation: RoundedCornersTransformation = RoundedCornersTransformation(itemView.context, DisplayUtils.dpToPx(7f), 0)

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Long): String {
        // A new formatter on each call, using the default locale and time zone, gives output such
        // as "03月05日 14:30".
        val sdf = SimpleDateFormat(
                "MM月dd日 HH:mm")
        return sdf.format(Date(date))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatHour(date: Long): String {
        val sdf = SimpleDateFormat(
                "HH:mm")
        return sdf.format(Date(date))
    }

    /**
     * The Long id is narrowed to Int before comparing, and only the first match is flagged and
     * rebound, which replaces whatever the card showed.
     */
    fun markSubscribed(goodsId: Long) {
        if (liveList.isEmpty()) {
            return
        }
        for (goodsLiveDetailBean in liveList) {
            if (goodsLiveDetailBean.id == goodsId.toInt()) {
                goodsLiveDetailBean.isSubscribe = 1
                bindLive(goodsLiveDetailBean)
                break
            }
        }
    }

    init {
        itemView.setOnClickListener {
            // The tag is the bean last passed to bindLive.
            val bean = it.tag as GoodsLiveDetailBean
            GoodsLiveDetailActivity.start(it.context, bean.id)
        }
        binding.btnBook.setOnClickListener {
            val goodsLiveDetailBean = it.tag as GoodsLiveDetailBean
            bookClickCallback.invoke(goodsLiveDetailBean)
        }
        binding.more.setOnClickListener {
            val categoryId = EduPrefStore.getInstance().getCurrentSecondCategory(it.context)
            // The stored category is a string, so a non-numeric value makes parseInt throw
            // NumberFormatException.
            CategoryLiveListActivity.start(it.context, Integer.parseInt(categoryId))
        }
    }


    /**
     * The list must be non-empty, since item 0 is bound at once; index is not reset, so the next
     * showNext continues from its earlier position.
     */
    fun setLiveList(liveList: List<GoodsLiveDetailBean>) {
        this.liveList = liveList
        bindLive(liveList[0])
    }

    private fun bindLive(bean: GoodsLiveDetailBean) {
        // 当前时间
        val now = System.currentTimeMillis()

        // Both comparisons are strict, so a time exactly on either boundary falls into the booking
        // branch.
        if (now > LiveTimeUtils.getLiveStartTime(bean.startTime) &&
                now < LiveTimeUtils.getLiveEndTime(bean.endTime)) {
            // 直播中
            binding.dateTime.visibility = View.GONE
            binding.liveImage.visibility = View.VISIBLE
            binding.liveText.visibility = View.VISIBLE
            Glide.with(itemView.context).load(R.drawable.home_ic_living).into(binding.liveImage)
            binding.btnBook.isEnabled = true
            binding.btnBook.text = "进入直播"
        } else {
            // 预约
            binding.dateTime.visibility = View.VISIBLE
            binding.liveText.visibility = View.GONE
            binding.liveImage.visibility = View.GONE
            binding.dateTime.text = "时间：" + formatTimeRange(bean.startTime, bean.endTime)

            // A booked session shows a disabled button, so the book callback cannot fire again for
            // it.
            if (bean.isSubscribe()) {
                binding.btnBook.text = "已预约"
                binding.btnBook.isEnabled = false
            } else {
                binding.btnBook.isEnabled = true
                binding.btnBook.text = "立即预约"
            }
        }
        Glide.with(itemView.context)
                .load(bean.teacherBigPic)
                .transform(FitCenter(), cornersTransformation)
                .into(binding.ivTeacherAvatar)
        // Names longer than four characters are cut to their first four, so a five-character name
        // loses its last character.
        binding.name.text = "讲师：" + if (bean.teacherName.length > 4) bean.teacherName.substring(0, 4) else bean.teacherName
        binding.textHaveBook.text = "${bean.total}人已预约"
        val title = bean.title
        val span = SpannableStringBuilder(title)
        // The label and a space are prepended, and the span covers only indices 0 to 2, so the two
        // label characters draw as an icon while the space stays plain text.
        if (bean.isSummit()) {
            span.insert(0, "峰会 ")
            span.setSpan(IconTextSpan(itemView.context, R.color.primary_color, "峰会", DisplayUtils.dpToPx(15f).toFloat()), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.title.text = span
        // The click listeners registered in init read these tags.
        binding.btnBook.tag = bean
        with(binding.root) {
            tag = bean
        }
    }


    /**
     * The position in liveList of the bean now shown.
     */
    private var index = 0

    fun showNext() {
        // The modulo wraps the position: with 3 items, index 2 goes to 3 and then to 0.
        index++
        index %= liveList.size
        bindLive(liveList[index])
    }

    private fun formatTimeRange(s: Long, e: Long): String {
        // The threshold is 86,400,000 ms, so an exact 24-hour span still uses the short form, e.g.
        // 10:00 to 12:00 on one day gives "03月05日 10:00-12:00".
        return if (e - s > 1 * 24 * 3600 * 1000) {
            formatDate(s) + "-" + formatDate(e)
        } else {
            formatDate(s) + "-" + formatHour(e)
        }
    }
}
