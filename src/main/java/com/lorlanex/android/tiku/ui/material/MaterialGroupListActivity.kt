package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivityMaterialGroupBinding
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.ui.material.widget.MaterialGroupListAdapter
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * 资料拼团: the group-buying activities of an exam; a tap opens an activity.
 */
class MaterialGroupListActivity : BaseActivity(), MaterialGroupListActivityContract.IMaterialGroupListView {

    private lateinit var binding: ActivityMaterialGroupBinding
    private lateinit var presenter: MaterialGroupListPresenter<MaterialGroupListActivity>
    /**
     * Null until the presenter calls showOpenId. A tap before that passes "" to the detail screen.
     */
    private var openId: String? = null
    private var categoryId = 0
    /**
     * Opens the detail with the tapped item's own categoryId and id, not this screen's categoryId.
     */
    private val adapter = MaterialGroupListAdapter { data ->
        MaterialGroupDetailActivity.start(this, openId ?: "", data.categoryId, data.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("资料拼团")
        // 0 when the extra is absent.
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        presenter = MaterialGroupListPresenter(ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a detail screen shows updated activities.
        presenter.loadActivityList(categoryId, UserHelper.getAuthorization())
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showOpenId(openId: String?) {
        this.openId = openId
    }

    override fun showError(error: Throwable) {
        ToastUtil.showPlainMessage(this, error.message ?: "加载失败")
    }

    override fun showActivityList(list: List<ActivityListRes.DataBean.ListBean>) {
        // Replaces the whole list and redraws every row.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        fun start(context: Context, categoryId: Int) {
            val intent = Intent(context, MaterialGroupListActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }
}
