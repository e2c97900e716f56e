/*
 * Shows a subject's home page as one recycler list filled by a presenter, and routes the list's
 * clicks to other screens. onAttach reads the category id, builds the presenter from the API
 * factories and a disk cache, and creates the adapter with its click callbacks. onCreateView then
 * binds that adapter, and onViewCreated starts the first load. Each load goes through
 * refreshHomePage to presenter.getPageModel, and results return through the show methods, which
 * update the adapter and cancel the delayed spinner. Event bus messages trigger reloads or exam
 * group row updates, and a UI handler ticks once a second while countdowns need redrawing.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrono.data.DataApiFactory
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl
import com.lorlanex.android.examchannel.model.GiftModel
import com.lorlanex.android.examchannel.model.GiftModelManager
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtil
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils
import com.lorlanex.android.platform.utils.permission.PermissionDelegate
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.HistoryExamActivity
import com.lorlanex.android.tiku.activity.select.SelectQuestionNumberForDayExerciseActivity
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.common.message.CommonMessage.Type
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentHomeV1Binding
import com.lorlanex.android.tiku.storage.MaterialeStorage
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity
import com.lorlanex.android.tiku.ui.essence.EssenceChapterActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel
import com.lorlanex.android.tiku.ui.home.index.model.WeChatSaleBeanManager
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.material.MaterialGroupDetailActivity
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockCalendarInfo
import com.lorlanex.android.tiku.ui.mockexam.detail.viewholder.MockCategoryViewHolder
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import rx.subscriptions.CompositeSubscription

private const val FIRST_TYPE = 1

private const val SECOND_TYPE = 2


/**
 * Acts both as the presenter's view and as the exam group buttons' listener, because the adapter
 * is given this fragment and calls onApply, onStartExam and onResit on it.
 */
class HomeFragmentV1 : AppBaseFragment(), HomeFragmentContract.IHomeFragmentMvpView,
    HomeExamGroupViewHolder.IHomeExamGroupBtnActionListener {

    /**
     * Assigned in onCreateView; anything reading it earlier, including the spinner runnable, fails
     * until then.
     */
    private lateinit var binding: FragmentHomeV1Binding

    /**
     * Built in onAttach; each refreshHomePage call attaches this view again before loading, and
     * onDestroyView detaches it.
     */
    private lateinit var presenter: HomeFragmentContract.IHomeFragmentMvpPresenter<HomeFragmentContract.IHomeFragmentMvpView>

    /**
     * Built in onAttach rather than onCreateView, so while the fragment stays attached one adapter
     * outlives a destroyed and recreated view and keeps its last rows.
     */
    private lateinit var adapter: HomeAdapter

    /**
     *  当前科目id
     */
    private var categoryId = 0

    /**
     * 当前分类下的篇章ID
     */
    private var materialId: Long = 0

    /**
     *  当前二级目录
     */
    private var secondCategoryId = 0
    /**
     * Main-thread handler handed to the adapter; onDestroyView clears everything posted on it.
     */
    private lateinit var refreshHandler: Handler
    /**
     * Created for each view in onCreateView and set to null in onDestroyView, so the null-safe
     * calls on it stop the countdown ticks once the view is gone.
     */
    private var uiHandler: AppBaseFragment.UIHandler? = null
    /** Shows the spinner while a load takes longer than 300 ms; an answer arriving before takes it back. */
    private val showSpinner = Runnable { binding.swipeRefreshLayout.isRefreshing = true }
    /**
     * Holds the last reminder built by showMockSubject; the dialog's OK button reads this field
     * when clicked, not the value from when the dialog was built.
     */
    private var mockCalendarInfo: MockCalendarInfo? = null
    /**
     * Created by the first showLiveSubscribe call and reused afterwards with a new subscribe bean.
     */
    private var liveSubscribeClickImpl: OnLiveSubscribeClickImpl? = null
    private var shareLive: GoodsLiveDetailBean? = null
    /**
     * Set through showTitle; while it is null or blank, the material click opens the mini program
     * instead of the material group screen.
     */
    private var openId: String? = null
    /**
     * Prepended to the reminder title in all three reminder branches of showMockSubject.
     */
    private val mockExamTitlePrefix = "rewrwe"
    private val calendarPermissions =
        arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")

    /**
     * Sets a wake-up alarm at the given wall-clock time that broadcasts the package name plus
     * ".MOCK_EXAM_NOTIFICATION". The pending intent always uses request code 1 and the same
     * intent, so AlarmManager replaces an earlier alarm instead of adding another. Must run while
     * an activity is attached, because the service lookup is cast to a non-null AlarmManager.
     */
    private fun scheduleMockExamNotification(millis: Long) {
        val alarmManager =
            activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Implicit broadcast with no component set; any receiver registered for this action gets
        // it.
        val intent = Intent(
            activity?.packageName
                .toString() + ".MOCK_EXAM_NOTIFICATION"
        )
        val pendingIntent = PendingIntent.getBroadcast(
            activity?.applicationContext, 1, intent, 0
        )
        // Kotlin's indexed assignment calls set(type, triggerAtMillis, operation) here.
        alarmManager[AlarmManager.RTC_WAKEUP, millis] = pendingIntent
    }

    /**
     * Reports refresh state only when the parent fragment implements
     * IHomeIndexSubFragmentCallback, and does nothing otherwise. true is sent after a load that
     * finished a refresh, false after a WeChat add click in the list.
     */
    private fun notifyParentCallback(start: Boolean) {
        val parent = parentFragment
        if (parent is IHomeIndexSubFragmentCallback) {
            parent.onRefreshStateChanged(start)
        }
    }

    /**
     * Only logs the error and stops the spinner; the list keeps its previous rows and no message
     * is shown.
     */
    override fun showHomeError(e: Throwable) {
        YLog.warn(this, "onGetPageModelFailure: ", e)
        // Removing the pending spinner first matters: an error within 300 ms would otherwise be
        // followed by the spinner turning on with no later answer to hide it.
        binding.root.removeCallbacks(showSpinner)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Reads the current second category from preferences, works out the question box and material
     * ids, and asks the presenter for the page model. needSync fills the contract's isPullRefresh
     * slot. Pull-to-refresh, category switches and homework submission pass true, while the first
     * load and material list updates pass false.
     */
    fun refreshHomePage(needSync: Boolean) {
        val secondCategoryIdStr =
            EduPrefStore.getInstance().getCurrentSecondCategory(context)
        secondCategoryId = if (secondCategoryIdStr.isNotEmpty()) {
            // toInt throws NumberFormatException if the stored value is not a number.
            secondCategoryIdStr.toInt()
        } else {
            -1
        }
        // With no stored second category, the method returns before attaching the presenter, so
        // nothing is loaded.
        if (secondCategoryId == -1) return
        val boxes = EduPrefStore.getInstance()
            .getEditSubjectChosenBoxes(context, secondCategoryId)
        // Stays 0 when no boxes are stored for this second category.
        var questionBoxId: Long = 0
        if (boxes != null && boxes.isNotEmpty()) {
            // fixme 当前仅仅选取第0个的box ID
            questionBoxId = boxes[0].id
        }
        // The material id is looked up only while it is not yet positive. Once set it is kept even
        // if the category's stored materials change, and if storage has none it stays 0 and the
        // lookup repeats on the next refresh. A category of 0 skips the lookup.
        if (materialId <= 0 && categoryId > 0) {
            val materiales = MaterialeStorage.getInstance()
                .findByCategoryId(categoryId.toString())
            if (materiales != null && materiales.size > 0) {
                materialId = materiales[0].id
            }
        }
        // Attaching on every load links the view again after onDestroyView's detach, before the
        // results come back.
        presenter.onAttach(this)
        presenter.getPageModel(
            UserHelper.getAuthorization(),
            questionBoxId,
            secondCategoryId,
            categoryId,
            materialId,
            Manifest.getAppId(context),
            needSync
        )
    }

    /**
     * Only stores the value as openId for the material click handler; nothing is displayed.
     */
    override fun showTitle(openId: String) {
        this.openId = openId
    }

    /**
     * Runs on each attach, so the presenter, handler and adapter are rebuilt then, while a view
     * recreation alone keeps them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // Falls back to 0 when the key is absent, which makes refreshHomePage skip the
            // material lookup.
            categoryId = requireArguments().getInt("extra_category_id", 0)
        }
        val api = ApiFactory.getInstance().jApi
        val tikuApi = ApiFactory.getInstance().tikuApi
        val serverApi = DataApiFactory.getInstance().serverApi
        val otherjApi = DataApiFactory.getInstance().otherjApi
        val cache = SimpleDiskLruCache.newInstance(context.applicationContext)
        // The presenter is given fresh API clients and a disk cache tied to the application
        // context.
        presenter = HomeFragmentPresenter(
            context, api, tikuApi, serverApi, otherjApi, cache
        )
        refreshHandler = Handler()
        val secondCategoryStr =
            EduPrefStore.getInstance().getCurrentSecondCategory(context)
        secondCategoryId =
            if (secondCategoryStr.isNotEmpty()) Integer.parseInt(secondCategoryStr) else -1
        // The second category is read once here. The adapter keeps this value even after
        // refreshHomePage later updates secondCategoryId.
        adapter = HomeAdapter(
            context,
            secondCategoryId,
            categoryId,
            refreshHandler,
            { iconRes: Int ->
                when (iconRes) {
                    // Each branch matches a feature icon resource. Day exercise and
                    // home_ic_feature_wan_ren are handled here even though
                    // HomeFeatureListOnSubscribe does not add them, and an unknown icon does
                    // nothing.
                    R.mipmap.home_ic_feature_real -> {
                        HistoryExamActivity.start(activity)
                    }
                    R.mipmap.home_ic_feature_wrong -> {
                        // The local copy reads activity once, so the null check and the
                        // startActivity call use the same instance.
                        val activity = activity
                        if (activity != null) {
                            activity.startActivity(Intent(activity, MyWrongQuestionActivity::class.java))
                        }
                    }
                    R.mipmap.home_ic_feature_day_exercise -> {
                        SelectQuestionNumberForDayExerciseActivity.start(context)
                    }
                    R.mipmap.home_ic_feature_wan_ren -> {
                        getActivity()?.let { MockExamActivity.start(it, null) }
                    }
                    R.mipmap.home_ic_feature_challenge -> {
                        getActivity()?.let { ChallengeHomeActivity.start(it) }
                    }
                    R.mipmap.home_ic_feature_essence -> {
                        EssenceChapterActivity.start(context)
                    }
                    R.mipmap.home_ic_feature_ar -> {
                        // The activity is named by class name within this app's package; if the
                        // manifest does not declare it, startActivity throws
                        // ActivityNotFoundException.
                        val intent = Intent()
                        intent.component = ComponentName(
                            context,"com.android.tiku.fireman.UnityPlayerActivity")
                        context.startActivity(intent)
                    }
                    else -> {}
                }
            },
            { live: GoodsLiveDetailBean ->
                val now = System.currentTimeMillis()
                // The live room opens only strictly between the converted start and end times.
                // Before or after that, a user who is not subscribed is offered a subscription,
                // and for a subscribed user the click does nothing. For example, with a 10:00 to
                // 11:00 live, a click at 09:59 leads to the subscribe flow.
                if (now > LiveTimeUtils.getLiveStartTime(live.startTime)
                    && now < LiveTimeUtils.getLiveEndTime(live.endTime)
                ) {
                    val liveParams = LiveParams(
                        live.topId, live.sid, live.lessonId, live.cname,
                        live.classId
                    )
                    // The entry is recorded before the live screen opens, with the activity title
                    // as page name, which becomes the text "null" when detached.
                    StatAgent.onEnterLive(
                        context,
                        activity?.title.toString(),
                        live.liveLessonId,
                        live.liveLessonName,
                        live.secondCategoryId,
                        live.secondCategoryName,
                        live.categoryId,
                        live.categoryName,
                        live.teacherId,
                        live.teacherName,
                        live.isSubscribe(),
                        null,
                        live.isSummit(),
                        live.isFree()
                    )
                    LiveActivityProxy.start(activity, liveParams)
                } else {
                    if (!live.isSubscribe()) {
                        showLiveSubscribe(live)
                    }
                }
            },
            { data: ActivityListRes.DataBean.ListBean? ->
                if (data == null) return@HomeAdapter
                // A null or blank openId opens the mini program activity page, with the user id,
                // activity id, token and web id in its query. Otherwise the material group detail
                // screen opens with the openId and the item's category and id.
                if (openId.isNullOrBlank()) {
                    var webId: String? = Manifest.getWebId(context)
                    // When present, the web id gets a leading "&" before being appended after the
                    // token.
                    if (!webId.isNullOrEmpty()) {
                        webId = "&$webId"
                    }
                    WxShareUtil.openMiniProgram(
                        context, Manifest.getWxAppId(context),
                        "YOUR_MINI_PROGRAM_ID", "pages/activity/activity?hquid=" +
                                UserHelper.getUserId() + "&activityId=" + data.id +
                                "&groupSource=8&token=" + UserHelper.getAuthorization() + webId
                    )
                } else {
                    // The elvis fallback only satisfies the non-null parameter; this branch runs
                    // only with a non-blank openId.
                    MaterialGroupDetailActivity.start(context, openId ?: "", data.categoryId, data.id)
                }
            }, this,
            OnWechatAddClickListener { _, _ -> notifyParentCallback(false) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentHomeV1Binding.inflate(inflater, container, false)
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.addItemDecoration(HomeMallItemDecoration())
        // The adapter from onAttach is reused, so rows from before a view recreation stay until
        // the next load arrives.
        binding.recycleView.adapter = adapter
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_primary_color)
        // Pull-to-refresh always reloads with needSync true.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshHomePage(true) }
        uiHandler = AppBaseFragment.UIHandler(this)
        // Observing with viewLifecycleOwner ends these observers with the view, so a recreated
        // view does not add duplicates.
        WeChatSaleBeanManager.getInstance()
            .saleBeanLiveData.observe(
                viewLifecycleOwner,
                Observer<ISaleBean?> { adapter.notifyWeChatSaleChanged() })
        val giftModelManager = GiftModelManager.getInstance()
        giftModelManager.giftLiveData.observe(viewLifecycleOwner, Observer<GiftModel?> {
            adapter.notifyGiftChanged()
        })
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unregisters from the event bus, detaches the presenter and clears both handlers, so no tick
     * or adapter callback runs against the destroyed view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        presenter.onDetach()
        // Pending countdown ticks are removed before the handler reference is dropped.
        uiHandler?.removeMessages(MSG_REFRESH_TIME)
        uiHandler?.removeMessages(2)
        uiHandler = null
        // A null token removes every callback and message the adapter posted on this handler.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    /**
     * EventBus calls this on the main thread because of the method name.
     */
    fun onEventMainThread(msg: CommonMessage) {
        when (msg.type) {
            Type.ON_SWITCH_CATEGORY -> {
                // A category switch reloads with sync and posts the spinner to appear after 300 ms
                // unless an answer cancels it first.
                refreshHomePage(true)
                binding.root.postDelayed(showSpinner, 300)
            }
            Type.ON_UPDATE_MATERIAL_LIST -> refreshHomePage(false)
            Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL -> {
                val `object` = msg.getExtra("extra_category_id")
                // Only an Int extra equal to this fragment's category matches, so an extra of
                // another type, such as a Long or String, never triggers the 500 ms delayed
                // reload.
                if (`object` is Int && `object` == categoryId) {
                    binding.root.postDelayed({ refreshHomePage(true) }, 500)
                }
            }
            Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER -> {
                // 更新试卷状态：提交成功
                adapter.updateExamGroupStatus(msg.type, msg.getExtra("extra_paper_id"), msg.getExtra("extra_user_answer_id"))
            }
            Type.HOME_CHAPTER_RECORD_SAVE_PROGRESS -> {
                binding.root.postDelayed({
                    // The check runs inside the delayed block and compares both ids as text, so an
                    // Int or a String extra with the same digits matches, while a missing extra
                    // gives null and never does.
                    if (msg.getExtra("extra_category_id")?.toString() == categoryId.toString()) {
                        presenter.refreshChapterRecord(UserHelper.getAuthorization(), categoryId)
                    }
                }, 800)
            }
            // Saving progress in a monthly paper only updates its row, while submitting one
            // refetches the whole exam group.
            Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS -> {
                adapter.updateExamGroupStatus(msg.type,
                    msg.getExtra("extra_paper_id")
                )
            }
            Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER -> {
                // Refetches only when the submitted paper id, as text, equals the adapter's exam
                // id for type 1. The lambda reads the category ids when it runs 600 ms later, not
                // when the event arrives.
                if (msg.getExtra("extra_paper_id")?.toString() == adapter.findExamIdByType(1)) {
                    binding.root.postDelayed({ presenter.refreshExamGroup(
                        UserHelper.getAuthorization(),
                        categoryId,
                        secondCategoryId
                    ) }
                    , 600)
                }
            }
            Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS -> {
                adapter.updateExamGroupStatus(msg.type,
                    msg.getExtra("extra_paper_id")
                )
            }
            Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER -> {
                // Same as the monthly case, but against the exam id for type 2.
                if (msg.getExtra("extra_paper_id")?.toString() == adapter.findExamIdByType(2)) {
                    binding.root.postDelayed(
                        { presenter.refreshExamGroup(UserHelper.getAuthorization(),
                            categoryId,
                            secondCategoryId
                        ) },
                        600
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the throwable's message as a common toast; record errors use the same display.
     */
    override fun onFailure(e: Throwable) {
        ToastUtil.showCommonMessage(context, e.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First load on each new view, without sync.
        refreshHomePage(false)
        view.postDelayed(showSpinner, 300)
    }

    /**
     * Signs up with the user passport rather than the authorization token the other presenter
     * calls use.
     */
    override fun onApply(examBean: MockSubjectBean) {
        presenter.examGroupSignUp(UserHelper.getUserPassport(context), examBean)
    }

    override fun showRecordError(e: Throwable) {
        ToastUtil.showCommonMessage(context, e.message)
    }

    /**
     * Cancels the pending spinner, replaces the adapter's pairs and redraws the whole list.
     */
    override fun showPageModel(pageModel: HomePageModel, finishRefresh: Boolean) {
        binding.root.removeCallbacks(showSpinner)
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.mPairs = pageModel.pairs
        adapter.notifyDataSetChanged()
        // The tick restarts only when the new rows have time-limited goods or exam group
        // countdowns. Removing pending ticks first keeps a single tick chain, so repeated loads do
        // not make the countdown run faster.
        if (adapter.hasTimeLimitGoods() || adapter.needsExamGroupTimeRefresh()) {
            uiHandler?.removeMessages(MSG_REFRESH_TIME)
            uiHandler?.sendEmptyMessage(MSG_REFRESH_TIME)
        }
        if (finishRefresh) {
            notifyParentCallback(true)
        }
    }

    override fun showChapterRecord(record: HomeChapterRecordModel) {
        adapter.updateChapterRecord(record)
    }


    override fun showClassifyExam(examGroup: HomeClassifyExamModel) {
        adapter.refreshExamGroup(examGroup)
    }

    /**
     * After a sign-up, refreshes the exam group rows. For a resit it then opens the paper brief;
     * otherwise, for an exam that has not started, it prepares a calendar reminder.
     */
    override fun showMockSubject(mockSubjectListBean: MockSubjectBean) {
        adapter.updateExamGroupStatus()
        // The resit path opens the paper brief and skips all reminder work.
        if (mockSubjectListBean.isResitApply) {
            activity?.let {
                val exam = mockSubjectListBean.toMockExam()
                MockCategoryViewHolder.startPaperBrief(
                    requireActivity(),
                    exam
                )
            }
        } else {
            val now = System.currentTimeMillis()
            val start = mockSubjectListBean.mockStartTime
            // A start time equal to or earlier than now gets nothing beyond the row refresh.
            if (now < start) {
                // More than 30 minutes ahead (1,800,000 ms), the alarm is set for 30 minutes
                // before start and the user is asked through a dialog. For example, a start 45
                // minutes away sets the alarm 15 minutes from now, while exactly 30 minutes falls
                // to the next branch because the comparison is strict.
                if (start - now > 1800000L) {
                    scheduleMockExamNotification(start - 1800000L)
                    val title = mockExamTitlePrefix +
                            "马上就要开始了，千万不要错过哦~"
                    val reminderStart = mockSubjectListBean.mockStartTime
                    val reminderEnd = mockSubjectListBean.mockEndTime
                    val accountShortName = "叮咚~万人模考开考提醒"
                    mockCalendarInfo = MockCalendarInfo(
                        accountShortName,
                        title,
                        reminderStart,
                        reminderEnd,
                        10,
                        true
                    )
                    if (activity != null) {
                        CommonDialog.Builder(requireActivity())
                            .setMessage("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                            .setPositiveButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                                override fun onClick(
                                    dialog: CommonDialog?,
                                    which: Int
                                ) {
                                    // Reads the field at click time, so a later showMockSubject
                                    // before the click replaces the reminder that gets added.
                                    requestCalendarPermission(mockCalendarInfo)
                                }
                            })
                            .show()
                    }
                } else if (mockSubjectListBean.mockStartTime - now > 600000L) {
                    val title = mockExamTitlePrefix +
                            "马上就要开始了，千万不要错过哦~"
                    val reminderStart = mockSubjectListBean.mockStartTime
                    val reminderEnd = mockSubjectListBean.mockEndTime
                    val accountShortName = "叮咚~万人模考开考提醒"
                    mockCalendarInfo = MockCalendarInfo(
                        accountShortName,
                        title,
                        reminderStart,
                        reminderEnd,
                        10,
                        true
                    )
                    CommonDialog.Builder(requireActivity())
                        .setMessage("我们将会在开考前提醒您参加考试，注意手机提醒哦~")
                        .setPositiveButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                            override fun onClick(
                                dialog: CommonDialog?,
                                which: Int
                            ) {
                                requestCalendarPermission(mockCalendarInfo)
                            }
                        })
                        .show()
                } else {
                    // 10 minutes or less ahead: no dialog, the permission request starts at once,
                    // and the reminder is built with 0 and false instead of 10 and true.
                    val title = mockExamTitlePrefix +
                            "马上就要开始了，千万不要错过哦~"
                    val reminderStart = mockSubjectListBean.mockStartTime
                    val reminderEnd = mockSubjectListBean.mockEndTime
                    val accountShortName = "叮咚~万人模考开考提醒"
                    mockCalendarInfo = MockCalendarInfo(
                        accountShortName,
                        title,
                        reminderStart,
                        reminderEnd,
                        0,
                        false
                    )
                    requestCalendarPermission(mockCalendarInfo)
                }
            }
        }
    }

    /**
     * Exam group load errors are ignored, and the current rows stay in place.
     */
    override fun showExamError(e: Throwable) {
    }


    /**
     * Unread counts, start, resit and toast calls do nothing in this fragment.
     */
    override fun showUnreadCount(unreadNum: Int) {}
    override fun onStartExam(examBean: MockSubjectBean) {}
    override fun onResit(examBean: MockSubjectBean) {}
    override fun showToast(url: String) {}
    /**
     * Copies the live's time, teacher, class and category fields into a subscribe bean tagged with
     * this page, then starts the subscribe flow. The click helper is built on the first call with
     * source type 1 and a share listener, and later calls only swap its bean. The activity,
     * context and subscriptions from the first call therefore stay in use.
     */
    private fun showLiveSubscribe(live: GoodsLiveDetailBean) {
        val subscribeBean = SubscribeBean()
        subscribeBean.startTime = live.startTime
        subscribeBean.endTime = live.endTime
        subscribeBean.liveId = live.id
        subscribeBean.isSubscribe = live.isSubscribe()
        subscribeBean.topId = live.topId
        subscribeBean.sid = live.sid
        subscribeBean.teacherId = live.teacherId
        subscribeBean.teacherName = live.teacherName
        subscribeBean.cname = live.cname
        subscribeBean.lastLessonId = live.lessonId
        subscribeBean.secondCategoryId = live.secondCategoryId
        // A missing second category name is looked up from the app service and written back onto
        // the live itself, so later reads of this object see it too.
        if (TextUtils.isEmpty(live.secondCategoryName) && live.secondCategoryId > 0) {
            live.secondCategoryName = ServiceFactory.getAppService().getSecondCategoryName(live.secondCategoryId)
        }
        subscribeBean.secondCategoryName = live.secondCategoryName
        subscribeBean.categoryId = live.categoryId
        subscribeBean.categoryName = live.categoryName
        subscribeBean.belongPage = "首页"
        subscribeBean.lessonName = live.liveLessonName
        subscribeBean.isFree = live.isFree == 1
        subscribeBean.isSummit = live.isSummit()
        subscribeBean.liveLessonId = live.liveLessonId
        subscribeBean.liveLessonName = live.liveLessonName
        shareLive = live
        if (liveSubscribeClickImpl == null) {
            liveSubscribeClickImpl =
                OnLiveSubscribeClickImpl(activity, context, subscribeBean, attachSubscriptions)
            liveSubscribeClickImpl!!.setSourceType(1)
            // The share listener reads the live stored by the latest call, so getShareBean
            // returns the live currently being subscribed.
            liveSubscribeClickImpl!!.setSharePopWindowListener(object : OnLiveSubscribeClickImpl.OnSharePopWindowListener {
                override fun getShareView(): View {
                    return binding.root
                }

                override fun getShareBean(): GoodsLiveShareBean {
                    val current = shareLive ?: live
                    return GoodsLiveShareBean(
                        current.id, current.cname,
                        !TextUtils.isEmpty(current.introduce), "首页"
                    )
                }

                override fun share(
                    activity: Activity?, subscription: CompositeSubscription?,
                    shareView: View?, shareBean: GoodsLiveShareBean?
                ) {
                    // Nothing is shared when the view or the bean is missing; when both are
                    // present, the activity must not be null.
                    if (shareView != null && shareBean != null) {
                        OnLiveShareWindowImpl(
                            activity, activity!!.applicationContext,
                            shareView, subscription, shareBean
                        ).shareToWeChat()
                    }
                }
            })
        } else {
            liveSubscribeClickImpl!!.setSubscribeBean(subscribeBean)
        }
        liveSubscribeClickImpl!!.onSubscribeClick()
    }

    /**
     * Does nothing without reminder info or when the host activity does not implement
     * PermissionDelegate. Otherwise the reminder is added only once permission is granted, and a
     * denial adds nothing.
     */
    private fun requestCalendarPermission(info: MockCalendarInfo?) {
        if (info == null) {
            return
        }
        val activity = activity
        if (activity == null || activity !is PermissionDelegate) {
            return
        }
        (activity as PermissionDelegate).requestCalendarPermissions(
            object :
                PermissionDelegate.OnPermissionAndDeniedGrantListener {
                override fun onGranted() {
                    addCalendarReminder(info)
                }

                override fun onDenied(isBackRequest: Boolean): Boolean {
                    return true
                }

            })
    }


    /**
     * Passes the reminder's fields through to CalendarReminderUtils; with null info, nothing is
     * written.
     */
    private fun addCalendarReminder(info: MockCalendarInfo?) {
        if (info != null) {
            CalendarReminderUtils.addCalendarEvent(
                context, info.title, info.description,
                info.reminderTime, info.endTime, info.remind, info.previousMinutesval
            )
        }
    }

    /**
     * Drives the countdown: each MSG_REFRESH_TIME redraws time-limited goods and exam group
     * countdowns that still need it, then posts itself again after 1000 ms. The chain keeps going
     * when neither needs redrawing and ends only when the handler's messages are removed or the
     * handler is dropped.
     */
    override fun handleUiMessage(fragment: AppBaseFragment?, msg: Message?) {
        if (msg != null) {
            when (msg.what) {
                MSG_REFRESH_TIME -> {
                    // 刷新倒计时
                    if (adapter.hasTimeLimitGoods()) {
                        adapter.notifyTimeChanged()
                    }
                    if (adapter.needsExamGroupTimeRefresh()) {
                        adapter.notifyExamGroupChanged()
                    }

                    // uiHandler is null after onDestroyView, so the safe call ends the chain
                    // there.
                    uiHandler?.sendEmptyMessageDelayed(msg.what, 1000)
                }
                else -> {}
            }
        }
    }

    /**
     * For a parent fragment that wants refresh state: true after a load that finished a refresh,
     * false after a WeChat add click in the list.
     */
    interface IHomeIndexSubFragmentCallback {
        fun onRefreshStateChanged(refresh: Boolean)
    }

    companion object {
        private const val MSG_REFRESH_TIME = 1 // 实时刷新时间

        @JvmStatic
        fun newInstance(categoryId: Int): HomeFragmentV1 {
            val fragment = HomeFragmentV1()
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
