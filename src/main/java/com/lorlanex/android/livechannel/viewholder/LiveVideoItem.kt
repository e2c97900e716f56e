/*
 * Video list item for a live card. It starts with the live URL and cover picture of its data
 * model, which stay null until the detail is known, and updateLiveDetail replaces them once the
 * detail load returns. It creates HomeLiveViewHolder views whose cover image is hidden or shown by
 * media player callbacks. Binding hands the item to the holder's bindVideoItem.
 */
package com.lorlanex.android.livechannel.viewholder

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.databinding.HomeLiveItemVideoBinding
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener
import com.lorlanex.android.livechannel.model.LiveCardDataModel
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager
import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper

class LiveVideoItem(
        private val mSecondCategoryId: Int = 0,
        private val onLiveBookListener: OnLiveBookListener,
        val videoPlayerManager: VideoPlayerManager<*>?,
        imageLoader: RequestManager?,
        var liveCardDataModel: LiveCardDataModel,
        private val listViewHandle: Handler
) : DirectLinkVideoItem(liveCardDataModel.liveDetail?.liveUrl, videoPlayerManager, imageLoader, liveCardDataModel.liveDetail?.teacherLivePic) {

    override fun onCreateVideoViewHolder(parent: ViewGroup): VideoViewHolder {
        val view = HomeLiveItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = HomeLiveViewHolder(view, mSecondCategoryId, onLiveBookListener, listViewHandle)
        // Callback a() hides the cover so the playing video shows; b(), b(videoWidth, videoHeight)
        // and d() show it again, and the other two callbacks do nothing.
        holder.getVideoPlayerView().addMediaPlayerListener(object : MediaPlayerWrapper.MainThreadMediaPlayerListener {
            override fun b(progress: Int) {

            }

            override fun a(width: Int, height: Int) {

            }

            override fun b() {
                holder.getImageView().visibility = View.VISIBLE
            }

            override fun b(videoWidth: Int, videoHeight: Int) {
                holder.getImageView().visibility = View.VISIBLE
            }

            override fun a() {
                holder.getImageView().visibility = View.INVISIBLE
            }

            override fun d() {
                holder.getImageView().visibility = View.VISIBLE
            }
        })
        view.root.tag = holder
        return holder
    }

    /**
     * The index and manager are unused, and holders of any other type are left unbound.
     */
    override fun bindViewHolder(i: Int, viewHolder: VideoViewHolder?, videoPlayerManager: VideoPlayerManager<*>?) {
        if (viewHolder is HomeLiveViewHolder) {
            viewHolder.bindVideoItem(this)
        }
    }

    /**
     * Keeps the model, URL and cover path in step. A later bindVideoItem then takes the cached
     * branch, and the base item uses the loaded detail's live URL and teacher picture.
     */
    fun updateLiveDetail(goodsLiveDetailBean: GoodsLiveDetailBean) {
        liveCardDataModel.liveDetail = goodsLiveDetailBean
        this.url = goodsLiveDetailBean.liveUrl
        this.imagePath = goodsLiveDetailBean.teacherLivePic
    }
}
