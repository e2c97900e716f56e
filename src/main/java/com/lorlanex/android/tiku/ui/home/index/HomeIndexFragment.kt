/*
 * Builds the home tab: a category-tab screen that creates one HomeFragmentV1 per question box and
 * shows the current category name and an exam countdown in its header. The count-down presenter
 * and the WeChat sale presenter are both created and attached in onCreateView and detached in
 * onDestroyView, and they report back through the view-interface callbacks below. The current
 * category id is read from EduPrefStore each time it is needed; an empty id becomes 0 for the
 * countdown and stops the sale request. Sale requests start when a sub fragment reports its
 * refresh state, and a successful result is published to WeChatSaleBeanManager for other home
 * views to read.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrono.data.DataApiFactory
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentHomeIndexBinding
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpPresenter
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpView
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentPresenter
import com.lorlanex.android.tiku.ui.home.index.HomeFragmentV1.IHomeIndexSubFragmentCallback
import com.lorlanex.android.tiku.ui.home.index.model.WeChatSaleBeanManager
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity
import com.lorlanex.android.tiku.utils.ActUtils
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2
import com.yy.android.educommon.log.YLog

/**
 * 首页
 */
class HomeIndexFragment : BaseCategoryTabFragment(), IHomeCourseFragmentMvpView, IWechatSaleMVPViewV2, IHomeIndexSubFragmentCallback{

    /**
     * Assigned in onCreateView; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeIndexBinding
    /**
     * Results come back through onCountDownUrl, showCountDown and onGetCountDownFailure while this
     * fragment is attached as its view.
     */
    private lateinit var countDownPresenter: IHomeCourseFragmentMvpPresenter<IHomeCourseFragmentMvpView>
    /**
     * Nullable, so requestWechatSale does nothing until onCreateView has assigned it.
     */
    private var wechatSalePresenter : WechatSalePresenterV2? = null

    /**
     * True only when the host is a HomeActivity currently showing tab 0; with no host activity the
     * `is` check is false.
     */
    val isFirstTab: Boolean
        get() = activity is HomeActivity && (activity as HomeActivity).currentTabPosition == 0

    /**
     * Each question box's category_id becomes the argument of its tab's HomeFragmentV1.
     */
    override fun createCategoryFragment(questionBox: QuestionBox): AppBaseFragment {
        return HomeFragmentV1.newInstance(questionBox.category_id)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_index
    }

    /** One tab per question box (subject) of the exam, as the layout's tab row is meant to show. */
    override fun isTabEnabled(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view comes from the superclass, which uses getLayoutId; binding to any
        // other layout would fail here.
        binding = FragmentHomeIndexBinding.bind(view!!)
        // Both presenters are rebuilt on every view creation, matching the detach calls in
        // onDestroyView.
        countDownPresenter = HomeCourseFragmentPresenter(ApiFactory.getInstance().jApi)
        countDownPresenter.onAttach(this)
        wechatSalePresenter = WechatSalePresenterV2(DataApiFactory.getInstance().otherjApi)
        wechatSalePresenter?.onAttach(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Presenters are detached before the superclass tears the view down.
        countDownPresenter.onDetach()
        wechatSalePresenter?.onDetach()
        super.onDestroyView()
    }

    override fun onEventMainThread(message: CommonMessage?) {
        super.onEventMainThread(message)
        when (message?.type) {
            // Only a category switch refreshes the title and the exam's countdown; other message
            // types are left to the superclass.
            CommonMessage.Type.ON_SWITCH_CATEGORY -> {
                binding.homeTitleText.text = EduPrefStore.getInstance().getCategoryName(activity)
                val switchedCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
                // An empty stored id loads the countdown for 0; a non-empty, non-numeric id makes
                // toInt throw NumberFormatException.
                countDownPresenter.loadCountDown(if (TextUtils.isEmpty(switchedCategoryId)) 0 else switchedCategoryId.toInt())
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the title opens the course manager with all three flags false.
        binding.homeTitleText.setOnClickListener { ActUtils.toCourseMangerAct(activity, false, false, false) }
        binding.addCategoryIcon.setOnClickListener {
            val currentCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
            // Opens subject editing for the current category as a Long, or 0L when none is stored,
            // together with its name.
            EditSubjectActivity.startForResult(activity, if (TextUtils.isEmpty(currentCategoryId)) 0L else currentCategoryId.toLong(), EduPrefStore.getInstance().getCategoryName(context), false, false)
        }

        val categoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
        val textView: TextView = requireView().findViewById<TextView>(R.id.homeTitleText)!!
        textView.text = EduPrefStore.getInstance().getCategoryName(activity)

        binding.titleText.setText(R.string.tiku_app_alias)
        // The first countdown load follows the same rule as a category switch: an empty id becomes
        // 0.
        countDownPresenter.loadCountDown(if (TextUtils.isEmpty(categoryId)) 0 else categoryId.toInt())
    }

    /**
     * The countdown block stays hidden until a URL arrives, and onGetCountDownFailure hides it
     * again.
     */
    override fun onCountDownUrl(url: String) {
        binding.countDownLayout.visibility = View.VISIBLE
        binding.countDownLayout.setOnClickListener { BrowseActivity.openUrl(context, url) }
    }

    override fun onSaleLoaded(success: Boolean, bean: ISaleBean?) {
        // On success the bean is posted to the shared live data, which HomeMallItemDecoration
        // reads to space view type 9.
        if (success) {
            WeChatSaleBeanManager.innerInstance.saleBeanLiveData.postValue(bean)
        } else {
            // On failure, a returned bean still opens the add-chat recommendation from its JSON
            // with the home label; with no bean a retry toast is shown.
            if (bean != null) {
                AppRouter.openAddChatRecommend(activity, bean.jsonString, "首页")
            } else {
                ToastUtil.showPlainMessage(activity, "获取失败，请重试")
            }
        }
    }

    override fun onGetCountDownFailure(throwable: Throwable) {
        YLog.error(this, "onGetCountDownFailure: ", throwable)
        binding.countDownLayout.visibility = View.GONE
    }

    override fun onLoadFailed(requestSuccess: Boolean, throwable: Throwable?) {
        YLog.error(this, " onGetWechatSaleFailed ", throwable)
    }

    override fun showCountDown(dayCount: Int) {
        val text = StringBuilder()
                .append(dayCount)
                .append("天")
                .toString()
        val spanText = SpannableString(text)
        // With dayCount 12 the text is "12天": only the last character, 天, is drawn at 10dp, and
        // the digits keep the TextView's size.
        spanText.setSpan(AbsoluteSizeSpan(10, true), spanText.length - 1, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.countDownDayText.text = spanText
    }

    override fun getTrackPageTitle(): String {
        return "首页"
    }

    /**
     * Called by a sub fragment through IHomeIndexSubFragmentCallback; the flag picks which sale
     * request is made.
     */
    override fun onRefreshStateChanged(isSmartEnable: Boolean) {
        requestWechatSale(isSmartEnable)
    }

    fun requestWechatSale(isSmartEnable: Boolean) {
        // Nothing is requested when the presenter is not yet created or no category is stored.
        wechatSalePresenter?.let {
            val categoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
            if (!TextUtils.isEmpty(categoryId)) {
                val prudoctLine: String
                val appId: Int
                // The app id from Manifest chooses the product line and app id pair sent with the
                // request.
                if (TextUtils.equals(Manifest.getAppId(requireContext()), "tikuapp")) {
                    prudoctLine = "11"
                    appId = 2
                } else {
                    prudoctLine = "12"
                    appId = 3
                }
                // true loads the WeChat entrance, false submits a sale code with a trailing 0;
                // both take the category id via toInt.
                if (isSmartEnable) {
                    it.loadEntranceWechat(UserHelper.getAuthorization(), categoryId.toInt(), 4, prudoctLine, 2, appId, prudoctLine)
                } else {
                    it.submitSaleCode(UserHelper.getAuthorization(), categoryId.toInt(), 4, prudoctLine, 2, appId, prudoctLine, 0)
                }
            }
        }
    }

    companion object {
        /**
         * 创建首页
         *
         * @return 首页实例
         */
        @JvmStatic
        fun newInstance(): HomeIndexFragment {
            // The fragment gets an empty argument Bundle.
            val args = Bundle()
            val fragment = HomeIndexFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
