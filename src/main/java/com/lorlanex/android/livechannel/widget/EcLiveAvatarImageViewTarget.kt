/*
 * Styles the live-card avatar view to match each stage of a Glide load. The loading and failure
 * states show a fixed icon centered inside the card background. A successful load shows the
 * fetched drawable fit-centered, pushed down by a 23 dp top padding. None of these callbacks clear
 * that padding; the card's skeleton state resets it.
 */
package com.lorlanex.android.livechannel.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.platform.utils.DisplayUtils

class EcLiveAvatarImageViewTarget(imageView: ImageView) :
    DrawableImageViewTarget(imageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // The top inset is given in dp and converted to pixels for this view's display, so the
        // picture sits lower on every screen density.
        view.setPadding(0, DisplayUtils.dip2px(view.context, 23f), 0, 0)
        view.setBackgroundResource(R.mipmap.ec_live_bg_1)
        view.setImageDrawable(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)

        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setBackgroundResource(R.mipmap.ec_live_bg_1)
        view.setImageResource(R.mipmap.ec_live_ic_hqwx)
    }

    /**
     * The error drawable is ignored, so a failed load looks the same as the loading state.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {

        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setBackgroundResource(R.mipmap.ec_live_bg_1)
        view.setImageResource(R.mipmap.ec_live_ic_hqwx)
    }
}
