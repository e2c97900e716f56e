/*
 * Shows a paged list of challenge records for one category on top of `BasePageDataFragment`, which
 * drives loading through the presenter and adapter created here. `initViews` copies the category
 * id and title from the arguments. `createPresenter` passes whatever `categoryId` holds when it is
 * called. Each page is appended to the adapter, and tapping a record opens its report with the
 * stored title. A lazily built view cache is emptied when the view is destroyed.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.lorlanex.android.platform.mvp.IGetPageDataPresenter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import com.lorlanex.android.tiku.ui.challengequestions.adapter.ChallengeRecordListAdapter

open class ChallengeRecordFragment : BasePageDataFragment<ChallengeRecordBean, ChallengeRecordBean>() {

    var categoryId = 0
    lateinit var pageTitle: String

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, pageTitle: String?): ChallengeRecordFragment {
            val args = Bundle().apply {
                putInt("extra_category_id", categoryId)
                putString("extra_page_title", pageTitle)
            }
            return ChallengeRecordFragment().apply {
                arguments = args
            }
        }
    }

    override fun createPresenter(): IGetPageDataPresenter<*> {
        return ChallengeRecordPresenterImpl(categoryId)
    }

    override fun createAdapter(): AbstractBaseRecycleViewAdapter<ChallengeRecordBean> {
        return ChallengeRecordListAdapter(requireActivity())
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setBaseOnItemClickListener(object : AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<ChallengeRecordBean?> {
            override fun onItemClick(item: ChallengeRecordBean?, pos: Int) {
                // The record is looked up again by position, and if none is found, id 0 is passed
                // to the report.
                val bean: ChallengeRecordBean? = adapter.getItem(pos)
                ChallengeReportActivity.start(binding.root.context, categoryId, bean?.id ?: 0L, pageTitle, true)
            }
        })
    }

    override fun initViews() {
        // Without arguments, `categoryId` stays 0 and `pageTitle` stays unset.
        arguments?.run {
            categoryId = getInt("extra_category_id")
            pageTitle = getString("extra_page_title") ?: ""
        }
    }

    override fun initData() {
        super.initData()
        //去掉左右边距
        if (recyclerView.layoutParams != null
                && recyclerView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.leftMargin = 0
            marginParams.rightMargin = 0
        }
    }

    override fun fillData(datas: MutableList<ChallengeRecordBean>) {
        // `addData` appends, so each loaded page is added after the earlier ones.
        adapter.addData(datas)
    }

    override fun getEmptyTip(): String {
        return "暂无记录"
    }

    /**
     * Together with the tip above, this makes up the empty state shown when there are no records.
     */
    override fun getEmptyIcon(): Int {
        return R.mipmap.platform_empty
    }

    private var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
    /**
     * On a miss the root view is searched and the result is cached; a cached null is looked up
     * again next time, and null is returned without caching when the fragment has no view.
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
}
