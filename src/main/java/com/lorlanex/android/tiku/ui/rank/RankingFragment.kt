/*
 * Shows one ranking list for a box, category and type passed as fragment arguments. The presenter
 * is created and attached in onCreate and detached in onDestroy. The view, adapter and first
 * request are set up in onCreateView. The presenter answers through showRankingList or showError,
 * and both end any pull-to-refresh in progress.
 */
package com.lorlanex.android.tiku.ui.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.rank.RankingModel
import com.lorlanex.android.tiku.databinding.FragmentRankBinding
import com.lorlanex.android.tiku.ui.rank.adapter.RankingAdapter
import com.lorlanex.android.tiku.ui.rank.model.RankingEmptyModel
import com.lorlanex.android.tiku.ui.rank.model.RankingHeaderModel
import com.lorlanex.android.tiku.ui.rank.model.RankingItemModel
import com.lorlanex.android.tiku.ui.rank.model.RankingTitleModel
import com.lorlanex.android.tiku.ui.rank.presenter.IRankingListContract
import com.lorlanex.android.tiku.ui.rank.presenter.RankPresenterImpl
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.YLog

open class RankingFragment : AppBaseFragment(), IRankingListContract.View {
    /**
     * Calls go through ?. so loading and detaching do nothing if it is null.
     */
    private var presenter: IRankingListContract.Presenter<IRankingListContract.View>? = null
    private lateinit var adapter: RankingAdapter
    private lateinit var binding: FragmentRankBinding

    private var categoryId = 0
    /**
     * Kept as a string because newInstance stores the Long box id as text.
     */
    private var boxId = "0"
    private var type = 1

    companion object {
        private const val EXTRA_BOX_ID = "extra_box_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic fun newInstance(id: Long, categoryId: Int, type: Int): RankingFragment {
            val args = Bundle()
            args.putString(EXTRA_BOX_ID, id.toString())
            args.putInt(EXTRA_CATEGORY_ID, categoryId)
            args.putInt(EXTRA_TYPE, type)
            return RankingFragment().apply { arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = ApiFactory.getInstance().jApi
        RankPresenterImpl<IRankingListContract.View>(api).also {
            presenter = it
            it.onAttach(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read here, before requestData at the end of this method sends categoryId
        // and type.
        arguments?.apply {
            boxId = getString(EXTRA_BOX_ID, boxId)
            type = getInt(EXTRA_TYPE, 1)
            categoryId = getInt(EXTRA_CATEGORY_ID, 0)
        }
        // loadingView must be assigned before its click listener is set and before showLoadingView
        // or showError use it.
        binding = FragmentRankBinding.inflate(layoutInflater)
        loadingView = binding.statusView
        val recyclerView = binding.smartRefreshLayout.recyclerView
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // Tapping the status view, for example after an error, repeats the request.
        loadingView.setOnClickListener {
            requestData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        binding.smartRefreshLayout.setOnRefreshListener(OnRefreshListener { requestData() })
        binding.apply {
            // Tips show only for types 5 and 6, the same two types that RankActivity gives special
            // header backgrounds.
            if (type == 5 || type == 6) {
                tips.visibility = View.VISIBLE
            } else {
                tips.visibility = View.GONE
            }
        }

        // Pull-to-refresh stays off until the first successful result, and showRankingList turns
        // it back on.
        binding.smartRefreshLayout.setEnableRefresh(false)
        // activity!! throws if the fragment has no activity when its view is created.
        adapter = RankingAdapter(activity!!)
        recyclerView.adapter = adapter
        requestData()
        return binding.root
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun showLoadingView() {
        // Once rows exist, later reloads leave them visible instead of covering them with the
        // loading view.
        if (adapter.itemCount != 0) {
            return
        }
        super.showLoadingView()
    }

    override fun showError(throwable: Throwable) {
        YLog.error(this, "onGetRankingDataFailure: ", throwable);
        loadingView.showError(throwable)
        // Stops a pull-to-refresh spinner so a failed refresh does not keep spinning.
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun showRankingList(type: Int, rankingModel: RankingModel) {
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.finishRefresh()
        // Each result replaces all previous rows rather than appending to them.
        adapter.clearData()
        val headerData = rankingModel.userRank
        // A missing name or avatar in the user's own rank falls back to the locally stored
        // nickname and the user's face.
        if (TextUtils.isEmpty(headerData.name)) {
            headerData.name = UserHelper.getNickname()
        }
        if (TextUtils.isEmpty(headerData.headImg)) {
            val mUser = UserHelper.getUser(context)
            headerData.headImg = mUser.face
        }
        adapter.addData(RankingHeaderModel(headerData))
        // Rows go in this order: header, title, then either one row per entry or a single empty
        // row, so three entries give five rows.
        adapter.addData(RankingTitleModel(type))
        if (rankingModel.rankingBeanList.isNotEmpty()) {
            for (item in rankingModel.rankingBeanList) {
                // Entries with type 0 take the requested type; an entry with type 0 in a type-5
                // list becomes type 5.
                if (item.type == 0) {
                    item.type = type
                }
                adapter.addData(RankingItemModel(item))
            }
        } else {
            adapter.addData(RankingEmptyModel())
        }

        // A single full refresh after all adds, since every row was cleared and replaced.
        adapter.notifyDataSetChanged()
    }

    private fun requestData() {
        // Sends the current authorization together with the category and type.
        presenter?.loadRankingList(UserHelper.getAuthorization(), categoryId, type)
    }
}
