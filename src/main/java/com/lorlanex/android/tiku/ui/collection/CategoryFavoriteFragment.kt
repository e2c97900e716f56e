/*
 * Shows a category's favorites as an expandable tree of up to three levels. onCreateView reads the
 * category id, builds and attaches a CategoryFavoritePresenter, then asks it for favorites with
 * the current authorization. The presenter answers through showFavorites or onError. showFavorites
 * turns the beans into tree nodes and installs a fresh TreeViewAdapter drawn by the three node
 * binders, which all share one click listener. Tapping the status view repeats the request.
 */
package com.lorlanex.android.tiku.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.kt.ext.otherwise
import com.lorlanex.android.platform.kt.ext.yes
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean
import com.lorlanex.android.tiku.databinding.FragmentCategoryFavoriteBinding
import com.lorlanex.android.tiku.ui.collection.presenter.CategoryFavoriteContract
import com.lorlanex.android.tiku.ui.collection.presenter.CategoryFavoritePresenter
import com.lorlanex.android.tiku.ui.collection.widget.FavoriteChapterNodeBinder
import com.lorlanex.android.tiku.ui.collection.widget.FavoriteKnowledgeNodeBinder
import com.lorlanex.android.tiku.ui.collection.widget.FavoriteSectionNodeBinder
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.yy.android.educommon.log.YLog

class CategoryFavoriteFragment: AppBaseFragment(), CategoryFavoriteContract.View {

    /**
     * Created and attached in onCreateView and detached in onDestroyView; loadFavoriteList must
     * not run before it is set, or the lateinit access throws.
     */
    lateinit var presenter: CategoryFavoriteContract.Presenter<CategoryFavoriteContract.View>

    /**
     * Stays 0 when the fragment has no arguments, as when it is not made through newInstance.
     */
    var categoryId: Int = 0
    lateinit var binding: FragmentCategoryFavoriteBinding
    /**
     * Replaced by a new adapter each time showFavorites receives a non-empty list.
     */
    private var adapter: TreeViewAdapter? = null

    private lateinit var chapterNodeBinder: FavoriteChapterNodeBinder
    private lateinit var sectionNodeBinder: FavoriteSectionNodeBinder
    private lateinit var knowledgeNodeBinder: FavoriteKnowledgeNodeBinder

    companion object {
        /**
         * Stores the id under the same key that onCreateView reads back into categoryId.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(categoryId: Int): CategoryFavoriteFragment {
            return CategoryFavoriteFragment().also {
                it.arguments = Bundle().apply {
                    putInt("extra_category_id", categoryId)
                }
            }
        }
    }

    /**
     * Used both for the first load and for retries from the status view.
     */
    fun loadFavoriteList() {
        val authorization = UserHelper.getAuthorization()
        presenter.getFavoriteByCategoryId(authorization, categoryId)
    }

    /**
     * Only views tagged with a CategoryFavoriteBean react. With questionIds [3, 7] it starts
     * CollectionActivityV2 with longArrayOf(3, 7) and 1, while an empty list or any other tag does
     * nothing. activity!! throws if the fragment is no longer attached.
     */
    val clickListener: View.OnClickListener = View.OnClickListener {
            it.tag?.let {
                when (it) {
                    is CategoryFavoriteBean -> {
                        it.questionIds.isNotEmpty().yes {
                            CollectionActivityV2.start(activity!!, it.questionIds.toLongArray(), 1)
                        }
                    }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            categoryId = it.getInt("extra_category_id")
        }
        binding = FragmentCategoryFavoriteBinding.inflate(inflater, container, false)

        // Hands the status view to the base fragment as its loading view, so onError and
        // showFavorites can show their error and empty states in it.
        loadingView = binding.statusView
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.statusView.setOnClickListener {
            loadFavoriteList()
        }
        // Presenter and binders are set up before loadFavoriteList, since the request goes through
        // the presenter and showFavorites needs the binders.
        val jApi: JApi = ApiFactory.getInstance().jApi
        presenter = CategoryFavoritePresenter(jApi)
        presenter.onAttach(this)
        chapterNodeBinder = FavoriteChapterNodeBinder(clickListener)
        sectionNodeBinder = FavoriteSectionNodeBinder(clickListener)
        knowledgeNodeBinder = FavoriteKnowledgeNodeBinder(clickListener)
        loadFavoriteList()
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with onAttach in onCreateView, so each new view attaches the presenter again.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        YLog.error(this, " onError ", throwable)
        loadingView?.showError(throwable)
    }

    override fun showFavorites(favorites: List<CategoryFavoriteBean>?) {
        // A null or empty list shows the empty state and leaves any current adapter in place.
        favorites.isNullOrEmpty().yes {
            loadingView?.showEmptyView()
        } otherwise {
            // Build the chapter -> section -> knowledge tree
            val data = favorites?.run {
                // Top-level beans become root nodes with a null parent. Their childrenList entries
                // become second-level nodes, and those entries' childrenList become third-level
                // nodes; deeper lists are not read. A null childrenList leaves that node without
                // children.
                val result = arrayListOf<TreeNode<CategoryFavoriteBean>>()
                forEach {
                    val node1: TreeNode<CategoryFavoriteBean> = LazyLoadTreeNode<CategoryFavoriteBean>(it, false)
                    node1.parent = null
                    it.childrenList?.apply {
                        val childList = arrayListOf<TreeNode<CategoryFavoriteBean>>()
                        forEach {
                            val node2: TreeNode<CategoryFavoriteBean> = LazyLoadTreeNode(it)
                            node2.parent = node1
                            childList.add(node2)
                            it.childrenList?.apply {
                                val childList2 = arrayListOf<TreeNode<CategoryFavoriteBean>>()
                                forEach {
                                    val node3: TreeNode<CategoryFavoriteBean> = LazyLoadTreeNode(it)
                                    node3.parent = node2
                                    childList2.add(node3)
                                }
                                node2.childList = childList2
                            }
                            node1.childList = childList
                        }
                    }
                    result += node1
                }
                result
            }
            data?.let {
                // Binders are listed in the same order as the three tree levels built above.
                adapter = TreeViewAdapter(it, listOf(chapterNodeBinder, sectionNodeBinder, knowledgeNodeBinder))
                // Both callbacks return false and take no other action.
                adapter?.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
                    override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                        return false
                    }

                    override fun onToggle(node: TreeNode<*>?, isExpand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
                        return false
                    }
                })
                binding.recyclerView.adapter = adapter
            }
        }
    }
}
