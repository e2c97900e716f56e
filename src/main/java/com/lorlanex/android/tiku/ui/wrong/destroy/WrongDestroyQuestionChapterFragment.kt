/*
 * Shows a box's wrong questions as a chapter tree. A node's children are loaded only when it is
 * first expanded, and a tapped node opens its questions in CollectionActivityV2. The host calls
 * loadChapters, which asks the presenter to build the tree, and showTreeNodes then installs a
 * TreeViewAdapter. Expanding an empty chapter or section records it in lastSelectNode and calls
 * saveChapterSelection; showChapterTree later attaches the children to that node. A click calls
 * loadChapterQuestions, and showQuestionIds opens the result. A progress dialog is shown before
 * each request and dismissed in the callbacks that answer it.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentWrongQuestionChapterBinding
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionChapterContract
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.ui.wrong.widget.ChapterNodeBinder
import com.lorlanex.android.tiku.ui.wrong.widget.KnowledgeNodeBinder
import com.lorlanex.android.tiku.ui.wrong.widget.SectionNodeBinder
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.yy.android.educommon.log.YLog

/**
 * Bundle keys that newInstance writes and onCreate reads back, so the same constant must be used
 * in both places.
 */
private const val boxIdKey = "ARG_BOX_ID"
private const val categoryIdKey = "ARG_CATEGORY_ID"
private const val techIdKey = "ARG_TECH_ID"
private const val boxNameKey = "ARG_BOX_NAME"

class WrongDestroyQuestionChapterFragment :
    AppBaseFragment(), WrongQuestionChapterContract.WrongQuestionChapterMvpView {

    private lateinit var treeAdapter: TreeViewAdapter
    /**
     * Set from the arguments in onCreate and stays null when the fragment is built without them.
     */
    private var boxId: Long? = null
    private var categoryId = 0
    /**
     * Comes from the arguments but is replaced by every loadChapters call, so requests use the
     * most recent value.
     */
    private var techId: Long? = null
    private var boxName: String? = null
    private var chapters: List<Chapter>? = null
    /**
     * The root list the adapter was built with; showChapterTree refreshes the adapter with this
     * same list after adding children, and reading it before showTreeNodes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nodes: List<TreeNode<*>>
    private lateinit var presenter: WrongQuestionChapterContract.WrongQuestionChapterMvpPresenter<WrongQuestionChapterContract.WrongQuestionChapterMvpView>

    /**
     * Calling this before onCreateView has run finds no loading view assigned yet.
     */
    fun resetView() {
        loadingView.hide()
    }

    /**
     * Dismisses the dialog the click handler opened, so a failed question load does not leave it
     * on screen.
     */
    override fun showQuestionError(throwable: Throwable) {
        YLog.error(this, "onGetErrorQuestionFailure: ", throwable)
        ProgressDialogUtil.dismiss()
    }

    /**
     * The chapter or section whose toggle last ran; showChapterTree adds children to it, so a
     * toggle must set it before that callback arrives.
     */
    lateinit var lastSelectNode: TreeNode<*>

    companion object {

        // Puts the values into the fragment arguments, so they are restored by the framework when
        // the fragment is recreated.
        @JvmStatic
        fun newInstance(
            boxId: Long,
            categoryId: Int,
            boxName: String,
            techId: Long
        ): WrongDestroyQuestionChapterFragment {
            val fragment = WrongDestroyQuestionChapterFragment()
            val args = Bundle()
            args.putLong(boxIdKey, boxId)
            args.putInt(categoryIdKey, categoryId)
            args.putString(boxNameKey, boxName)
            args.putLong(techIdKey, techId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults of null and 0.
        arguments?.let {
            boxId = it.getLong(boxIdKey)
            categoryId = it.getInt(categoryIdKey)
            techId = it.getLong(techIdKey)
            boxName = it.getString(boxNameKey)
        }
        // The presenter is created here but attached only in onCreateView, so it calls back into
        // the view only while one exists.
        presenter = WrongDestroyQuestionChapterPresenter(
            jApi = ApiFactory.getInstance().jApi,
            tikuApi = ApiFactory.getInstance().tikuApi
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with onDetach in onDestroyView, which runs before the base teardown.
        presenter.onAttach(this)
        val viewBinding =
            FragmentWrongQuestionChapterBinding.inflate(layoutInflater, container, false)
        loadingView = viewBinding.viewLoading.viewLoading
        return viewBinding.root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        YLog.error(this, throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here; the adapter is attached in showTreeNodes once tree
        // data arrives.
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycleView)!!
        recycleView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    override fun showTreeNodes(wrongChapterNodes: List<TreeNode<*>>) {
        nodes = wrongChapterNodes
        // One binder for each tree level, so the holder type seen in the listener tells which
        // level was touched.
        treeAdapter = TreeViewAdapter(
            wrongChapterNodes, listOf(
                ChapterNodeBinder(),
                SectionNodeBinder(),
                KnowledgeNodeBinder()
            )
        )
        treeAdapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(
                node: TreeNode<*>?,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                // Knowledge rows request their questions with 2 and section or chapter rows with
                // 1, each passing the node's id as a string, its count and its name.
                if(holder is KnowledgeNodeBinder.KnowledgeNodeViewHolder){
                    ProgressDialogUtil.show(activity)
                    val wrongCharterTreeNode = node?.content as WrongChapterTreeNodeModel
                    presenter.loadChapterQuestions(UserHelper.getAuthorization(), techId!!, categoryId,  2, wrongCharterTreeNode.id.toString(), 0, wrongCharterTreeNode.count, wrongCharterTreeNode.name)
                } else if(holder is SectionNodeBinder.SectionNodeViewHolder || holder is ChapterNodeBinder.ChapterNodeViewHolder){
                    ProgressDialogUtil.show(activity)
                    val wrongCharterTreeNode = node?.content as WrongChapterTreeNodeModel
                    presenter.loadChapterQuestions(UserHelper.getAuthorization(), techId!!, categoryId,  1, wrongCharterTreeNode.id.toString(), 0, wrongCharterTreeNode.count, wrongCharterTreeNode.name)
                }
                // Every click is reported as handled, including holders matched by neither branch.
                return true
            }

            override fun onToggle(
                node: TreeNode<*>?,
                isExpand: Boolean,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                if (holder is SectionNodeBinder.SectionNodeViewHolder) {
                    // Stored before the branch so the later showChapterTree knows which node to
                    // fill.
                    lastSelectNode = node!!
                    if (node.isExpand) {
                        //仅仅收起数据
                    } else if (lastSelectNode.childList.isEmpty()) {
                        ProgressDialogUtil.show(activity)
                        val wrongChapterTreeNode = node.content as WrongChapterTreeNodeModel
                        presenter.saveChapterSelection(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            wrongChapterTreeNode.id,
                            3L
                        )
                        // Returning true here marks the toggle as handled, so the expansion waits
                        // for showChapterTree instead of happening on an empty node; the chapter
                        // branch does the same, and every other path returns false.
                        return true
                    } else {
                        //展开的时候已经获取过
                    }
                } else if (holder is ChapterNodeBinder.ChapterNodeViewHolder) {
                    lastSelectNode = node!!
                    if (node.isExpand) {
                    } else if (node.childList.isEmpty()) {
                        // Like a section, a collapsed chapter requests its children only when it
                        // holds none yet.
                        ProgressDialogUtil.show(activity)
                        val wrongChapterTreeNode = node.content as WrongChapterTreeNodeModel
                        presenter.saveChapterSelection(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            wrongChapterTreeNode.id,
                            3L
                        )
                        return true
                    }
                } else if (holder is KnowledgeNodeBinder.KnowledgeNodeViewHolder) {

                }
                // False leaves the toggle to the adapter, for example collapsing an expanded node
                // or reopening one whose children were already loaded.
                return false
            }
        })
        // The adapter is replaced on each call, so a second showTreeNodes swaps in a whole new
        // tree.
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycleView)!!
        recycleView.adapter = treeAdapter
    }

    override fun showChapterTree(list: List<TreeNode<WrongChapterTreeNodeModel>>) {
        ProgressDialogUtil.dismiss()
        // For example, if an empty section gets three nodes back, all three become its children,
        // toggle expands it and refresh redraws from the roots. An empty answer still expands the
        // node with no children, so the next toggle collapses it, and a later expansion requests
        // the children again.
        if (list.isNotEmpty()) {
            for (element: TreeNode<WrongChapterTreeNodeModel> in list) {
                lastSelectNode.addChild(element)
            }
            lastSelectNode.toggle()
            treeAdapter.refresh(nodes)
        } else {
            lastSelectNode.expand()
            treeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Leaves lastSelectNode unchanged and collapsed with no children, so toggling it again sends a
     * new request.
     */
    override fun showChapterError(throwable: Throwable) {
        ProgressDialogUtil.dismiss()
        YLog.error(this, "onGetKnowledgeFailure: ", throwable)
    }

    override fun showSelectedChapters(techId: Long, ids: List<Long>) {
        TODO("Not yet implemented")
    }

    /**
     * Runs only while the fragment is attached to an activity, and forwards the ids and title
     * along with boxId, techId and categoryId.
     */
    override fun showQuestionIds(ids: LongArray, title: String) {
        if (activity != null) {
            CollectionActivityV2.start(
                requireActivity(),
                ids,
                3,
                boxId.toString(),
                techId,
                categoryId,
                title
            )
            ProgressDialogUtil.dismiss()
        }
    }

    /**
     * Entry point for the host. It stores the chapters, overrides techId and passes null as the
     * second argument to buildChapterTree.
     */
    fun loadChapters(
        chapters: List<Chapter>,
        techId: Long,
    ) {
        this.chapters = chapters
        this.techId = techId
        presenter.buildChapterTree(chapters, null)
    }
}
