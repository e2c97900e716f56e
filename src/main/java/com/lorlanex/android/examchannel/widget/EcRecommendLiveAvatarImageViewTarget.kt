/*
 * A Glide target for the live card's cover that paints a fixed live background behind the image in
 * every load state. A loaded drawable is aligned bottom-end over that background. Loading and
 * failure both show the same centered default icon.
 */
package com.lorlanex.android.examchannel.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.platform.utils.DisplayUtils

/**
 * 封面由透明背景覆盖
 */
class EcRecommendLiveAvatarImageViewTarget(imageView: ImageView) : DrawableImageViewTarget(imageView) {

    private val cornerRadius = DisplayUtils.dp2px(view.context, 4f)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // FIT_END keeps the whole drawable and aligns it to the bottom-end, so the background
        // shows through its transparent parts.
        view.scaleType = ImageView.ScaleType.FIT_END
        view.setBackgroundResource(R.mipmap.ec_recommend_live_bg)
        view.setImageDrawable(resource)
    }


    /**
     * Does not call super, so errorDrawable is ignored and the fixed default icon is shown
     * instead.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setBackgroundResource(R.mipmap.ec_recommend_live_bg)
        view.setImageResource(R.mipmap.ec_live_ic_hqwx)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // Any placeholder that super sets is replaced at once by the default icon.
        super.onLoadStarted(placeholder)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setBackgroundResource(R.mipmap.ec_recommend_live_bg)
        view.setImageResource(R.mipmap.ec_live_ic_hqwx)
    }

}
