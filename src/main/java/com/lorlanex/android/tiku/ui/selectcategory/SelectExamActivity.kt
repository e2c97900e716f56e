package com.lorlanex.android.tiku.ui.selectcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActSelectExamBinding
import com.lorlanex.android.tiku.databinding.ItemSelectExamChildBinding
import com.lorlanex.android.tiku.databinding.ItemSelectExamGroupBinding
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SelectExamContract
import com.lorlanex.android.tiku.ui.selectcategory.presenter.UnionSelectExamMvpPresenterImpl
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 选择考试 by group: the groups of exams (the recently chosen ones first) with their exams.
 */
class SelectExamActivity : BaseActivity(), SelectExamContract.ISelectExamMvpView {

    private lateinit var binding: ActSelectExamBinding
    private lateinit var presenter: UnionSelectExamMvpPresenterImpl<SelectExamActivity>
    /** Groups (Categories of level 1) followed by their exams, as shown. */
    private var rows: List<Categories> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSelectExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.selectExamHeader.tvMiddleTitle.text = "选择考试"
        // Tracking runs after finish(). finish() only schedules the close, so the view is still
        // valid.
        binding.selectExamHeader.tvArrowTitle.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ExamAdapter()
        presenter = UnionSelectExamMvpPresenterImpl(ApiFactory.getInstance().jApi, ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
        // The result arrives either as a flat list (showCategories) or as groups
        // (showGroupCategories). Both replace rows.
        presenter.loadCategories(Manifest.getAppId(this))
    }

    override fun onDestroy() {
        // Detached first, so no result reaches a view being destroyed.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCategories(categories: List<Categories>) {
        rows = categories
        // The whole list is replaced, so a full refresh is needed.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showGroupCategories(categories: List<GroupCategory>) {
        val list = ArrayList<Categories>()
        // Groups without a category are dropped. Each group row is followed by its exams, and a
        // null children list adds only the group row.
        categories.mapNotNull { it.category }.forEach { group ->
            list.add(group)
            group.children?.let { list.addAll(it) }
        }
        rows = list
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showSelectedCategory(exam: Categories) {
        // Always goes home after the subjects are chosen. SelectJustExamActivity instead passes
        // its own jumpToHome.
        SelectJustExamActivity.onExamChosen(this, exam, true)
    }

    override fun onFailure(throwable: Throwable) {
        binding.errorPage.visibility = View.VISIBLE
    }

    override fun showError(throwable: Throwable) {
        ToastUtil.showPlainMessage(this, throwable.message ?: "设置失败")
    }

    private inner class ExamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A level of 1 or below, or no level, makes a group header. Anything deeper is an exam.
         */
        override fun getItemViewType(position: Int): Int = if ((rows[position].level ?: 0) <= 1) TYPE_GROUP else TYPE_EXAM

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == TYPE_GROUP) ItemSelectExamGroupBinding.inflate(inflater, parent, false).root
            else ItemSelectExamChildBinding.inflate(inflater, parent, false).root
            // A bare holder. The binding is rebound from itemView in onBindViewHolder.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = rows[position]
            if (getItemViewType(position) == TYPE_GROUP) {
                val group = ItemSelectExamGroupBinding.bind(holder.itemView)
                group.groupTextView.text = category.name
                // The first group has no divider above it.
                group.menuDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
                // Cleared because a recycled view may still hold an exam row's click listener.
                holder.itemView.setOnClickListener(null)
            } else {
                ItemSelectExamChildBinding.bind(holder.itemView).nameView.text = category.name
                holder.itemView.setOnClickListener {
                    // Logged-in users have the intent exam updated through the presenter. Guests
                    // skip that and go straight to showSelectedCategory.
                    if (UserHelper.isLogined(it.context)) {
                        presenter.updateIntentExam(UserHelper.getAuthorization(), UserHelper.getUserId(), category, true)
                    } else {
                        showSelectedCategory(category)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        override fun getItemCount(): Int = rows.size
    }

    companion object {
        private const val TYPE_GROUP = 1
        private const val TYPE_EXAM = 2
    }
}
