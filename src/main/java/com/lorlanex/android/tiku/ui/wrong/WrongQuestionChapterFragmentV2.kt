/*
 * Shows the wrong questions of one box as an expandable chapter tree. The host calls loadChapters,
 * which stores the tech id and asks the presenter to build the tree; showTreeNodes then installs a
 * TreeViewAdapter whose listener handles clicks and expansion. A click on a chapter, section or
 * knowledge node offers to clear or view its wrong questions, either by opening a selection
 * activity or by fetching ids that come back through showQuestionIds. Expanding a section or
 * chapter that has no children makes a request and returns true, and showChapterTree later
 * attaches the results under lastSelectNode. For this to work, showTreeNodes must run before
 * showChapterTree, and a toggle must have set lastSelectNode first.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.platform.model.ButtonType
import com.lorlanex.android.platform.model.ListItemBean
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.databinding.FragmentWrongQuestionChapterBinding
import com.lorlanex.android.tiku.presenter.NodeModel
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionChapterContract.WrongQuestionChapterMvpPresenter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionChapterContract.WrongQuestionChapterMvpView
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.ui.wrong.widget.ChapterNodeBinder
import com.lorlanex.android.tiku.ui.wrong.widget.KnowledgeNodeBinder
import com.lorlanex.android.tiku.ui.wrong.widget.SectionNodeBinder
import com.lorlanex.android.tiku.ui.wrong.widget.WrongKnowledgeNodeBinder
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.yy.android.educommon.log.YLog

/**
 * 错题 - 章节
 */
private const val boxIdKey = "ARG_BOX_ID"
private const val categoryIdKey = "ARG_CATEGORY_ID"
private const val techIdKey = "ARG_TECH_ID"
private const val boxNameKey = "ARG_BOX_NAME"


class WrongQuestionChapterFragmentV2 : AppBaseFragment(), WrongQuestionChapterMvpView {

    /** The list of the layout (id recycleView), looked up in the fragment's view. */
    private val recycleView: RecyclerView
        get() = requireView().findViewById(R.id.recycleView)!!

    private lateinit var presenter: WrongQuestionChapterMvpPresenter<WrongQuestionChapterMvpView>
    /**
     * Stays null until onCreate reads the arguments. newInstance never stores ARG_TECH_ID, and
     * Bundle.getLong then returns 0, so the tech id is effectively 0 until loadChapters overwrites
     * it.
     */
    private var techId: Long? = null
    private var boxId: Long? = null
    private var categoryId: Int = 0
    private var boxName: String? = null
    private var chapters: List<Chapter?>? = null
    private lateinit var treeViewAdapter: TreeViewAdapter
    /**
     * Root node list from the last showTreeNodes call. showChapterTree passes it back to the
     * adapter after adding children to one of its nodes.
     */
    private lateinit var mNodes: List<TreeNode<*>?>

    /**
     * Set by onToggle before a child request is made and read by showChapterTree. It is lateinit,
     * so showChapterTree fails with UninitializedPropertyAccessException if no toggle has happened
     * yet.
     */
    lateinit var lastSelectNode: TreeNode<*>

    companion object {

        /**
         * Creates a new instance of this fragment with the given box id, category id and box name.
         */
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, boxName: String): WrongQuestionChapterFragmentV2 {
            val fragment = WrongQuestionChapterFragmentV2()
            val args = Bundle()
            args.putLong("ARG_BOX_ID", boxId)
            args.putInt("ARG_CATEGORY_ID", categoryId)
            args.putString("ARG_BOX_NAME", boxName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, boxId and boxName stay null and categoryId stays 0.
        arguments?.let {
            boxId = it.getLong("ARG_BOX_ID")
            categoryId = it.getInt("ARG_CATEGORY_ID")
            techId = it.getLong("ARG_TECH_ID")
            boxName = it.getString("ARG_BOX_NAME")
        }
        // The presenter is created once per fragment instance. It is attached in onCreateView and
        // detached in onDestroyView, so its lifetime with the view follows the view, not the
        // fragment.
        presenter =
            WrongQuestionChapterPresenter<WrongQuestionChapterMvpView>(
                ApiFactory.getInstance().jApi,
                ApiFactory.getInstance().tikuApi
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.onAttach(this)
        val binding = FragmentWrongQuestionChapterBinding.inflate(layoutInflater, container, false)
        // releaseView depends on this assignment, so calling it before onCreateView has run would
        // touch an unset loadingView.
        loadingView = binding.viewLoading.viewLoading
        return binding.getRoot()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    fun releaseView() {
        loadingView.hide()
    }

    override fun onError(throwable: Throwable) {
        // General errors are only logged. Unlike showChapterError and showQuestionError, this does
        // not dismiss a progress dialog that may be open.
        YLog.error(this, throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Each call builds a new adapter and listener over the given nodes, replacing the previous
     * tree instead of merging into it.
     */
    override fun showTreeNodes(wrongChapterNodes: List<TreeNode<*>>) {
        mNodes = wrongChapterNodes
        treeViewAdapter = TreeViewAdapter(
            wrongChapterNodes, listOf(
                ChapterNodeBinder(),
                SectionNodeBinder(),
                WrongKnowledgeNodeBinder()
            )
        )
        treeViewAdapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            /**
             * 每个节点的点击事件监听
             *
             * @param node   节点
             * @param holder 节点的 ViewHolder
             * @return 是否消费掉事件
             */
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                // Knowledge-holder rows carry one of two content types: a
                // WrongChapterTreeNodeModel gets the clear/view dialog, while the uncategorized
                // bean opens the question list directly.
                if (holder is KnowledgeNodeBinder.KnowledgeNodeViewHolder) {
                    if (node?.content is WrongChapterTreeNodeModel) {
                        val model: WrongChapterTreeNodeModel =
                            node?.content as WrongChapterTreeNodeModel
                        CommonListDialog<ListItemBean>(activity!!)
                            .setDialogTitle("请选择")
                            .setData(
                                arrayOf<ListItemBean>(
                                    ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                                    ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                                    ListItemBean("取消")
                                )
                            )
                            .setOnItemClickListener(object : CommonListDialog.OnItemClickListener<ListItemBean> {
                                override fun onItemClick(t: ListItemBean, index: Int) {
                                    // Indexes follow the dialog's data order: 0 is clear, 1 is
                                    // view, and 2 (cancel) matches no branch and does nothing.
                                    when (index) {
                                        0 -> {
                                            // Nothing starts unless both ids are positive. With
                                            // the default tech id of 0 this stays inert until
                                            // loadChapters supplies a positive one.
                                            if (boxId!! > 0 && techId!! > 0) {
                                                // Knowledge nodes pass object type 2 here and to
                                                // loadChapterQuestions, whereas chapter and section
                                                // nodes pass 1.
                                                SelectQueNumForWrongQuestionActivity.start(
                                                    activity!!,
                                                    categoryId,
                                                    boxId!!.toLong(),
                                                    techId!!,
                                                    model.id.toInt(),
                                                    2,
                                                    5,
                                                    model.name,
                                                    model.count,
                                                    -1
                                                )
                                            }
                                        }
                                        1 -> {
                                            // The progress dialog opened here is dismissed by
                                            // showQuestionIds on success or by showQuestionError
                                            // on failure.
                                            ProgressDialogUtil.show(activity)
                                            val authorization: String = UserHelper.getAuthorization()
                                            // Asking for rows from 0 to model.count requests all
                                            // of the node's counted questions in one page. For
                                            // example, a node with count 12 gives from 0, rows 12.
                                            presenter.loadChapterQuestions(
                                                authorization,
                                                techId!!,
                                                categoryId,
                                                2,
                                                model.id.toString(),
                                                0,
                                                model.count,
                                                model.name
                                            )
                                        }
                                    }
                                }
                            })
                            .showAtCenter()
                    } else if (node?.content is UnCategorizedQuestionIdsRes.DataBean) {
                        // Uncategorized questions need no request, because the bean already holds
                        // their ids, which are converted to a LongArray for the activity.
                        val bean = node!!.content as UnCategorizedQuestionIdsRes.DataBean
                        CollectionActivityV2.start(
                            requireActivity(),
                            bean.questionIds.toLongArray(),
                            2,
                            boxId.toString(),
                            techId,
                            categoryId,
                            "查看错题"
                        )
                    }
                } else if (holder is SectionNodeBinder.SectionNodeViewHolder
                    || holder is ChapterNodeBinder.ChapterNodeViewHolder
                ) {
                    // The cast has no type check, so a chapter or section row whose content is not
                    // a WrongChapterTreeNodeModel throws ClassCastException here.
                    val model: WrongChapterTreeNodeModel = node?.content as WrongChapterTreeNodeModel
                    CommonListDialog<ListItemBean>(activity!!)
                        .setDialogTitle("请选择")
                        .setData(
                            arrayOf<ListItemBean>(
                                ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                                ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                                ListItemBean("取消")
                            )
                        )
                        .setOnItemClickListener(object : CommonListDialog.OnItemClickListener<ListItemBean> {
                            override fun onItemClick(t: ListItemBean, index: Int) {
                                when (index) {
                                    0 -> {
                                        // The same positive-id guard as the knowledge branch, but
                                        // with object type 1 and a name that falls back to an
                                        // empty string.
                                        if (boxId!! > 0 && techId!! > 0) {
                                            SelectQueNumForWrongQuestionActivity.start(
                                                activity!!,
                                                categoryId,
                                                boxId!!.toLong(),
                                                techId!!,
                                                model.id.toInt(),
                                                1,
                                                5,
                                                model.name ?: "",
                                                model.count,
                                                -1
                                            )
                                        }
                                    }
                                    1 -> {
                                        ProgressDialogUtil.show(context)
                                        val authorization: String = UserHelper.getAuthorization()
                                        presenter.loadChapterQuestions(
                                            authorization,
                                            techId!!,
                                            categoryId,
                                            1,
                                            model.id.toString(),
                                            0,
                                            model.count,
                                            model.name ?: ""
                                        )
                                    }
                                }
                            }
                        })
                        .showAtCenter()
                }
                // Every click is reported as consumed, including those on rows that matched no
                // branch.
                return true
            }

            /**
             * 每个节点的展开/收起事件监听
             *
             * @param node     节点
             * @param isExpand 是否已展开
             * @param holder   节点的 ViewHolder
             * @return 是否消费掉事件
             */
            override fun onToggle(
                node: TreeNode<*>?,
                isExpand: Boolean,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                // Returning false lets the adapter toggle the node itself. Returning true after a
                // request leaves the node collapsed until showChapterTree expands it. A collapsed
                // section that already has children falls through to the final return false and
                // expands locally.
                if (holder is SectionNodeBinder.SectionNodeViewHolder) {
                    lastSelectNode = node!!
                    if (node.isExpand) {
                        return false
                    } else if (lastSelectNode.childList.isEmpty()) {
                        val nodeModel: NodeModel = node.content as WrongChapterTreeNodeModel
                        ProgressDialogUtil.show(activity)
                        val authorization: String = UserHelper.getAuthorization()
                        presenter.saveChapterSelection(
                            authorization,
                            categoryId,
                            techId!!,
                            nodeModel.id,
                            1
                        )
                        return true
                    }
                } else if (holder is ChapterNodeBinder.ChapterNodeViewHolder) {
                    lastSelectNode = node!!
                    // Chapters fold both "already expanded" and "children already loaded" into one
                    // check, so only a collapsed, childless chapter triggers a request.
                    if (node.isExpand || !lastSelectNode.childList.isEmpty()) {
                        return false
                    } else {
                        ProgressDialogUtil.show(activity)
                        val nodeModel: NodeModel = node.content as WrongChapterTreeNodeModel
                        val authorization: String = UserHelper.getAuthorization()
                        presenter.saveChapterSelection(
                            authorization,
                            categoryId,
                            techId!!,
                            nodeModel.id,
                            1
                        )
                        return true
                    }
                } else if (holder is KnowledgeNodeBinder.KnowledgeNodeViewHolder) {
                }
                // Rows of any other holder type, knowledge rows included, leave toggling to the
                // adapter.
                return false
            }
        })
        recycleView.adapter = treeViewAdapter
    }

    override fun showChapterError(throwable: Throwable) {
        YLog.error(this, "onGetKnowledgeFailure: ", throwable)
        ProgressDialogUtil.dismiss()
    }

    override fun showQuestionError(throwable: Throwable) {
        YLog.error(this, "onGetErrorQuestionFailure: ", throwable)
        ProgressDialogUtil.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showChapterTree(list: List<TreeNode<WrongChapterTreeNodeModel>>) {
        ProgressDialogUtil.dismiss()
        // With children, the node is still collapsed because onToggle returned true, so toggle()
        // expands it and refresh redraws from the root list. For example, 3 fetched sections
        // become 3 children under the chapter, then it opens. With no children, expand() marks the
        // node open anyway: the next toggle sees isExpand and collapses it, and a later one asks
        // again.
        if (!list.isEmpty()) {
            for (node in list) {
                lastSelectNode.addChild(node)
            }
            // 展开选中节点
            lastSelectNode.toggle()
            treeViewAdapter.refresh(mNodes)
        } else {
            lastSelectNode.expand()
            treeViewAdapter.notifyDataSetChanged()
        }
    }

    override fun showSelectedChapters(techId: Long, ids: List<Long>) {
        TODO("Not yet implemented")
    }

    override fun showQuestionIds(ids: LongArray, title: String) {
        // The activity is only started while the fragment is attached, but the progress dialog is
        // dismissed either way.
        activity?.let {
            CollectionActivityV2.start(
                requireActivity(),
                ids,
                2,
                boxId.toString(),
                techId,
                categoryId,
                title
            )
        }
        ProgressDialogUtil.dismiss()
    }

    /**
     * Entry point for the host once chapter data is available. It also sets techId, which the
     * dialog and toggle handlers unwrap with !! and which newInstance does not provide.
     */
    fun loadChapters(
        chapters: List<Chapter>,
        techId: Long,
        unCategorizedBean: UnCategorizedQuestionIdsRes.DataBean?
    ) {
        this.chapters = chapters
        this.techId = techId
        presenter.buildChapterTree(chapters, unCategorizedBean)
    }

}
