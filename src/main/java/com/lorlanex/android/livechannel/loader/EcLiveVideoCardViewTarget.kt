/*
 * Glide target that receives the decoded live detail response for an EcLiveVideoCardView. When the
 * response holds at least one live, the target hands the first one to both the card's
 * LiveVideoItem and the card. Failed or cleared loads do nothing, so the card keeps what it
 * showed, such as the skeleton.
 */
package com.lorlanex.android.livechannel.loader

import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.mall.response.RecommendDetailRes
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.livechannel.viewholder.LiveVideoItem
import com.lorlanex.android.livechannel.widget.EcLiveVideoCardView

class EcLiveVideoCardViewTarget(
        ecLiveVideoCardView: EcLiveVideoCardView,
        private val listVideoHandler: Handler
) : CustomViewTarget<EcLiveVideoCardView, RecommendDetailRes.DataBean>(ecLiveVideoCardView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: RecommendDetailRes.DataBean, transition: Transition<in RecommendDetailRes.DataBean>?) {
        if (!resource.lives.isNullOrEmpty()) {
            // Throws unless the LiveVideoItem tag was set before the load started, as
            // HomeLiveViewHolder.bindVideoItem does.
            val liveVideoItem = view.getTag(R.id.tag_live_video_item) as LiveVideoItem
            // Storing the detail in the item lets later binds of that item skip this load.
            liveVideoItem.updateLiveDetail(resource.lives[0] as GoodsLiveDetailBean)
            view.bindData(resource.lives[0] as GoodsLiveDetailBean)
            // re-post message 1 to the list's video handler, one second later
            listVideoHandler.removeMessages(1)
            listVideoHandler.sendEmptyMessageDelayed(1, 1000L)
        }
    }
}
