/*
 * Drives a daily-exercise screen whose RecyclerView list holds a clock-in calendar at position 0,
 * then a ranking item, then a comment section that pages in five comments at a time. Two
 * presenters call back into the fragment: the day-exercise presenter returns a month's clock-in
 * data and rankings, and the note presenter handles comment pages, posting and likes. Each month
 * load rebuilds every item after the calendar and then restarts comment loading, so the comment
 * callbacks always append after the ranking item. Month changes from the calendar row and
 * homework-submit events both trigger a month request.
 */
package com.lorlanex.android.tiku.ui.dayexercise

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.haibin.calendarview.Calendar
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnLoadMoreListener
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean
import com.lorlanex.android.tiku.databinding.FragmentDayExerciseBinding
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.storage.MaterialeStorage
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseCalendarModel
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseCommentEmptyModel
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseModel
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseRankEmptyModel
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseRankModel
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExerciseNoteContract
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExerciseNotePresenter
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExercisePresenterImpl
import com.lorlanex.android.tiku.ui.dayexercise.presenter.IDayExerciseContract
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseCalendarViewHolder
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.InputPopupWindow
import com.yy.android.educommon.log.YLog

import kotlin.jvm.JvmStatic

class DayExerciseFragment : AppBaseFragment(), IGetPageDataMvpView<QuestionComment>, IDayExerciseContract.View, DayExerciseNoteContract.View<QuestionComment> {

    lateinit var binding: FragmentDayExerciseBinding
    private lateinit var presenter:IDayExerciseContract.Presenter<IDayExerciseContract.View>
    private lateinit var notePresenter: DayExerciseNoteContract.Presenter<QuestionComment>
    /**
     * Read from the "extra_box_id" argument and passed to the adapter; 0 when the argument is
     * absent.
     */
    var boxId: Long = 0
    var categoryId: Int = 0
    var pageTitle: String = ""
    lateinit var adapter: DayExerciseAdapter

    /**
     * Stays 0 unless onCreateView finds stored materials for a positive categoryId, and is sent
     * with every month request.
     */
    var materialeId: Long = 0

    /**
     * Together with month, stays 0 until the calendar reports a month, which keeps
     * onEventMainThread from asking for data before any month is shown.
     */
    var year = 0
    var month = 0
    /**
     * Parsed from the stored current second category, or -1 when nothing is stored; used only for
     * month requests.
     */
    var secondCategoryId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            this.boxId = it.getLong("extra_box_id", 0)
            this.categoryId = it.getInt("extra_category_id", 0)
            this.pageTitle = it.getString("extra_page_title") ?: ""
            // Takes the id of the first entry found for this category; an empty or null lookup
            // leaves materialeId at 0.
            if (materialeId <= 0 && categoryId > 0) {
                MaterialeStorage.getInstance().findByCategoryId(categoryId.toString())?.let {
                    if (it.size > 0) {
                        materialeId = it.get(0).id
                    }
                }
            }
            val currentCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
            secondCategoryId = if (currentCategoryId.isNotEmpty()) Integer.parseInt(currentCategoryId) else -1
        }
        binding = FragmentDayExerciseBinding.inflate(LayoutInflater.from(activity))
        binding.refreshLayout.setEnableRefresh(false)
        notePresenter = DayExerciseNotePresenter(categoryId.toLong())
        notePresenter.onAttach(this)
        presenter = DayExercisePresenterImpl(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)

        // Set before any page request so that first and next pages load five comments each.
        notePresenter.setPageSize(5)

        val commentItemListener = object : QuestionNoteViewHolder.OnNoteItemEventListener {
            override fun onAddClicked(v: View) {
                InputPopupWindow(v.context, null, object: InputPopupWindow.OnInputSaveListener{
                    override fun onInputSaved(text: CharSequence) {
                        // Posts the typed text as a comment on this category; on success
                        // showCommentSuccess reloads the first page.
                        notePresenter.addComment(UserHelper.getAuthorization(), 4, categoryId.toLong(), text.toString())
                    }
                }, "请输入留言内容").apply {
                    showTextCountLimit = true
                    setBackgroundDrawable(BitmapDrawable())
                }.show()
            }

            override fun OnCommentLike(questionComment: QuestionComment?) {
                // Clicks too close together are dropped so a double tap doesn't send two like
                // toggles; the request asks for the opposite of the comment's current like state.
                if (!DoubleClickCheckUtils.isValidClick()) return
                questionComment?.let {
                    notePresenter.thumbUpComment(UserHelper.getAuthorization(), it.id.toLong(), !it.isLike)
                }
            }

            override fun OnQuestionClick(questionComment: QuestionComment?) {

            }

            override fun OnCommentDelete(questionComment: QuestionComment?) {

            }

        }
        val calendarViewListener = object : DayExerciseCalendarViewHolder.DayExerciseCalendarListener{
            // Remembers the shown month so a later homework-submit event can reload the same
            // month.
            override fun onMonthChanged(newYear: Int, newMonth: Int) {
                year = newYear
                month = newMonth
                requestMonthData(newYear, newMonth)
            }

            override fun onCalendarSelected(calendar: Calendar?, isClick: Boolean) {

            }

        }
        adapter = DayExerciseAdapter(activity,
                boxId,
                commentItemListener,
                calendarViewListener
        )
        // This local value shadows the secondCategoryId field and is parsed again only for the
        // calendar model, again falling back to -1 when empty.
        val secondCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(activity!!)
        adapter.addData(DayExerciseCalendarModel(if (secondCategoryId.isNotEmpty()) Integer.parseInt(secondCategoryId) else -1, categoryId, pageTitle))
        binding.refreshLayout.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                notePresenter.getNextPageData()
            }

        })
        // Adds 16dp side margins to comment rows and the comment-empty row only, and a 16dp bottom
        // margin only when such a row is the last item, so the comment block is inset from the
        // screen edges.
        binding.refreshLayout.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val offset = DisplayUtils.dip2px(activity, 16f)
            val paint = Paint()

            init {
                with(paint){
                    isAntiAlias = true
                    color = Color.WHITE
                }
            }
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                parent?.adapter?.let {
                    val layoutId = adapter.getItemViewType(itemPosition)
                    if (layoutId == R.layout.layout_day_exercise_comment_empty
                            || layoutId == R.layout.layout_question_comment_item_v2) {
                        outRect.left = offset
                        outRect.right = offset
                        if (itemPosition == (it.itemCount - 1)) {
                            outRect.bottom = offset
                        } else {
                            outRect.bottom = 0
                        }
                    }
                }
            }
        })
        binding.refreshLayout.setFooterViewFinishDuration(0)
        return binding.root
    }

    /**
     * Reloads clock-in data for the month on screen after a homework submit succeeds, so the
     * calendar can show the new clock-in.
     */
    fun onEventMainThread(commonMessage: CommonMessage) {
        if (commonMessage.type == CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL) {
            if (year > 0 && month > 0) {
                requestMonthData(year, month)
            }
        }
    }

    override fun onNoData() {
        showEmptyComment()
    }

    override fun onNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * HqException messages are shown as they are; any other failure gets a fixed toast text.
     */
    override fun showLoadError(e: Throwable) {
        e.let {
            if (it is HqException) {
                ToastUtil.showPlainMessage(activity, it.message)
            } else {
                ToastUtil.showPlainMessage(activity, "点赞失败")
            }
        }
    }

    /**
     * Restarting from the first page makes showRefreshData replace the whole comment block, so the
     * new comment appears without duplicating older ones.
     */
    override fun showCommentSuccess(content: String) {
        ToastUtils.show(context, "评论成功", 0)
        notePresenter.getFirstPageData()
    }

    /**
     * Appends the default comment-empty marker and resets the no-more-data footer state.
     */
    private fun showEmptyComment() {
        adapter.addData(DayExerciseCommentEmptyModel())
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setNoMoreData(false)
    }

    /**
     * Appends a page after the existing comments; every comment is tagged with fromType 101 before
     * it is added.
     */
    override fun showMoreData(list: MutableList<QuestionComment>?, isNoMoreData: Boolean) {
        val hasMore = !isNoMoreData
        binding.refreshLayout.finishLoadMoreData(hasMore)
        for (comment in list!!) {
            comment.fromType = 101
            adapter.addData(comment)
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * The argument keys written here must match the keys that onCreateView reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, pageTitle: String) = DayExerciseFragment().apply {
            this.arguments = Bundle().apply {
                putLong("extra_box_id", boxId)
                putInt("extra_category_id", categoryId)
                putString("extra_page_title", pageTitle)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Changes the count on the device instead of reloading, only for the first comment whose id
     * matches; the bean from the server is not read.
     */
    override fun showThumbUp(comentId: Long, thumbUpBean: ThumbUpBean, like: Boolean) {
        for (item in adapter.datas) {
            if (item is QuestionComment && item.id.toLong() == comentId) {
                if (like) {
                    item.thumb_up_num++
                } else {
                    item.thumb_up_num--
                }
                item.isLike = like
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun showThumbUpError(e: Throwable) {
        e.let {
            if (it is HqException) {
                ToastUtil.showPlainMessage(activity, it.message)
            } else {
                ToastUtil.showPlainMessage(activity, "评论失败")
            }
        }
    }


    override fun onError(isFirstTime: Boolean, throwable: Throwable?) {
        showEmptyComment()
    }

    override fun showError(e: Throwable) {
        YLog.error(this, " onGetDayExerciseDataFailure ", e)
    }

    /**
     * Puts the clock-in data into the calendar item at position 0, creating that item if it is
     * missing, then marks streaks in the clock-in list and rebuilds the ranking item before
     * comments reload.
     */
    override fun showDayExerciseData(dayExerciseModel: DayExerciseModel) {
        var isCalendarExist = false
        adapter.getItem(0)?.let {
            if (it is DayExerciseCalendarModel) {
                isCalendarExist = true
                it.userClockInData = dayExerciseModel.clockInData
                it.userClockInfoList = dayExerciseModel.clockInInfos

            }
        }
        if (!isCalendarExist) {
            val secondCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(activity!!)
            val model = DayExerciseCalendarModel(Integer.parseInt(secondCategoryId), categoryId, pageTitle)
            model.userClockInData = dayExerciseModel.clockInData
            model.userClockInfoList = dayExerciseModel.clockInInfos
            adapter.addData(model)
        }
        // Marks every seventh consecutive clock-in day, and then starts counting again, so a week
        // of clock-ins is flagged at most once.
        dayExerciseModel.clockInInfos?.let {infos->
            //打卡列表处理，一周中连续打卡7天内不能超过1次
            var firstSevenDaysInfo: UserClockInfo? = null //每连续打卡满7天则阻断，不再连续
            var i = 1
            // Reverses the list in place; the loop that follows walks the same reversed list and
            // treats each entry as coming after the one before it.
            infos?.reverse()
            for(info in dayExerciseModel!!.clockInInfos){
                // Every entry gets the total day count from clockInData, or 0 when that is null,
                // whatever the list size.
                info.days = dayExerciseModel.clockInData?.days?:0

                // With fewer than seven entries no streak can reach seven, so none is marked.
                if (dayExerciseModel.clockInInfos.size >= 7) {
                    if (firstSevenDaysInfo == null) {

                    } else {
                        // The gap is counted in whole days by integer division, so 30 hours gives
                        // 1 and 20 hours gives 0; a negative gap or one above 1 falls through and
                        // resets the count to 1.
                        val diffDays = (info.clockTimeMill - firstSevenDaysInfo!!.clockTimeMill) / (1000 * 60 * 60 * 24)

                        // A gap of 0 whole days can still cross midnight, for example 23:00 to
                        // 08:00 the next day, which counts as the next day; two clock-ins on the
                        // same calendar day move the reference forward without counting.
                        if (diffDays.toInt() == 0) {
                            if (TimeUtils.isSameDay(firstSevenDaysInfo!!.clockTimeMill, info.clockTimeMill)) {
                                // 同一天不连续
                                firstSevenDaysInfo = info
                                continue
                            } else {
                                i++
                            }
                        } else if (diffDays.toInt() == 1 && TimeUtils.isSameDay(firstSevenDaysInfo!!.clockTimeMill + 24 * 3600 * 1000L, info.clockTimeMill)) {
                            i++
                        } else {
                            i = 1
                        }
                        // For example, clock-ins at 09:00 on seven days in a row move i from 1 to
                        // 7 on the seventh entry, which is flagged, and the eighth day starts
                        // again at 2.
                        if (i == 7) {
                            info.setContinueSevenDays(true)
                            i = 1
                        }
                    }
                    firstSevenDaysInfo = info
                }
            }
        }


        // Everything after the calendar is cleared and a rank item is appended on every call.
        // Comment loading is then restarted, and onCommentsRefreshed trims from the comment-empty marker onward.
        if (adapter.datas.size > 1) {
            adapter.removeRangeData(1, adapter.datas.size)
        }
        if (dayExerciseModel.rankings != null && dayExerciseModel.rankings.size > 0) {
            adapter.addData(DayExerciseRankModel(dayExerciseModel.rankings))
        } else {
            adapter.addData(DayExerciseRankEmptyModel())
        }
        adapter.notifyDataSetChanged()
        notePresenter.getFirstPageData()

    }


    /**
     * Replaces the comment block: everything from the first comment-empty marker onward is
     * removed, a marker with false is added as the section's first row, and the new page follows.
     */
    override fun showRefreshData(mutableList: MutableList<QuestionComment>?,
                                     isNoMoreData: Boolean) {
        val hasMore = !isNoMoreData
        binding.refreshLayout.finishRefreshData(hasMore)
        removeEmptyModel()
        adapter.addData(DayExerciseCommentEmptyModel(false))
        for (comment in mutableList!!) {
            comment.fromType = 101
            adapter.addData(comment)
        }
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setNoMoreData(!hasMore)
    }

    /**
     * Removes the first comment-empty marker and every item after it. The emptyIndex < 0 check
     * keeps the first match, because returning from the lambda only skips the current item and
     * does not stop the loop.
     */
    private fun removeEmptyModel() {
        var emptyIndex = -1
        adapter.datas.forEachIndexed { index, visitable ->
            if (emptyIndex < 0 && visitable is DayExerciseCommentEmptyModel) {
                emptyIndex = index
                return@forEachIndexed
            }
        }
        if (emptyIndex > -1) {
            adapter.removeRangeData(emptyIndex, adapter.datas.size)
        }
    }

    /**
     * The range runs from six days before the month starts to the end of the month, so a streak
     * that ends in the first days of the month can be counted from the clock-ins of the week
     * before.
     */
    private fun requestMonthData(year: Int, month: Int) {
        var startTimeForMonth = TimeUtils.getStartTimeOfMonth(year, month)
        var endTimeForMonth = TimeUtils.getEndTimeOfMonth(year, month)
        // 6 * 24 * 3600 * 1000 = 518,400,000 ms, exactly six days; the L keeps the product in
        // Long.
        startTimeForMonth -= 6 * 24 * 3600 * 1000L//6天前到一月开始
        presenter.loadDayExerciseData(
                UserHelper.getAuthorization(),
                categoryId,
                secondCategoryId,
                materialeId,
                startTimeForMonth,
                endTimeForMonth
        )
    }
}
