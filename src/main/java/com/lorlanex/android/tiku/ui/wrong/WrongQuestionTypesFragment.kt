/*
 * Shows the user's wrong questions grouped by question type, one row per type with its count, and
 * lets the user act on a type. Values passed to newInstance are read back in onCreate, where the
 * presenter is also built. The presenter is attached in onCreateView and detached in
 * onDestroyView. onViewCreated sets up the list and asks the presenter to load the types, and the
 * presenter answers through showQuestionTypes or onError. Both of those hide the parent fragment's
 * loading view. Tapping a row opens a dialog to practise that type's questions or to view them.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.model.ButtonType
import com.lorlanex.android.platform.model.ListItemBean
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract.IWrongQuestionTypesMvpPresenter
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypesContract.IWrongQuestionTypesMvpView
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

/**
 * Bundle keys written by newInstance and read back in onCreate, so both places must use the same
 * constants.
 */
private const val BOX_ID_KEY = "ARG_BOX_ID"

private const val CATEGORY_ID_KEY = "ARG_CATEGORY_ID"

private const val BOX_NAME_KEY = "ARG_BOX_NAME"

private const val TEACH_ID_KEY = "ARG_TEACH_ID"

/**
 * 错题按题型分类展示
 *
 */
class WrongQuestionTypesFragment: AppBaseFragment(), IWrongQuestionTypesMvpView {

    /** The list of the layout (id recycleView), looked up in the fragment's view. */
    private val recycleView: RecyclerView
        get() = requireView().findViewById(R.id.recycleView)!!
    /**
     * Filled from the arguments in onCreate. If the fragment has no arguments they stay null, and
     * the !! in onViewCreated then throws.
     */
    private var categoryId: Int? = null
    private var boxId: Long? = null
    private var boxName: String? = null
    var teachId: Long? = null

    private lateinit var presenter: IWrongQuestionTypesMvpPresenter<IWrongQuestionTypesMvpView>

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, boxId: Long, teachId: Long, boxName: String) = WrongQuestionTypesFragment().apply {
            arguments = Bundle().apply {
                putInt(CATEGORY_ID_KEY, categoryId)
                putLong(BOX_ID_KEY, boxId)
                putLong(TEACH_ID_KEY, teachId)
                putString(BOX_NAME_KEY, boxName)
            }
        }
    }

    /**
     * 显示不同错题类型的题量
     */
    override fun showQuestionTypes(list: List<WrongQuestionTypeListRes.DataBean>) {
        (parentFragment as? AppBaseFragment)?.hideLoadingView()
        // A new adapter is built on every result, so a second load replaces the whole list rather
        // than adding to it.
        val adapter = QuestionTypesAdapter().also { it.data = list }
        with(recycleView) { this.adapter = adapter }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives 0 from getLong and getInt. A boxId or teachId of 0 makes the
            // practise action in the row dialog do nothing.
            boxId = it.getLong(BOX_ID_KEY)
            categoryId = it.getInt(CATEGORY_ID_KEY)
            boxName = it.getString(BOX_NAME_KEY)
            teachId = it.getLong(TEACH_ID_KEY)
        }

        presenter = WrongQuestionTypesPresenter(ApiFactory.getInstance().jApi)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attaching here runs before onViewCreated, so the presenter already has a view when
        // loadQuestionTypes is called.
        presenter.onAttach(this)
        return inflater.inflate(R.layout.fragment_wrong_question_types, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the onAttach in onCreateView, so the presenter is detached for each view that
        // is destroyed.
        presenter.onDetach()
        super.onDestroyView()
    }


    override fun onError(throwable: Throwable) {
        Log.e("TAG", "WrongQuestionTypesFragment onError [throwable]:")
        (parentFragment as? AppBaseFragment)?.hideLoadingView()
        YLog.error(this, throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recycleView) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }

        // Loads the types for the stored category and teach id, using the current user's
        // authorization. This throws if the arguments were never set.
        presenter.loadQuestionTypes(UserHelper.getAuthorization(), categoryId!!, teachId!!)
    }

    inner class QuestionTypesAdapter : RecyclerView.Adapter<QuestionTypesAdapter.QuestionTypeViewHolder>() {
        var data: List<WrongQuestionTypeListRes.DataBean>? = null

        override fun onBindViewHolder(holder: QuestionTypeViewHolder, position: Int) {
            // Hides the divider only under the last row. With 3 items, position 2 is hidden and
            // positions 0 and 1 show it.
            holder.dividerView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            val bean = data!![position]
            holder.titleView.text = bean.typeName
            holder.totalCountView.text = bean.total.toString()
            // The bound item is kept in the tag, so the click listener set once in the holder's
            // init reads whichever item the row shows now.
            holder.itemView.tag = bean
        }

        /**
         * Stays at 0 until showQuestionTypes sets data, so an empty list is shown before the load
         * finishes.
         */
        override fun getItemCount(): Int = data?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionTypeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wrong_question_type, parent, false)
            return QuestionTypeViewHolder(itemView)
        }

        inner class QuestionTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.tv_title)!!
            val totalCountView: TextView = view.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count)!!
            val dividerView: View = view.findViewById(R.id.bottom_divider)!!

            init {
                view.setOnClickListener {
                    val bean = it.tag as WrongQuestionTypeListRes.DataBean
                    // A type with a total of 0 only shows a warning toast, and no dialog opens.
                    if (bean.total == 0) {
                        ToastUtil.showWarningMessage(it.context, "暂无错题")
                        return@setOnClickListener
                    }

                    CommonListDialog<ListItemBean>(activity!!).setDialogTitle("请选择")
                    .setData(arrayOf(
                        ListItemBean("消灭错题", ButtonType.TYPE_NEUTRAL),
                        ListItemBean("查看错题", ButtonType.TYPE_NEUTRAL),
                        ListItemBean("取消")
                    ))
                    .setOnItemClickListener { item, position ->
                        when (position) {
                            // Index 0 is the practise entry. It starts the question-count screen
                            // only when boxId and teachId are both above 0, passing the number of
                            // question ids and the type code. Index 2, cancel, falls to the empty
                            // else branch and does nothing.
                            0 -> {
                                if (boxId!! > 0 && teachId!! > 0) {
                                    SelectQueNumForWrongQuestionActivity.start(
                                        activity!!, categoryId!!, boxId!!, teachId!!, 0, 0, 5, boxName, bean.questionIds.size,
                                        bean.typeCode
                                    )

                                }
                            }
                            // Index 1 opens the list of this type's questions as a long array,
                            // with boxId passed as a string.
                            1 -> {
                                CollectionActivityV2.start(activity!!, bean.questionIds.toLongArray(), 2, "$boxId", teachId)
                            }
                            else -> {}
                        }
                    }.showAtCenter()
                }
            }
        }
    }
}
