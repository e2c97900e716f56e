/*
 * Runs the challenge home screen. When the view is created it attaches three presenters, reads the
 * category and title from the arguments, and finds a material id, either from local storage or by
 * fetching the material list. It then asks for the user's PK stats. Each challenge button sets
 * `mode` and requests a random question set, and when `showBrushQuestion` is called back, the
 * stored `mode` decides which activity opens. `onDestroyView` detaches every presenter and empties
 * the view cache.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.brushquestion.BrushQuestionActivity
import com.lorlanex.android.tiku.activity.brushquestion.presenter.BrushQuestionGetPresenter
import com.lorlanex.android.tiku.activity.brushquestion.presenter.IBrushQuestionGetPresenter
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo
import com.lorlanex.android.tiku.databinding.FragmentChallengeHomeBinding
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract
import com.lorlanex.android.tiku.presenter.MaterialPresenterImpl
import com.lorlanex.android.tiku.storage.MaterialeStorage
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity
import com.lorlanex.android.tiku.ui.challengequestions.presenter.ChallengeHomeContract
import com.lorlanex.android.tiku.ui.challengequestions.presenter.ChallengeHomePresenterImpl
import com.lorlanex.android.tiku.ui.rank.RankActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

/**
 * The screen is the view for three contracts at once, so callbacks from each presenter arrive on
 * this one object and share its fields.
 */
class ChallengeHomeFragment : AppBaseFragment(), ChallengeHomeContract.View,
    IBrushQuestionGetPresenter.View,
    MaterialChapterKnowledgeContract.IMaterialMvpView {

    private lateinit var presenterImpl: ChallengeHomePresenterImpl
    private lateinit var questionPresenter: IBrushQuestionGetPresenter<IBrushQuestionGetPresenter.View>
    private lateinit var materialPresenter:
            MaterialChapterKnowledgeContract.IMaterialPresenter<
                    MaterialChapterKnowledgeContract.IMaterialMvpView>

    private var categoryId = 0
    /**
     * A value of 0 means no material is known yet; `showMaterialList` may replace it later, so a
     * tap that comes before that callback sends 0.
     */
    private var materialId: Long = 0
    /**
     * This is written by the two challenge buttons before each load and read in
     * `showBrushQuestion`: 5 opens single-machine practice and 6 opens PK matching.
     */
    private var mode = 6
    private lateinit var pageTitle: String

    lateinit var binding: FragmentChallengeHomeBinding

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, pageTitle: String): ChallengeHomeFragment {
            // These keys must match the ones read back in `onCreateView`.
            val args = Bundle().apply {
                putInt("extra_category_id", categoryId)
                putString("extra_page_title", pageTitle)
            }
            return ChallengeHomeFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChallengeHomeBinding.inflate(inflater)
        materialPresenter = MaterialPresenterImpl(ApiFactory.getInstance().jApi)
        materialPresenter.onAttach(this)

        presenterImpl = ChallengeHomePresenterImpl(
            ApiFactory.getInstance().jApi
        )
        presenterImpl.onAttach(this)
        arguments?.run {
            categoryId = getInt("extra_category_id")
            pageTitle = getString("extra_page_title") ?: ""

            // The first stored material for the category wins; for example, with stored ids [42,
            // 57], `materialId` becomes 42.
            val materiales = MaterialeStorage.getInstance().findByCategoryId(categoryId.toString())
            if (materiales?.isNotEmpty() == true) {
                materialId = materiales[0].id
            }
            //初次进入如果materialId没有取到，就在网络获取
            if (materialId <= 0L) {
                // The result arrives asynchronously in `showMaterialList`.
                materialPresenter.getMaterialList(UserHelper.getAuthorization(), categoryId)
            }
        }
        binding.challengePk.setOnClickListener {
            mode = 6
            // The result comes back through `showBrushQuestion`, where the `mode` set on the line
            // above picks the destination.
            questionPresenter.loadRandomBrush(
                UserHelper.getAuthorization(),
                categoryId,
                materialId,
                "0,1,2,3,4", 1
            )
        }

        // The click listeners read this property only when tapped, so assigning it after the PK
        // listener works; it must be set before `onDestroyView` detaches it.
        questionPresenter = BrushQuestionGetPresenter()
        questionPresenter.onAttach(this)
        binding.challengeSingleMachine.setOnClickListener {
            mode = 5
            questionPresenter.loadRandomBrush(
                UserHelper.getAuthorization(),
                categoryId,
                materialId,
                "0,1,2,3,4", 1
            )
        }
        binding.singleMachineChallengeRank.setOnClickListener{
            // The rank types 5 and 6 are the same values that `mode` uses for single-machine and
            // PK challenges.
            RankActivity.start(activity!!, 5)
        }
        binding.challengeRank.setOnClickListener{
            RankActivity.start(activity!!, 6)
        }

        UserHelper.getUser(activity)?.run {
            activity?.let {
                Glide.with(it).load(face).error(R.mipmap.default_ic_avatar).into(binding.avatar)
            }
        }
        binding.userName.text = UserHelper.getNickname()

        // On success this fills the stats through `showUserPkInfo`; on failure `onError` shows
        // zeros.
        presenterImpl.getUserPkInfo(UserHelper.getAuthorization(), categoryId)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenterImpl.onDetach()
        materialPresenter.onDetach()
        questionPresenter.onDetach()
        clearViewCache()
    }

    override fun onError(throwable: Throwable) {
        // A failed stats request still shows "0天" and "0场" instead of leaving the fields blank.
        showDaysAndCounts(0, 0)
        YLog.error(this, " onError ", throwable)
    }

    override fun showUserPkInfo(userPkInfo: UserPkInfo) {
        showDaysAndCounts(userPkInfo.continuousCount, userPkInfo.successCount)
    }

    /**
     * 显示连续天数和胜场数，单位文字用小号字体
     */
    private fun showDaysAndCounts(days: Int, counts: Int) {
        // The span covers only the last character, the unit. For example, days=12 gives "12天", and
        // indexes 2 to 3 are drawn at 10dp while the digits keep the view's text size.
        val daysStr = SpannableStringBuilder(days.toString()).apply {
            append("天")
            setSpan(
                AbsoluteSizeSpan(DisplayUtils.dp2px(10F)),
                this.toString().length - 1,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.days.text = daysStr
        val countsStr = SpannableStringBuilder(counts.toString()).apply {
            append("场")
            setSpan(
                AbsoluteSizeSpan(DisplayUtils.dp2px(10F)),
                this.toString().length - 1,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.counts.text = countsStr
    }

    /**
     * A null homework means no questions are available, so a toast is shown; any `mode` other than
     * 5 or 6 opens nothing.
     */
    override fun showBrushQuestion(homework: Homework?, info: OpPkAnswerInfo?) {
        if (homework != null) {
            when (mode) {
                5 -> {
                    BrushQuestionActivity.start(requireActivity(), categoryId, materialId, pageTitle)
                }
                6 -> {
                    ChallengeMatchActivity.start(requireActivity(), categoryId, materialId, pageTitle)
                }
            }
        } else {
            ToastUtil.showPlainMessage(activity, "活动暂未开启")
        }
    }

    override fun showMaterialList(materialList: List<Materiale>?) {
        materialList?.run {
            if (this.isNotEmpty()) {
                // Overwrites any id found in storage with the first entry of the fetched list.
                materialId = this[0]?.id!!
            }
        }
    }

    override fun showLoadingView() {
        // 暂无loading界面
    }

    override fun hideLoadingView() {
        // 暂无loading界面
    }

    /**
     * A failed material fetch shows the same message as an empty question result.
     */
    override fun showLoadFailure(throwable: Throwable?) {
        ToastUtil.showPlainMessage(activity, "活动暂未开启")
    }

    /**
     * The map is created on first lookup and emptied, not dropped, when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Lookups are answered from the map. On a miss, the id is searched in the root view and the
     * result is stored, even if it is null. A stored null counts as a miss, so that id is searched
     * again on the next call. If the fragment has no view, null is returned and nothing is cached.
     */
    fun findViewCached(id: Int): View? {
        //首次缓存到map
        val cache = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }
        //从map找，有就返回
        var view: View?
        view = cache[id]
        //没有就从根布局查找，并缓存
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        return view
    }

    /**
     * Clearing matters because cached views belong to the destroyed view hierarchy and would be
     * stale after the view is recreated.
     */
    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
