/*
 * Shows one wrong-question category: it loads the material list for the category, takes the
 * matching material's id as techId, then loads a model whose totals fill the header and whose
 * chapters feed a two-page pager. Control runs from loadData to the presenter, back into
 * showMaterials, to the presenter again and back into showModel. boxId, categoryId and boxName
 * come from the arguments set by createInstance. The header actions also need techId from
 * showMaterials and the totals from showModel. Wrong-question events mark a pending refresh, which
 * the next onResume carries out.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.platform.kt.ext.otherwise
import com.lorlanex.android.platform.kt.ext.yes
import com.lorlanex.android.platform.model.ButtonType
import com.lorlanex.android.platform.model.ListItemBean
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentWrongQuestionCategoryBinding
import com.lorlanex.android.tiku.storage.MaterialeStorage
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.wrong.destroy.WrongDestroyQuestionActivity
import com.lorlanex.android.tiku.ui.wrong.model.WrongQuestionCategoryModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.YLog

class WrongQuestionCategoryFragment : ViewPagerBaseFragment(),
    WrongQuestionCategoryContract.WrongQuestionCategoryMvpView {

    /**
     * Logs the failure and switches the status view to its error state; clicking that view then
     * retries through loadData.
     */
    override fun onError(throwable: Throwable) {
        YLog.error(this, throwable)
        loadingView?.showError(throwable)
    }

    /**
     * Failures of the error-question request are only logged; the status view is left as it is.
     */
    override fun showErrorQuestionError(throwable: Throwable) {
        YLog.error(this, "onGetErrorQuestionFailure: ", throwable)
    }

    /**
     * Caches the whole list in MaterialeStorage. It then takes the first material whose categoryId
     * equals this fragment's, stores its id as techId and requests the model for it. If no entry
     * matches, no model request is made and techId keeps its earlier value.
     */
    override fun showMaterials(materialList: List<Materiale>) {
        if (materialList.isNotEmpty()) {
            MaterialeStorage.getInstance().saveMateriales(materialList)
            for (i in materialList.indices) {
                val materiale = materialList[i]
                if (materiale.categoryId == categoryId) {
                    techId = materiale.id
                    presenter.loadModel(UserHelper.getAuthorization(), techId!!, categoryId!!, 1, 1)
                    break
                }
            }
        } else {
            // empty data
            loadingView?.showEmpty("暂无内容")
        }
    }

    override fun showLoading() {
        ProgressDialogUtil.showProgressDia(activity)
    }

    override fun hideLoading() {
        ProgressDialogUtil.dismissProgressDia()
    }

    /**
     * Set in onCreateView; showModel writes the header counts and the pager through it.
     */
    private lateinit var binding: FragmentWrongQuestionCategoryBinding
    /**
     * Created in onCreate, attached in onCreateView and detached in onDestroyView.
     */
    private lateinit var presenter: WrongQuestionCategoryContract.WrongQuestionCategoryMvpPresenter<WrongQuestionCategoryContract.WrongQuestionCategoryMvpView>

    /**
     * boxId, categoryId and boxName are read from the arguments in onCreate and stay null without
     * them; techId is filled only by showMaterials.
     */
    private var boxId: Long? = null
    private var categoryId: Int? = null
    private var boxName: String? = null
    private var techId: Long? = null

    /**
     * Both are assigned as a side effect of WrongPageAdapter.getItem; showModel assigns
     * chapterFragment again.
     */
    private lateinit var typesFragment: WrongQuestionTypesFragment
    private lateinit var chapterFragment: WrongQuestionChapterFragmentV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Under the Bundle getters, a missing key reads as 0L, 0 or null respectively.
        bundle?.run {
            boxId = getLong(ARG_BOX_ID_KEY)
            categoryId = getInt(ARG_CATEGORY_ID_KEY)
            boxName = getString(ARG_BOX_NAME_KEY)
        }
        presenter = WrongQuestionCategoryPresenter(ApiFactory.getInstance().jApi)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before any request is made, so its callbacks always find this
        // view.
        presenter.onAttach(this)
        binding = FragmentWrongQuestionCategoryBinding.inflate(inflater, container, false)
        // The inherited loadingView is the status view that onError and showMaterials update.
        loadingView = binding.loadingStatusView
        binding.loadingStatusView.setOnClickListener {
            loadData()

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Every load and reload starts here: from onViewCreated, from a click on the status view and
     * from onResume.
     */
    private fun loadData() {
        showLoadingView()
        presenter.loadMaterialList(UserHelper.getAuthorization(), categoryId!!)
    }

    /**
     * A null ids object counts as 0; for example, resolved ids with total 12 and no error ids show
     * 12 and 0. A new adapter is attached to the pager on each call.
     */
    override fun showModel(wrongQuestionCategoryModel: WrongQuestionCategoryModel) {
        (wrongQuestionCategoryModel.totalQuestionIds != null).yes {
            resolveTotal = wrongQuestionCategoryModel.totalQuestionIds.total
        }.otherwise {
            resolveTotal = 0
        }
        binding.header.findViewById<TextView>(R.id.resolve_total_count)!!.text = resolveTotal.toString()

        (wrongQuestionCategoryModel.errorQuestionIds != null).yes {
            errorTotal = wrongQuestionCategoryModel.errorQuestionIds.total
        }.otherwise {
            errorTotal = 0
        }
        binding.header.findViewById<TextView>(R.id.total_error_count)!!.text = errorTotal.toString()

        val pageAdapter = WrongPageAdapter(childFragmentManager, boxId!!, categoryId!!, techId)
        binding.pager.adapter = pageAdapter
        binding.tabs.setupWithViewPager(binding.pager)
        // instantiateItem has to sit between startUpdate and finishUpdate. It returns the fragment
        // the FragmentManager already holds for page 1, or calls getItem to create one, and
        // finishUpdate commits the pending transaction.
        pageAdapter.startUpdate(binding.pager)
        chapterFragment = pageAdapter.instantiateItem(binding.pager, 1) as WrongQuestionChapterFragmentV2
        pageAdapter.finishUpdate(binding.pager)

        (!wrongQuestionCategoryModel.chapters.isNullOrEmpty()).yes {
            // chapterFragment is the chapter page obtained from the adapter above, so it is set
            // before this runs.
            chapterFragment.loadChapters(
                wrongQuestionCategoryModel.chapters as List<Chapter>,
                techId!!,
                wrongQuestionCategoryModel.uncategorizedData
            )
        }.otherwise {
            // When there are no chapters, the chapter page is told to release its view.
            chapterFragment.releaseView()
        }
    }

    /**
     * Opens the collection screen with the returned ids and dismisses the progress dialog. This is
     * skipped when the fragment has no activity; index and isMock are not used here.
     */
    override fun showQuestionIds(ids: LongArray, index: Int, isMock: Boolean) {
        if (activity != null) {
            CollectionActivityV2.start(
                requireActivity(),
                ids,
                2,
                boxId.toString(),
                techId,
                categoryId!!
            )
            ProgressDialogUtil.dismissProgressDia()
        }

    }

    /**
     * Left empty; chapters reach the chapter page through showModel instead.
     */
    override fun showChapters(chapterList: List<Chapter>) {

    }

    /**
     * Filled by showModel and checked by the click handlers in onViewCreated. Until the first
     * model arrives both are 0, so those clicks only show a warning.
     */
    private var resolveTotal: Int = 0
    private var errorTotal: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()

        // Opens the destroy screen only when at least one question is resolved. It passes techId,
        // so it relies on showMaterials having set it.
        view.findViewById<RelativeLayout>(R.id.destroy_question_view)!!.setOnClickListener {
            if (resolveTotal == 0) {
                ToastUtil.showWarningMessage(it.context, "暂无已消灭错题")
            } else {
                // 消灭错题
                WrongDestroyQuestionActivity.start(
                    it.context,
                    boxId!!,
                    categoryId!!,
                    techId!!,
                    boxName!!
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        // Dialog positions: 0 picks a number of wrong questions to eliminate, 1 loads the wrong
        // questions for viewing, and 2 (cancel) does nothing.
        view.findViewById<LinearLayout>(R.id.ll_title_container)!!.setOnClickListener {
            if (errorTotal == 0) {
                ToastUtil.showWarningMessage(it.context, "暂无错题")
            } else {
                CommonListDialog<ListItemBean>(activity!!).setDialogTitle("请选择")
                    .setData(arrayOf(
                        ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                        ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                        ListItemBean("取消")
                    ))
                    .setOnItemClickListener { bean, pos ->
                        when (pos) {
                            // Runs only when both boxId and techId are positive; otherwise
                            // choosing this option does nothing.
                            0 -> if (boxId!! > 0 && techId!! > 0L) {
                                SelectQueNumForWrongQuestionActivity.start(
                                    activity!!,
                                    categoryId!!,
                                    boxId!!,
                                    techId!!,
                                    0,
                                    0,
                                    5,
                                    boxName,
                                    errorTotal,
                                    -1
                                )
                            }
                            1 -> {
                                ProgressDialogUtil.showProgressDia(activity)
                                // The progress dialog shown just above is dismissed in
                                // showQuestionIds or hideLoading; errorTotal is passed along as
                                // one of the arguments.
                                presenter.loadErrorQuestions(
                                    UserHelper.getAuthorization(),
                                    techId!!,
                                    categoryId!!,
                                    0,
                                    0.toString(),
                                    0,
                                    errorTotal,
                                    1,
                                    true
                                )
                            }
                            else -> {}
                        }
                    }
                    .showAtCenter()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    /**
     * Set by onEventMainThread and consumed by onResume.
     */
    private var refreshPending: Boolean = false

    // Reload on the next resume once wrong questions have changed
    fun onEventMainThread(message: CommonMessage) {
        // Only these three message types mark a refresh; all others are ignored.
        when (message.type) {
            CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL, CommonMessage.Type.ON_REMOVE_DONE_WRONG_QUESTION, CommonMessage.Type.ON_REMOVE_WRONG_QUESTION -> refreshPending =
                true
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so a later resume reloads only if a new event
        // arrives.
        if (refreshPending) {
            refreshPending = false
            loadData()
        }
    }

    /**
     * Serves two fixed pages; any other position throws. The types page uses the outer boxId and
     * passes techId 0 when it is null, while the chapter page uses the constructor's boxId.
     */
    inner class WrongPageAdapter(
        fm: FragmentManager,
        private val boxId: Long,
        private val categoryId: Int,
        private val techId: Long?
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    typesFragment =
                        WrongQuestionTypesFragment.newInstance(
                            categoryId,
                            this@WrongQuestionCategoryFragment.boxId!!,
                            techId ?: 0,
                            boxName!!
                        )
                    typesFragment
                }
                1 -> {
                    chapterFragment =
                        WrongQuestionChapterFragmentV2.newInstance(
                            boxId,
                            categoryId,
                            boxName!!
                        )
                    chapterFragment
                }
                else -> throw RuntimeException("index error")
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                // Tab titles follow the same order as getItem: 0 is the question-type page and 1
                // is the chapter page.
                0 -> "题型"
                1 -> "章节"
                else -> throw RuntimeException("index error")
            }
        }
    }

    /**
     * These keys tie createInstance to the reads in onCreate, so both sides must use the same
     * names.
     */
    companion object {
        @JvmStatic
        private val ARG_BOX_ID_KEY = "ARG_BOX_ID"
        @JvmStatic
        private val ARG_CATEGORY_ID_KEY = "ARG_CATEGORY_ID"
        @JvmStatic
        private val ARG_BOX_NAME_KEY = "ARG_BOX_NAME"

        /**
         * Build the fragment through this method so that onCreate finds all three values; boxName
         * is stored as given.
         */
        @JvmStatic
        fun createInstance(
            boxId: Long,
            categoryId: Int,
            boxName: String
        ): WrongQuestionCategoryFragment {
            val wrongQuestionCategoryFragment =
                WrongQuestionCategoryFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_BOX_ID_KEY, boxId)
            bundle.putInt(ARG_CATEGORY_ID_KEY, categoryId)
            bundle.putString(ARG_BOX_NAME_KEY, boxName)
            wrongQuestionCategoryFragment.arguments = bundle
            return wrongQuestionCategoryFragment
        }
    }
}
