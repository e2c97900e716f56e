package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.databinding.HomeItemFeatureBinding
import com.lorlanex.android.tiku.databinding.HomeItemFeatureGroupBinding
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 功能区域 of the home page: the features in a horizontal row; a tap reports the icon of
 * the feature, which names it.
 */
class HomeFeatureGroupViewHolder(
    private val binding: HomeItemFeatureGroupBinding,
    private val featureClickCallback: (Int) -> Unit
) : SectionViewHolder(binding.root) {

    /**
     * Layout manager and indicator are set once per holder; bind only swaps the adapter.
     */
    init {
        binding.recycleView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewIndicator.setupWithRecyclerView(binding.recycleView)
    }

    override fun bind(itemModel: Any?) {
        // the presenter builds only the features to show; nothing sets their visible flag
        val features = (itemModel as? List<*>)?.filterIsInstance<HomeFeatureModel>() ?: emptyList()
        // A new adapter on each bind, so a reused holder never shows the previous section's
        // features.
        binding.recycleView.adapter = FeatureAdapter(features)
    }

    private inner class FeatureAdapter(private val features: List<HomeFeatureModel>) :
        RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

        inner class FeatureViewHolder(val itemBinding: HomeItemFeatureBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder =
            FeatureViewHolder(HomeItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
            val feature = features[position]
            holder.itemBinding.ivIcon.setImageResource(feature.iconRes)
            holder.itemBinding.tvTitle.text = feature.title
            holder.itemBinding.tvSubTitle.text = feature.subtitle
            /**
             * Hidden on every bind, so a recycled item never keeps a mark.
             */
            holder.itemBinding.newMark.visibility = View.GONE
            holder.itemBinding.root.setOnClickListener {
                // The callback gets the icon resource id, not the position, so two features
                // sharing an icon report the same value.
                featureClickCallback(feature.iconRes)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemCount(): Int = features.size
    }
}
