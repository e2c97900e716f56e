/*
 * Shows a category's chapters as an expandable tree and opens an exercise when a node is clicked.
 * Loading runs as a chain. loadMaterials requests materials, showMaterialList takes the first one
 * and requests its chapter tree, and showChapterTree builds a new TreeViewAdapter. Expanding a
 * chapter or section with no children fetches its knowledge nodes, which showKnowledgeTree
 * attaches to lastSelectNode. The ids with a saved exercise record come from local storage, are
 * shared by the three node binders, and are reloaded when a matching CommonMessage arrives.
 * Presenters live from onCreateView to onDestroyView, and a one-time guide popup points at a text
 * view supplied by the chapter binder.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener
import com.lorlanex.android.tiku.Constants
import com.lorlanex.android.tiku.activity.exercise.chapter.ChapterExerciseActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForChapterExerciseActivity
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentChapterExerciseV3Binding
import com.lorlanex.android.tiku.databinding.LayoutGuideChapterExerciseV2Binding
import com.lorlanex.android.tiku.presenter.ChapterPresenterImpl
import com.lorlanex.android.tiku.presenter.KnowledgePresenterImpl
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IChapterMvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IChapterPresenter
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IKnowledgeMvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IKnowledgePresenter
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IMaterialMvpView
import com.lorlanex.android.tiku.presenter.MaterialChapterKnowledgeContract.IMaterialPresenter
import com.lorlanex.android.tiku.presenter.MaterialPresenterImpl
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.chapterexercise.widget.ChapterNodeBinder
import com.lorlanex.android.tiku.ui.chapterexercise.widget.ChapterNodeViewHolder
import com.lorlanex.android.tiku.ui.chapterexercise.widget.GuideShowListener
import com.lorlanex.android.tiku.ui.chapterexercise.widget.KnowledgeNodeBinder
import com.lorlanex.android.tiku.ui.chapterexercise.widget.KnowledgeNodeViewHolder
import com.lorlanex.android.tiku.ui.chapterexercise.widget.SectionNodeBinder
import com.lorlanex.android.tiku.ui.chapterexercise.widget.SectionNodeViewHolder
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView
import com.lorlanex.android.tiku.utils.PropertiesUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.yy.android.educommon.log.YLog

/**
 * Argument keys; newInstance and onCreate use the same strings as literals.
 */
private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
private const val ARG_BOX_ID = "ARG_BOX_ID"


class ChapterExerciseFragmentV3 : ViewPagerBaseFragment(),
    IMaterialMvpView,
    IChapterMvpView<ChapterKnowledgeNodeModel>,
    IKnowledgeMvpView<ChapterKnowledgeNodeModel> {
    private lateinit var binding: FragmentChapterExerciseV3Binding
    private lateinit var chapterPresenter: IChapterPresenter<IChapterMvpView<ChapterKnowledgeNodeModel>>
    private lateinit var materialPresenter: IMaterialPresenter<IMaterialMvpView>
    private lateinit var knowledgePresenter: IKnowledgePresenter<IKnowledgeMvpView<ChapterKnowledgeNodeModel>>
    private lateinit var chapterNodeBinder: ChapterNodeBinder
    private lateinit var sectionNodeBinder: SectionNodeBinder
    private lateinit var knowledgeNodeBinder: KnowledgeNodeBinder
    /**
     * Null until the first chapter tree arrives; the loading and error handlers use its item count
     * to keep an already filled list on screen.
     */
    private var adapter: TreeViewAdapter? = null
    /**
     * Root nodes of the current tree; showKnowledgeTree refreshes the adapter with this list after
     * adding children.
     */
    private lateinit var mNodes: List<TreeNode<ChapterKnowledgeNodeModel>>
    var boxId = 0L
    var materialId = 0L
    /**
     * The node whose children are being fetched. Only this one slot is held, so a knowledge reply
     * is attached to whichever chapter or section was toggled last.
     */
    lateinit var lastSelectNode: TreeNode<*>
    var categoryId = 0
    /**
     * When true, the next onResume clears it and reloads with the refresh animation.
     */
    var pendingRefresh = false
    /**
     * Ids of nodes with a saved exercise record; set in onCreate before any binder or click reads
     * it.
     */
    private lateinit var recordSet: Set<Long>

    /**
     * Queries records for the current user, this box and type "0", collecting each
     * safeChapterIdOrPaperId. A null or empty result gives an empty set. An exception is logged,
     * and the ids added before it are returned. Each call builds a new set, so anything holding
     * the old one must be handed the new instance.
     */
    private fun loadRecordIds(): Set<Long> {
        val recordSet = mutableSetOf<Long>()
        try {
            val recordList = ChapterOrPaperExerciseRecordStorage.getInstance().findByBoxIdAndType(UserHelper.getUserId()
                .toInt().toString(), boxId.toString(), "0")
            if (recordList != null && recordList.size > 0) {
                for (recordData in recordList) {
                    val id = recordData.safeChapterIdOrPaperId
                    recordSet.add(id)
                }
            }
        } catch (e: Exception) {
            YLog.error(this, " loadRecord ", e)
        }
        return recordSet
    }

    private fun showEmptyView() {
        loadingView?.showEmptyView("暂无内容~")
    }

    private fun isRecorded(id: Long): Boolean {
        return recordSet.contains(id)
    }

    /**
     * Fills the shared exercise params and opens the exercise screen. The exception is a node
     * without a record while the NeedSelectQNum property is "1": that opens the question-count
     * screen, which also receives remark.
     */
    private fun startExercise(
        data: ChapterKnowledgeNodeModel,
        remark: String,
        chapterExerciseParams: ChapterExerciseParams
    ) {
        // Read from the properties for Constants.ORG_NAME; when the key is absent, the default "0"
        // sends unrecorded nodes straight to the exercise screen.
        val needSelectQNumXml =
            PropertiesUtils.getInstance().getProperties(context, Constants.ORG_NAME)
                .getProperty("NeedSelectQNum", "0")
        val id = data.id
        // Node type 4 runs mode 2, every other type mode 1.
        val mode = when (data.nodeType) {
            4 -> { // 知识点
                2
            }
            else -> {
                1
            }
        }
        // These four fields are set on every path below, on top of what the click handler already
        // put in.
        chapterExerciseParams.courseId = materialId
        chapterExerciseParams.chapterId = boxId
        chapterExerciseParams.startTime = id
        chapterExerciseParams.mode = mode
        // Both branches ask for all question types (-1) and 10 questions; the final flag says
        // whether a saved record exists.
        if (isRecorded(data.id)) { // 已做
            // 2 when doneTotal equals questionTotal, otherwise 0, e.g. 10 of 10 gives 2, 7 of 10
            // gives 0, and 0 of 0 also gives 2.
            val isAllDone = if (data.doneTotal == data.questionTotal) 2 else 0
            // The Long node id is narrowed to Int for ChapterExerciseActivity, while the
            // question-count screen gets it as Long.
            ChapterExerciseActivity.start(
                activity,
                boxId,
                categoryId,
                materialId,
                id.toInt(),
                mode,
                isAllDone,
                -1,
                10,
                "章节练习·" + data.title,
                chapterExerciseParams,
                true
            )
        } else { // 未做
            val isAllDone = if (data.doneTotal == data.questionTotal) 2 else 0
            if ("1" == needSelectQNumXml) {
                SelectQueNumForChapterExerciseActivity.launch(requireActivity(),
                    boxId,
                    categoryId,
                    materialId,
                    id,
                    mode,
                    data.title,
                    remark,
                    chapterExerciseParams)
            } else {
                ChapterExerciseActivity.start(
                    activity,
                    boxId,
                    categoryId,
                    materialId,
                    id.toInt(),
                    mode,
                    isAllDone,
                    -1,
                    10,
                    "章节练习·" + data.title,
                    chapterExerciseParams,
                    false
                )
            }
        }
    }

    /**
     * Reads the box and category ids from arguments, both staying 0 when absent, and calls
     * RecordUtil.saveChapterRecord. It then loads the record ids and hands the same set to all
     * three binders.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            boxId = it.getLong("ARG_BOX_ID")
            categoryId = it.getInt("ARG_CATEGORY_ID")
        }
        RecordUtil.saveChapterRecord(requireActivity(), boxId)
        recordSet = loadRecordIds()

        chapterNodeBinder = ChapterNodeBinder(recordSet)
        chapterNodeBinder.guideShowListener = object : GuideShowListener {
            override fun guideShow(textView: ExerciseTextView) {
                // Posted through the recycler view with a 300 ms delay, so the guide reads the
                // text view's on-screen rect after that delay rather than during binding.
                binding.refreshLayout.recyclerView.postDelayed(
                    {
                        showGuideViews(textView)
                    }, 300
                )
            }
        }
        sectionNodeBinder = SectionNodeBinder(recordSet)
        knowledgeNodeBinder = KnowledgeNodeBinder(recordSet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Chapter and material presenters share one JApi instance; the knowledge presenter uses
        // tikuApi instead.
        val jApi = ApiFactory.getInstance().jApi

        chapterPresenter =
            ChapterPresenterImpl(jApi)
        chapterPresenter.onAttach(this)
        materialPresenter = MaterialPresenterImpl(jApi)
        materialPresenter.onAttach(this)
        knowledgePresenter = KnowledgePresenterImpl(ApiFactory.getInstance().tikuApi)
        knowledgePresenter.onAttach(this)

        binding = FragmentChapterExerciseV3Binding.inflate(inflater, container, false)

        // The inherited loadingView becomes the status view that showLoadingView, showEmptyView
        // and showError draw on.
        loadingView = binding.statusView

        // Pull to refresh passes true, which only plays the refresh animation before requesting
        // materials; tapping the status view reloads without it.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { loadMaterials(true) })

        loadingView?.setOnClickListener {
            loadMaterials(false)
        }

        return binding.root
    }

    /**
     * Detaches all three presenters as the view goes, matching the attach in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chapterPresenter.onDetach()
        materialPresenter.onDetach()
        knowledgePresenter.onDetach()
    }

    /**
     * Dismisses any progress dialog and ends the refresh; when the adapter already has rows, the
     * list stays and no error view is shown.
     */
    override fun onError(throwable: Throwable) {
        ProgressDialogUtil.dismiss()
        YLog.error(this, "onError: ", throwable)
        binding.refreshLayout.finishRefresh(false)
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                return
            }
        }
        showError(throwable)
    }

    /**
     * Acts only on messages whose "extra_category_id" extra is an Int equal to this fragment's
     * categoryId; a missing extra or any other value is ignored.
     */
    fun onEventMainThread(message: CommonMessage) {
        val extraCategoryId = message.getExtra("extra_category_id")
        if (extraCategoryId == null) {
            return
        }
        if (extraCategoryId is Int) {
            if (categoryId == extraCategoryId) {
                when (message.type) {
                    CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL, CommonMessage.Type.HOME_CHAPTER_RECORD_SAVE_PROGRESS -> {
                        // loadRecordIds returns a new set, so each binder must be given it before
                        // the full rebind can show the new done state.
                        recordSet = loadRecordIds()
                        chapterNodeBinder.recordSet = recordSet
                        sectionNodeBinder.recordSet = recordSet
                        knowledgeNodeBinder.recordSet = recordSet
                        adapter?.notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            loadMaterials(true)
        }
    }

    /**
     * Sets a vertical list layout, then starts the first load without the refresh animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.refreshLayout.recyclerView.layoutManager = layoutManager
        loadMaterials(false)
    }

    /**
     * Like showLoadingView, it shows the loading view only while the list is empty, so a reload
     * over an existing tree does not cover it.
     */
    override fun showLoading() {
        if (adapter != null) {
            if (adapter!!.itemCount != 0) {
                return
            }
        }
        super.showLoadingView()
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun showLoadingView() {
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                return
            }
        }
        super.showLoadingView()
    }

    /**
     * Every end of loading also calls finishRefresh(false) on the refresh layout.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.refreshLayout.finishRefresh(false)
    }

    private fun showError(e: Throwable) {
        loadingView?.showError(e)
    }

    /**
     * Starts the load chain; only the material list is requested here, and the chapter tree
     * follows from showMaterialList.
     */
    fun loadMaterials(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            binding.refreshLayout.getmSmartRefreshLayout().autoRefreshAnimationOnly()
        }
        materialPresenter.getMaterialList(UserHelper.getAuthorization(), categoryId)
    }

    /**
     * A null or empty list shows the empty view. Otherwise only the first material is used, and
     * its id is kept in materialId for later exercise starts and knowledge requests.
     */
    override fun showMaterialList(materialList: List<Materiale>?) {
        if (materialList == null || materialList.isEmpty()) {
            showEmptyView()
        } else {
            materialId = materialList[0].id
            chapterPresenter.getChapterListFromNetwork(
                UserHelper.getAuthorization(),
                materialId, 0, categoryId
            )
        }
    }

    override fun showChapterList(chapterList: List<Chapter>) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new adapter on each call, with the three binders that share recordSet, and replaces
     * the recycler's adapter.
     */
    override fun showChapterTree(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>) {
        this.mNodes = chapterNodes
        adapter =
            TreeViewAdapter(chapterNodes, listOf(chapterNodeBinder, sectionNodeBinder, knowledgeNodeBinder))
        adapter!!.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(
                treeNode: TreeNode<*>?,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                // Builds the params and a breadcrumb from the clicked node's ancestors, joined
                // with " > " by inserting at the front. For type 4, chapter C, section S and point
                // K give "C > S > K". Other nodes with a parent give "parent > title", and a
                // top-level node gives just its title.
                treeNode?.let {
                    val model = it.content as ChapterKnowledgeNodeModel
                    var title = model.title ?: ""

                    val parent: TreeNode<*>? = it.parent
                    val chapterExerciseParams = ChapterExerciseParams()

                    val sb = StringBuilder(title)
                    if (model.nodeType == 4) {
                        chapterExerciseParams.exerciseId = model.id
                        chapterExerciseParams.title = model.title
                        // Inside this let, it is the parent node, so it.parent below is the
                        // grandparent. The parent's id and title go to duration and remark, the
                        // grandparent's to paperId and chapterName.
                        parent?.let {
                            val parentKnowledge = it.content as ChapterKnowledgeNodeModel
                            chapterExerciseParams.duration = parentKnowledge.id
                            chapterExerciseParams.remark = parentKnowledge.title
                            sb.insert(0, " > ")
                            sb.insert(0, parentKnowledge.title)

                            val grand = it.parent
                            if (grand != null) {
                                val grandNodeModel = grand.content as ChapterKnowledgeNodeModel
                                chapterExerciseParams.paperId = grandNodeModel.id
                                chapterExerciseParams.chapterName = grandNodeModel.title
                                sb.insert(0, " > ")
                                sb.insert(0, grandNodeModel.title)
                            }

                        }
                    } else {
                        // Here it is still the clicked node, so the node's own id and title fill
                        // duration and remark, and its parent fills paperId and chapterName.
                        if (parent != null) {
                            val knowledge = it.content as ChapterKnowledgeNodeModel
                            chapterExerciseParams.duration = knowledge.id
                            chapterExerciseParams.remark = knowledge.title
                            val parentNode = it.parent
                            if (parentNode != null) {
                                val parentData = parentNode.content as ChapterKnowledgeNodeModel
                                chapterExerciseParams.paperId = parentData.id
                                chapterExerciseParams.chapterName = parentData.title
                                sb.insert(0, " > ")
                                sb.insert(0, parentData.title)
                            }

                        } else {
                            // A top-level node fills only paperId and chapterName, with its own id
                            // and title.
                            val knowledge = it.content as ChapterKnowledgeNodeModel
                            chapterExerciseParams.paperId = knowledge.id
                            chapterExerciseParams.chapterName = knowledge.title
                        }
                    }
                    // The breadcrumb is passed as remark, which only the question-count screen
                    // receives.
                    startExercise(
                        it.content as ChapterKnowledgeNodeModel,
                        sb.toString(),
                        chapterExerciseParams
                    )
                }
                return true
            }

            override fun onToggle(
                treeNode: TreeNode<*>?,
                isExpand: Boolean,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                // Returns true only when a knowledge fetch starts; the node is then expanded by
                // showKnowledgeTree, or left as it is after showKnowledgeError.
                when (holder) {
                    is SectionNodeViewHolder -> { // 查看单元对应的小结点
                        lastSelectNode = treeNode!!
                        // An expanded node, or one whose children are already loaded, returns
                        // false without a request.
                        if (lastSelectNode.isExpand) {
                            return false
                        }
                        if (lastSelectNode.childList.isEmpty()) {
                            val model = treeNode.content as ChapterKnowledgeNodeModel
                            // A section of node type 3 with no children never fetches.
                            return if (model.nodeType == 3) {
                                false
                            } else {
                                ProgressDialogUtil.show(activity)
                                knowledgePresenter.getKnowledgeList(
                                    UserHelper.getAuthorization(),
                                    categoryId,
                                    materialId,
                                    model.id, 0
                                )
                                true
                            }
                        }
                    }
                    is ChapterNodeViewHolder -> { // 查看章节对应的单元结点
                        lastSelectNode = treeNode!!
                        if (lastSelectNode.isExpand) return false // 已经展开则不再重新加载
                        if (lastSelectNode.childList.isEmpty()) {
                            ProgressDialogUtil.show(activity)
                            val model = treeNode.content as ChapterKnowledgeNodeModel
                            knowledgePresenter.getKnowledgeList(
                                UserHelper.getAuthorization(),
                                categoryId,
                                materialId,
                                model.id, 0
                            )
                            return true
                        }
                    }
                    is KnowledgeNodeViewHolder -> {
                    }
                }
                // Knowledge rows and any other holder type return false.
                return false
            }
        })
        binding.refreshLayout.recyclerView.adapter = adapter
    }

    /**
     * Only logs and closes the dialog. lastSelectNode keeps no children and is not expanded, so
     * toggling it again sends a new request.
     */
    override fun showKnowledgeError(throwable: Throwable) {
        YLog.error(this, throwable)
        ProgressDialogUtil.dismiss()
    }

    override fun showKnowledgeList(list: List<Knowledge>) {
        TODO("Not yet implemented")
    }

    /**
     * Attaches the fetched nodes to lastSelectNode, expands it, and refreshes from the root list
     * mNodes; an empty reply still calls expand on the node and rebinds all rows.
     */
    override fun showKnowledgeTree(list: List<TreeNode<ChapterKnowledgeNodeModel>>) {
        if (!list.isEmpty()) {
            for (node in list) {
                lastSelectNode.addChild(node)
            }
            lastSelectNode.expand()

            adapter?.refresh(mNodes)
        } else {
            lastSelectNode.expand()
            adapter?.notifyDataSetChanged()
        }
        ProgressDialogUtil.dismiss()
    }

    private fun showGuideViews(chapterPracticeScrollView: ExerciseTextView) {
        // Only the page shown (the one resumed) places the guide: a neighbouring page, laid out
        // off screen, would put it on its own button, out of sight.
        if (isResumed && !EduPrefStore.getInstance().isChapterExerciseTipGuideShown) {
            if (activity == null) {
                return
            }
            // Marked as shown before the finishing check and before the window appears, so a
            // finishing activity also uses up the one-time guide.
            EduPrefStore.getInstance().markChapterExerciseTipGuideShown()
            if (requireActivity().isFinishing) {
                return
            }
            val chapterPracticeScrollLocation = Rect()
            // Fills the rect with the visible part of the text view, in root view coordinates.
            chapterPracticeScrollView.getGlobalVisibleRect(chapterPracticeScrollLocation)
            val guideWindow = GuideWindow.show(
                activity,
                requireActivity().window.decorView,
                object : GuideWindow.GuideViewFactory {
                    override fun onCreateView(pedometer: GuidePedometer, index: Int): View {
                        // Only index 0 has a guide view.
                        val guideView = when (index) {
                            0 -> {
                                val guideChapterExerciseV2Binding = LayoutGuideChapterExerciseV2Binding.inflate(layoutInflater).apply {
                                    okText.setOnClickListener(ChapterExerciseGuideCompleteClick(pedometer))
                                    val leftMargin = DisplayUtils.dp2px(activity, 6.0f)
                                    val topMargin = DisplayUtils.dp2px(activity, 9.0f)

                                    val layoutParams =
                                        backgroundImage.layoutParams as ViewGroup.MarginLayoutParams
                                    // Aligns the guide image's top and right edges with the text
                                    // view, e.g. screen width 1080 and rect right 1000 give a
                                    // right margin of 80.
                                    layoutParams.topMargin =
                                        chapterPracticeScrollLocation.top // 相对于左上角
                                    layoutParams.rightMargin =
                                        DisplayUtils.getScreenWidth(activity) - chapterPracticeScrollLocation.right
                                }

                                guideChapterExerciseV2Binding.root
                            }
                            else -> null
                        }
                        return guideView!!
                    }
                })
            guideWindow.setOnDismissListener {
            }
        }
    }

    companion object {

        /**
         * The literal keys equal the values of ARG_BOX_ID and ARG_CATEGORY_ID and must match those
         * read in onCreate.
         */
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int): ChapterExerciseFragmentV3 {
            val fragment = ChapterExerciseFragmentV3()
            val args = Bundle().apply {
                putLong("ARG_BOX_ID", boxId)
                putInt("ARG_CATEGORY_ID", categoryId)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
