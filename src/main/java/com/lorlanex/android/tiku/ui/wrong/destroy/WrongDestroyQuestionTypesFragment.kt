/*
 * Shows, as a vertical list, the question types of the destroyed wrong questions for one category
 * and teacher, and opens a type's questions when its row is tapped. The box, category and teacher
 * ids and the box name come from the arguments bundle written by newInstance. A presenter built
 * over the shared API is attached in onCreateView and detached in onDestroyView. Once the view
 * exists, onViewCreated asks it to load, and the result comes back through showQuestionTypes,
 * which installs a new adapter. Views are found through an id cache that is emptied when the view
 * is destroyed.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

/**
 * Bundle keys shared by newInstance and onCreate, so each pair must use the same constant.
 */
private const val boxIdKey = "ARG_BOX_ID"

private const val categoryIdKey = "ARG_CATEGORY_ID"

private const val boxNameKey = "ARG_BOX_NAME"

private const val teachIdKey = "ARG_TEACH_ID"
/**
 * 消灭错题中所有题型
 */
class WrongDestroyQuestionTypesFragment : AppBaseFragment(), WrongQuestionTypesContract.IWrongQuestionTypesMvpView {

    private var boxId: Long? = null
    /**
     * Read with a non-null assertion in onViewCreated, so it must be set from the arguments before
     * the view is created.
     */
    var teachId: Long? = null
    private var categoryId: Int? = null
    private var boxName: String? = null
    private lateinit var presenter: WrongQuestionTypesContract.IWrongQuestionTypesMvpPresenter<WrongQuestionTypesContract.IWrongQuestionTypesMvpView>
    /**
     * The loading view is hidden only when the host is a BaseActivity; in every case the error is
     * logged.
     */
    override fun onError(throwable: Throwable) {
        (activity as? BaseActivity)?.hideLoadingView()
        YLog.error(this, throwable)
    }

    /**
     * Each result gets a new adapter, so the new list replaces the old rows instead of being
     * merged with them.
     */
    override fun showQuestionTypes(list: List<WrongQuestionTypeListRes.DataBean>) {
        (activity as? BaseActivity)?.hideLoadingView()
        val adapter = QuestionTypesAdapter()
        adapter.setData(list)
        val recycleView = findCachedView(R.id.recycleView) as RecyclerView
        recycleView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, categoryId and teachId stay null, and the assertions in onViewCreated
        // then throw, so the fragment is meant to be made through newInstance.
        if (arguments != null) {
            // Bundle.getLong and getInt return 0 for a missing key, so a bundle that lacks a key
            // gives 0, not null.
            boxId = arguments!!.getLong(boxIdKey)
            categoryId = arguments!!.getInt(categoryIdKey)
            boxName = arguments!!.getString(boxNameKey)
            teachId = arguments!!.getLong(teachIdKey)
        }
        presenter = WrongDestroyQuestionTypesPresenter(ApiFactory.getInstance().jApi)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Attaching here, before onViewCreated starts the load, gives the presenter a view to call
        // back.
        presenter.onAttach(this)
        return inflater.inflate(R.layout.fragment_wrong_question_types, container, false)
    }

    /**
     * Pairs with the attach in onCreateView; emptying the cache drops views of the old hierarchy,
     * so a recreated view is looked up again.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycleView = findCachedView(R.id.recycleView) as RecyclerView
        val layoutManager = LinearLayoutManager(activity,OrientationHelper.VERTICAL,false)
        recycleView.layoutManager = layoutManager
        presenter.loadQuestionTypes(UserHelper.getAuthorization(),categoryId!!,teachId!!)
    }

    companion object {

        @JvmStatic
        fun newInstance(categoryId: Int, boxId: Long, teachId: Long, boxName: String): WrongDestroyQuestionTypesFragment {
            val fragment = WrongDestroyQuestionTypesFragment()
            val args = Bundle()
            args.putInt(categoryIdKey, categoryId)
            args.putLong(boxIdKey, boxId)
            args.putLong(teachIdKey, teachId)
            args.putString(boxNameKey, boxName)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * An inner class, so the click handler can read the fragment's activity, boxId, teachId and
     * categoryId.
     */
    internal inner class QuestionTypesAdapter : RecyclerView.Adapter<QuestionTypesAdapter.QuestionTypeViewHolder>() {
        private var types: List<WrongQuestionTypeListRes.DataBean>? = null

        fun getTypes(): List<WrongQuestionTypeListRes.DataBean>? {
            return types
        }

        override fun getItemCount(): Int {
            return if (types == null) 0 else types!!.size
        }

        fun setData(list: List<WrongQuestionTypeListRes.DataBean>?) {
            types = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionTypeViewHolder {
            val context = parent.context
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_wrong_question_type, parent, false)
            return QuestionTypeViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: QuestionTypeViewHolder, position: Int) {
            // Both branches are needed because holders are recycled; with 3 rows, position 2 hides
            // its divider while rows 0 and 1 show theirs.
            if (position == itemCount - 1)
                holder.dividerView.visibility = View.GONE
            else
                holder.dividerView.visibility = View.VISIBLE
            val data = types!![position]
            holder.titleView.text = data.typeName
            holder.countView.text = data.total.toString()
            // The bound bean is stored on the row so the click listener, set once per holder,
            // reads the row's current data.
            holder.itemView.tag = data
        }

        internal inner class QuestionTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
            val countView: TextView = itemView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count)!!
            val dividerView: View = itemView.findViewById(R.id.bottom_divider)!!

            init {
                itemView.setOnClickListener { v ->
                    v.tag?.let {
                        val data = it as WrongQuestionTypeListRes.DataBean
                        // A type with a total of zero shows a warning toast instead of opening the
                        // question screen.
                        if (data.total == 0) {
                            ToastUtil.showWarningMessage(v.context, "暂无已消灭错题")
                        } else {
                            // Passes the type's question ids as a LongArray, mode 3, the box id as
                            // a string, and the teacher and category ids.
                            CollectionActivityV2.start(activity!!, data.questionIds.toLongArray(), 3, boxId.toString(), teachId, categoryId!!)

                        }
                    } ?: let {
                        // A row with no tag makes the click throw.
                        throw NullPointerException()
                    }

                }
            }
        }
    }

    /**
     * Maps a view id to its view; created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as a miss, so the lookup is tried again on the next call.
        var view = viewCache!!.get(id)
        if (view == null) {
            // Before the view exists the method returns null and caches nothing.
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
