/*
 * Shows the user's material packages as a list in which a tap opens that package's documents.
 * onCreate inflates the layout, creates and attaches the presenter, shows the loading state and
 * requests the list with the current authorization. The presenter answers through showPackages or
 * onError, and the loading view switches to the list, an empty state or a load error. onDestroy
 * detaches the presenter.
 */
package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivityMaterialPackageListBinding
import com.lorlanex.android.tiku.databinding.MaterialItemPackBinding
import com.lorlanex.android.tiku.ui.material.data.UserPackRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The adapter reports this type for every row.
 */
private const val TYPE_PACKAGE = 1
private const val TYPE_HEADER = 2

/**
 * 我的资料包: the material packages the user has unlocked; a tap opens a package's documents.
 */
class MaterialPackageListActivity : BaseActivity(), MaterialPackageListActivityContract.MaterialPackageListMvpView {

    private lateinit var binding: ActivityMaterialPackageListBinding
    private lateinit var presenter: MaterialPackageListPresenterImpl<MaterialPackageListActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialPackageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("我的资料包")
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        presenter = MaterialPackageListPresenterImpl(ApiFactory.getInstance().tikuApi)
        // Attaching comes before loadPackList so the presenter has a view to call back.
        presenter.onAttach(this)
        // The loading indicator stays until showPackages or onError replaces it.
        binding.loadingStatusView.showLoading()
        presenter.loadPackList(UserHelper.getAuthorization())
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops later presenter callbacks from reaching a
        // destroyed activity.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showPackages(packages: List<UserPackRes.DataBean>?) {
        // A null list and an empty list both show the empty state, and no adapter is set.
        if (packages.isNullOrEmpty()) {
            binding.loadingStatusView.showEmptyState()
            return
        }
        binding.loadingStatusView.visibility = View.GONE
        // Each call installs a new adapter that captures this list, replacing any previous
        // contents.
        binding.recycleView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemViewType(position: Int): Int = TYPE_PACKAGE

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(MaterialItemPackBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val pack = packages[position]
                // Views are created with inflate in onCreateViewHolder, so binding the existing
                // itemView here reuses that layout.
                val item = MaterialItemPackBinding.bind(holder.itemView)
                item.title.text = pack.packName
                // The second line shows the document count followed by the suffix 份资料.
                item.categoryName.text = "${pack.documentCount}份资料"
                // Covers alternate by position: rows 0 and 2 get material_cover_1, and rows 1 and
                // 3 get material_cover_2.
                item.cover.setImageResource(if (position % 2 == 0) R.mipmap.material_cover_1 else R.mipmap.material_cover_2)
                holder.itemView.setOnClickListener {
                    // The detail screen receives the package id and name so it can load that
                    // package's documents.
                    MaterialPackageDetailActivity.start(it.context, pack.id, pack.packName)
                    // The click is also reported to Sensors Analytics tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            override fun getItemCount(): Int = packages.size
        }
    }

    override fun onError(throwable: Throwable) {
        binding.loadingStatusView.showLoadError()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MaterialPackageListActivity::class.java))
        }
    }
}
