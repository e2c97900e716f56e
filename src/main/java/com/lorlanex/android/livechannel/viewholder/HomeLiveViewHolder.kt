/*
 * View holder for a live video card. bindVideoItem either binds the live detail already cached in
 * the item, or shows the skeleton and starts a Glide load whose EcLiveVideoCardViewTarget later
 * fills both the card and the item. Clicks act only once a GoodsLiveDetailBean has been tagged on
 * the view. The cover, player and percent views are handed to the base class.
 */
package com.lorlanex.android.livechannel.viewholder

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.response.RecommendDetailRes
import com.velrono.data.server.mall.response.RecommendListRes
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.examchannel.databinding.HomeLiveItemVideoBinding
import com.lorlanex.android.examchannel.delegate.LiveCardViewClickHandler
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener
import com.lorlanex.android.examchannel.model.StrategyManager
import com.lorlanex.android.livechannel.loader.EcLiveVideoCardViewTarget
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

class HomeLiveViewHolder(
        private val binding: HomeLiveItemVideoBinding,
        private val mSecondCategoryId: Int = 0,
        private val onLiveBookListener: OnLiveBookListener,
        private val listVideoHandler: Handler
) : VideoViewHolder(binding.root) {

    init {
        binding.root.onLiveBookListener = onLiveBookListener

        // The tag_live tag is set only by bindLiveDetail, so a card still waiting for its detail
        // ignores clicks.
        itemView.setOnClickListener { view ->
            val data = view.getTag(R.id.tag_live)
            if (data is GoodsLiveDetailBean) {
                val strategyLoader = StrategyManager.instance.getStrategy(mSecondCategoryId, 2)
                LiveCardViewClickHandler.handleClick(view, data, strategyLoader, "")
            }
        }
    }

    override fun getImageView(): ImageView {
        return binding.root.cover
    }

    override fun getVideoPlayerView(): VideoPlayerView {
        return binding.root.player
    }

    override fun getPercentText(): TextView {
        return binding.root.visibilityPercents
    }

    fun bindVideoItem(liveVideoItem: LiveVideoItem) {
        // This is set before any load starts, since the target reads this tag to find the item it
        // must update.
        binding.root.setTag(R.id.tag_live_video_item, liveVideoItem)
        if (liveVideoItem.liveCardDataModel.liveDetail != null) {
            // Cancels any load still pending for this recycled view, so a target started for an
            // earlier item cannot overwrite the cached detail bound next.
            Glide.with(itemView.context).clear(binding.root)
            bindLiveDetail(liveVideoItem.liveCardDataModel.liveDetail)
        } else {
            binding.root.showSkeleton()
            Glide.with(itemView.context)
                    .`as`(RecommendDetailRes.DataBean::class.java)
                    .load(RecommendListRes.DataBean().apply {
                        id = liveVideoItem.liveCardDataModel.id
                        type = liveVideoItem.liveCardDataModel.type
                    }).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(EcLiveVideoCardViewTarget(binding.root, listVideoHandler))
        }
    }

    fun bindLiveDetail(bean: GoodsLiveDetailBean?) {
        // A null bean leaves the card and its click tag as they were.
        if (bean ==  null) {
            return
        }
        itemView.setTag(R.id.tag_live, bean)
        binding.root.bindData(bean)
    }
}
