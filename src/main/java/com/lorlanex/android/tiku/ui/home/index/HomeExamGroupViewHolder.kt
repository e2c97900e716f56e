/*
 * Renders one home-screen section of exam cards as a tabbed ViewPager: one page each for a mock
 * exam, a monthly exam or a weekly test. bind feeds a HomeClassifyExamModel to bindModel, which
 * builds the tab titles and asks systemViewPageView to inflate one HomeItemExamBinding per card.
 * Each card's title, action button, countdown and avatars are set as it is inflated. The card bean
 * is stored as a tag on tvTime and the binding is kept in bindings, so refreshCardStates can later
 * recompute time-dependent text and buttons without rebuilding the pager. Apply actions go back to
 * the host through IHomeExamGroupBtnActionListener.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.platform.widgets.text.IconTextSpan
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemExamBinding
import com.lorlanex.android.tiku.databinding.HomeItemExamGroupBinding
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.home.index.widget.AutoHeightViewPager
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockCategoryViewHolder
import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2
import com.lorlanex.android.tiku.utils.TimeStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.atomic.AtomicReference

/**
 * categoryId is held as a public value and is not read by the shown methods.
 */
class HomeExamGroupViewHolder(
    val categoryId: Int,
    val binding: HomeItemExamGroupBinding,
    private val listener: IHomeExamGroupBtnActionListener
) : SectionViewHolder(binding.root) {

    /**
     * Last model passed to bindModel; bind compares against it to skip redundant rebuilds.
     */
    var itemModel: HomeClassifyExamModel? = null

    /**
     * Bindings of the currently inflated pages, in page order; refilled by systemViewPageView and
     * walked by refreshCardStates.
     */
    val bindings: MutableList<HomeItemExamBinding> = ArrayList()

    /**
     * Rebinds only when the new item's JSON differs from the stored model's, so an unchanged
     * section keeps its pager and page position. Non-model items never reach bindModel.
     */
    override fun bind(item: Any?) {
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val oldItem = itemModel
        // Both sides are serialized with the same Gson, so equal data gives equal strings; the
        // first bind always passes because itemModel starts null.
        if (oldItem != null && gson.toJson(oldItem).equals(gson.toJson(item))) {
            return
        }

        if (item is HomeClassifyExamModel) {
            bindModel(item)
        }
    }

    /**
     * Recomputes the state of every page from the bean tagged on its tvTime, meant to be called
     * repeatedly (e.g. on a timer) after bindModel has filled bindings. Types 1 and 2 refresh the
     * countdown and button, type 0 reruns the whole mock-exam state machine; other types are left
     * unchanged.
     */
    fun refreshCardStates() {
        for (binding in bindings) {
            val card = binding.tvTime.getTag(R.id.home_exam_group_data)
            if (card is HomeExamCardBean) {
                when (card.type) {
                    0 -> bindMockExam(binding, card)
                    1 -> {
                        showCountdown(binding, card, "距本次测试结束还有：")
                        bindActionButton(binding.btnApply, card, false)
                    }
                    2 -> {
                        showCountdown(binding, card, "距本次测试结束还有：")
                        bindActionButton(binding.btnApply, card, true)
                    }
                }
            }
        }
    }

    /**
     * Stores the model first so bind's duplicate check sees it, then builds the tab titles in exam
     * order. Types other than 0, 1 and 2 add no title.
     */
    fun bindModel(homeClassifyExamModel: HomeClassifyExamModel) {
        itemModel = homeClassifyExamModel
        val tabs = ArrayList<String>()
        tabs.clear()
        if (homeClassifyExamModel.exams != null) {
            for (homeExamCardBean in homeClassifyExamModel.exams!!) {
                when (homeExamCardBean.type) {
                    0 -> tabs.add("万人模考")
                    1 -> tabs.add("月月考")
                    2 -> tabs.add("周周测")
                }
            }
        }
        // The tab indicator is only drawn when there are at least two exams; with one or none its
        // width is 0.
        if (homeClassifyExamModel.exams != null && homeClassifyExamModel.exams!!.isNotEmpty() && homeClassifyExamModel.exams!!.size >= 2) {
            binding.tabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(25F))
        } else {
            binding.tabLayout.setSelectedTabIndicatorWidth(0)
        }
        // Copies the pages into a new list so the adapter does not share the list returned by
        // systemViewPageView.
        val pagerView = mutableListOf<View>()
        systemViewPageView(
            binding.viewPager,
            homeClassifyExamModel.exams
        )?.forEach {
            pagerView.add(it)
        }
        // A fresh adapter is created on every bind; its getItemPosition returns POSITION_NONE so
        // old pages are dropped.
        val homeMoreGoodCourseAdapter = HomeExamGroupPageAdapter(
            tabs,
            pagerView
        ) as PagerAdapter
        binding.viewPager.setAdapter(homeMoreGoodCourseAdapter)
        // Tab titles come from the adapter's getPageTitle, so tabs must be set up after the
        // adapter is attached.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Tells the AutoHeightViewPager which page is current, matching the pages
                // registered through putPageView.
                binding.viewPager.setCurrentPage(position)
            }
        })
    }

    /**
     * Inflates one page per card and wires it by type, returning the pages in card order. An empty
     * or null list returns an empty list before bindings is cleared.
     */
    private fun systemViewPageView(
        viewPager: AutoHeightViewPager,
        homeExamJsonBeans: List<HomeExamCardBean>?
    ): List<View> {
        val viewList = ArrayList<View>()
        if (homeExamJsonBeans == null || homeExamJsonBeans.size == 0) return viewList
        bindings.clear()
        for (position in homeExamJsonBeans.indices) {
            val homeExamJsonBean = homeExamJsonBeans[position]
            val examBinding = HomeItemExamBinding.inflate(LayoutInflater.from(itemView.context))
            var text = ""
            when (homeExamJsonBean.type) {
                1 -> {
                    text = "月考"
                    examBinding.tvApplyCount.setText("${homeExamJsonBean.num}人已完成练习")
                    bindActionButton(examBinding.btnApply, homeExamJsonBean, false)
                    showCountdown(examBinding, homeExamJsonBean, "距本次测试结束还有：")
                    // Monthly and weekly cards open their paper lists through click handlers
                    // declared outside this class; type 0 gets a handler built from its own bean.
                    examBinding.root.setOnClickListener(OpenMonthlyExamOnClick)
                }
                2 -> {
                    text = "周测"
                    examBinding.root.setOnClickListener(OpenWeeklyTestOnClick)
                    examBinding.tvApplyCount.setText("${homeExamJsonBean.num}人已完成测试")
                    bindActionButton(examBinding.btnApply, homeExamJsonBean, true)
                    showCountdown(examBinding, homeExamJsonBean, "距本次测试结束还有：")
                }
                0 -> {
                    // The mock bean is also tagged on the button for code that reads it from the
                    // view.
                    examBinding.btnApply.setTag(homeExamJsonBean)
                    text = "模考"
                    examBinding.root.setOnClickListener(OpenMockExamOnClick(homeExamJsonBean))
                    bindMockExam(examBinding, homeExamJsonBean)
                }
            }
            // The label is inserted before the name with two spaces on each side. Example: the
            // label "月考" gives "  月考  ", six characters, which is exactly the range 0..6 the
            // IconTextSpan covers. A label of another length would need a different span end.
            val titleBuilder = SpannableStringBuilder(homeExamJsonBean?.name)
            titleBuilder.insert(0, "  $text  ")
            val iconTextSpan = IconTextSpan(
                itemView.context, R.color.white, "  $text  ",
                DisplayUtils.dp2px(16F).toFloat()
            )
            iconTextSpan.setTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12F, itemView.context.resources.displayMetrics
                )
            )
            iconTextSpan.setStrokeWidth(DisplayUtils.dp2px(1F))
            iconTextSpan.setStrokeColor(Color.parseColor("#8CB8FE"))
            iconTextSpan.setTextColor(Color.parseColor("#72A7F8"))
            titleBuilder.setSpan(iconTextSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            examBinding.tvTitle.setText(titleBuilder)
            // The tag key home_exam_group_data on tvTime is what refreshCardStates reads back; it
            // must be set for each page.
            examBinding.tvTime.setTag(R.id.home_exam_group_data, homeExamJsonBean)
            bindings.add(examBinding)
            loadAvatars(
                examBinding.ivAvatarMore, homeExamJsonBean.num, homeExamJsonBean.imgList,
                examBinding.ivAvatar1, examBinding.ivAvatar2, examBinding.ivAvatar3,
                examBinding.ivAvatar4
            )
            viewList.add(examBinding.root)
            // Registers each page with its position so the pager can measure per-page height.
            viewPager.putPageView(examBinding.root, position)
        }
        return viewList
    }

    /**
     * Chooses one of three states for monthly/weekly cards: an existing answerId shows a report
     * link; else a local record shows "continue"; else "start". isWeekly only switches labels and
     * the source name passed on.
     */
    private fun bindActionButton(
        button: TextView,
        homeExamJsonBean: HomeExamCardBean,
        isWeekly: Boolean
    ) {
        if (homeExamJsonBean.answerId != null && homeExamJsonBean.answerId!!.isNotEmpty()) {
            button.setText("查看报告")
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the report with the exam id and answerId as strings.
                    PaperReportActivityV2.launch(binding.root.context,homeExamJsonBean.id.toString(),homeExamJsonBean.answerId.toString())
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        } else if (homeExamJsonBean.isHasRecordLocal) {
            button.setText(if (isWeekly) "继续测试" else "继续练习")
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An id of 0 means there is no paper, so a toast is shown instead of opening
                    // the activity.
                    if (homeExamJsonBean.id.toInt() == 0) {
                        ToastUtil.showPlainMessage(binding.root.context, "暂无试题")
                    } else {
                        // The fifth argument is true here and false in the start branch, telling
                        // the paper screen whether to resume a local record.
                        MonthlyWeeklyPaperActivity.start(
                            itemView.context,
                            homeExamJsonBean.id,
                            homeExamJsonBean.paperType,
                            false,
                            true,
                            if (isWeekly) "周周测" else "月月考"
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        } else {
            button.setText(if (isWeekly) "开始测试" else "开始练习")
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (homeExamJsonBean.id
                            .toInt() == 0
                    ) {
                        ToastUtil.showPlainMessage(binding.root.context, "暂无试题")
                    } else {
                        MonthlyWeeklyPaperActivity.start(
                            itemView.context,
                            if (homeExamJsonBean != null) homeExamJsonBean.id else null,
                            homeExamJsonBean.paperType,
                            false,
                            false,
                            if (isWeekly) "周周测" else "月月考"
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Sets a mock card from the current time against mockStartTime and mockEndTime: before start,
     * during [start, end), or after. Example with start 1000 and end 2000: now 999 is before, 1500
     * is during, 2000 is after. A finished exam (examStatus 1) finally overrides the button with a
     * report link.
     */
    fun bindMockExam(examBinding: HomeItemExamBinding, homeExamCardBean: HomeExamCardBean) {
        val mockSubjectBean = homeExamCardBean.mockSubject
        val mockExam = mockSubjectBean.toMockExam()
        val now = System.currentTimeMillis()
        // Resets button colors each call, because only the before-start, already-applied case
        // turns them gray and refreshes reuse the same views.
        examBinding.btnApply.setTextColor(Color.parseColor("#ffffffff"))
        examBinding.btnApply.setBackgroundResource(R.drawable.dn_shape_btn_bg_solid)
        when {
            now < mockSubjectBean.getMockStartTime() -> {
                examBinding.tvApplyCount.setText("${homeExamCardBean.num}人已报名")
                if (mockSubjectBean?.applyStatus == 0) {
                    examBinding.btnApply.setText("立即报名")
                } else {
                    examBinding.btnApply.setText("开始考试")
                    examBinding.btnApply.setTextColor(Color.parseColor("#9499A7"))
                    examBinding.btnApply.setBackgroundResource(R.drawable.mock_shape_btn_action_gray)
                }
                // Before start, not-yet-applied users apply through the listener; applied users
                // open the mock exam page.
                examBinding.btnApply.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (mockSubjectBean!!.applyStatus == 0) {
                                listener.onApply(mockSubjectBean)
                            } else {
                                MockExamActivity.start(v!!.context, mockSubjectBean?.mockExamId)
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                )
                // The six-character placeholder "[icon]" is replaced by a 14dp clock image span
                // over range 0..6.
                val ssb = SpannableStringBuilder("[icon] 距离考试还有:")
                val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
                drawable.setBounds(
                    0, 0, DisplayUtils.dp2px(14F),
                    DisplayUtils.dp2px(14F)
                )
                val cais = CenterAlignImageSpan(drawable)
                ssb.setSpan(cais, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Remaining time is cut to whole seconds. Example: start 90,061,000 ms after now
                // gives 90061 seconds.
                val leftTime = (mockSubjectBean.mockStartTime - now) / 1000
                ssb.append(formatCountdown(leftTime))
                examBinding.tvTime.setText(ssb)
            }
            // The range subtracts 1 so mockEndTime itself falls into the ended branch.
            now in mockSubjectBean.mockStartTime..(mockSubjectBean.mockEndTime - 1) -> {
                examBinding.tvApplyCount.setText("${homeExamCardBean.num}人正在考试")
                if (mockSubjectBean?.applyStatus == 0) {
                    examBinding.btnApply.setText("立即报名")
                } else {
                    examBinding.btnApply.setText("开始考试")
                }
                examBinding.btnApply.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (mockSubjectBean!!.applyStatus == 0) {
                                // During the exam an apply is flagged as a resit apply before
                                // being passed to the listener.
                                mockSubjectBean.isResitApply = true
                                listener.onApply(mockSubjectBean)
                            } else {
                                MockCategoryViewHolder.startPaperBrief(
                                    examBinding.btnApply.context,
                                    mockExam
                                )
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                )
                examBinding.tvTime.setText(Html.fromHtml(wrapFontColor("考试进行中", "#FF1414")))
            }
            else -> {
                // After the end the button always offers a resit; unapplied users apply with the
                // resit flag, applied users go to the paper brief.
                examBinding.tvApplyCount.setText("${homeExamCardBean.num}人已完成考试")
                examBinding.btnApply.setText("开始补考")
                examBinding.btnApply.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (mockSubjectBean.applyStatus == 0) {
                                mockSubjectBean.isResitApply = true
                                listener.onApply(mockSubjectBean)
                            } else {
                                MockCategoryViewHolder.startPaperBrief(
                                    examBinding.tvTime.context,
                                    mockExam
                                )
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                )
                examBinding.tvTime.setText(Html.fromHtml(wrapFontColor("考试已结束", "#000000")))
            }
        }
        // Checked after the time branches so a finished exam shows its report regardless of
        // timing.
        if (mockSubjectBean.getExamStatus() == 1) {
            examBinding.btnApply.setText("查看报告")
            examBinding.btnApply.setOnClickListener(
                OpenMockReportOnClick(
                    AtomicReference<MockSubjectBean?>(mockSubjectBean)
                )
            )
        }
    }

    /**
     * Writes "clock icon + prefix + remaining time" into tvTime only while now is before endTime;
     * after that the previous text is left as it was.
     */
    fun showCountdown(
        examBinding: HomeItemExamBinding,
        homeExamJsonBean: HomeExamCardBean,
        prefix: String
    ) {
        val now = System.currentTimeMillis()
        if (now < homeExamJsonBean.endTime) {
            val ssb = SpannableStringBuilder("[icon] $prefix")
            ssb.append(formatCountdown((homeExamJsonBean.endTime - now) / 1000))
            val drawable = itemView.context.resources.getDrawable(R.mipmap.home_exam_ic_clock)
            drawable.setBounds(
                0, 0, DisplayUtils.dp2px(14F),
                DisplayUtils.dp2px(14F)
            )
            val cais = CenterAlignImageSpan(drawable)
            ssb.setSpan(cais, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            examBinding.tvTime.setText(ssb)
        }
    }

    /**
     * 格式化 天时分秒 字符串，格式为 x天 xx:xx:xx
     * @param second 要格式化的秒数
     */
    private fun formatCountdown(second: Long): CharSequence {
        // Index 0 is read as days and indexes 1 to 3 as the clock parts, following the format in
        // the comment above. The day count and clock text are colored red, the "天 " separator is
        // not.
        val remain = TimeStringUtil.getLessTimeArray(second)
        val result = SpannableStringBuilder()
        val day = SpannableString("${remain[0]}")
        day.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFF1414")), 0,
            day.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.append(day).append("天 ")
        val time = SpannableString(
            "${
                TimeStringUtil.unitFormat(remain[1])
            }:${TimeStringUtil.unitFormat(remain[2])}:${
                TimeStringUtil.unitFormat(remain[3])
            }"
        )
        time.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFF1414")),
            0, time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.append(time)
        return result
    }

    /**
     * Builds an HTML version of a days/hours/minutes/seconds array. With zero days only the padded
     * clock is shown, e.g. [0, 1, 2, 3] gives " 01 : 02 : 03 "; otherwise the day count comes
     * first, red, followed by "天".
     */
    fun formatTimeHtml(remain: IntArray): String {
        return if (remain[0] == 0) {
            "<font color=\"${"#FF1414"}\"> ${
                padTwoDigits(remain[1])
            } : ${
                padTwoDigits(remain[2])
            } : ${padTwoDigits(remain[3])} </font> "
        } else {
            "<font color=\"${"#FF1414"}\">${
                remain[0]
            }</font>天 <font color=\"${"#FF1414"}\">${
                padTwoDigits(remain[1])
            }:${padTwoDigits(remain[2])}:${
                padTwoDigits(remain[3])
            }</font> "
        }
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml; the text is inserted without escaping.
     */
    private fun wrapFontColor(text: String, color: String): String {
        return "<font color=\"$color\">$text</font>"
    }

    /**
     * Shows up to imageViews.size avatars: views with an index below avatars.size are shown and
     * loaded through Glide, the rest are hidden. Example: two URLs and four views show the first
     * two and hide the last two. The "more" icon appears only when imgCount is above 5, and is
     * hidden if no views are passed.
     */
    fun loadAvatars(
        ivMore: ImageView?, imgCount: Int, avatars: List<String?>,
        vararg imageViews: ImageView?
    ) {
        if (imageViews.isEmpty()) {
            ivMore?.setVisibility(View.GONE)
            return
        }
        ivMore?.setVisibility(if (imgCount > 5) View.VISIBLE else View.GONE)
        for (i in imageViews.indices) {
            if (i >= avatars.size) {
                imageViews[i]?.setVisibility(View.GONE)
            } else {
                imageViews[i]?.setVisibility(View.VISIBLE)
                imageViews[i]?.let {
                    Glide.with(itemView.context)
                        .load(avatars[i]).centerCrop()
                        .into(it)
                }
            }
        }
    }

    /**
     * 补零
     */
    private fun padTwoDigits(value: Int): String {
        // Pads to at least two digits: 5 gives "05", 123 stays "123".
        return String.format("%02d", value)
    }

    /**
     * Serves a fixed list of prebuilt page views; the count comes from mTitles, so titles and
     * views must have the same length and order.
     */
    inner class HomeExamGroupPageAdapter(val mTitles: List<String>, val views: List<View>) :
        PagerAdapter() {
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return mTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            // The same view object is added and returned as the page key, which isViewFromObject
            // matches by identity.
            container.addView(views[position])
            return views[position]
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and re-create every page whenever the adapter
            // reports a change.
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Host callbacks for mock exam actions; the handlers in this class call onApply.
     */
    interface IHomeExamGroupBtnActionListener {
        fun onApply(mockSubject: MockSubjectBean)

        fun onResit(mockSubject: MockSubjectBean)

        fun onStartExam(mockSubject: MockSubjectBean)
    }
}
