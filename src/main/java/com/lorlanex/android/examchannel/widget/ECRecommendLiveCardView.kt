/*
 * Renders a recommended-live card that switches between a skeleton placeholder and a filled state
 * for one GoodsLiveDetailBean. showSkeleton and showLiveDetail swap two view groups.
 * showLiveDetail hands the bean to an AbsLiveCardViewDelegate whose overrides point it at this
 * card's views. Booking clicks go to onLiveBookListener along with the bean read back from the
 * card's tag.
 */
package com.lorlanex.android.examchannel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.examchannel.databinding.EcRecommendLiveCardViewBinding
import com.lorlanex.android.examchannel.delegate.AbsLiveCardViewDelegate
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener

class ECRecommendLiveCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this card as the parent, so the layout's views are added directly into this
     * ConstraintLayout.
     */
    private val binding = EcRecommendLiveCardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives booking clicks; while it is null, tapping the booking button does nothing.
     */
    var onLiveBookListener: OnLiveBookListener? = null

    /**
     * Adapter that lets the shared delegate logic reach this card's own views: each getter returns
     * one binding view, and loadCover supplies the cover request.
     */
    private val delegate = object : AbsLiveCardViewDelegate() {
        override fun getCardView(): View {
            return this@ECRecommendLiveCardView
        }

        override fun getTitleView(): TextView? {
            return binding.tvLiveTitle
        }

        override fun getTeacherView(): TextView? {
            return binding.tvLiveTeacherName
        }

        override fun getActionButton(): TextView? {
            return binding.tvBook
        }

        override fun getBadgeView(): TextView? {
            return binding.ivLiveTag
        }

        override fun getStatusIcon(): ImageView {
            return binding.ivLiveStatus
        }

        override fun getOnlineCountView(): TextView? {
            return binding.tvBookCount
        }

        override fun getStartTimeView(): TextView? {
            return binding.tvLiveTime
        }

        override fun getCoverImageView(): ImageView {
            return binding.ivLiveTeacherAvatar
        }

        // Loads into the custom target so the cover gets the live background and its scale types
        // rather than Glide's default handling.
        override fun loadCover(bean: GoodsLiveDetailBean) {
            Glide.with(getCardView().context)
                    .load(bean.transparentBackgroundPic)
                    .into(EcRecommendLiveAvatarImageViewTarget(getCoverImageView()))
        }

    }

    init {
        // The cast requires the R.id.tag_live tag to already hold a GoodsLiveDetailBean by the
        // time the button is tapped.
        binding.tvBook.setOnClickListener {
            // the bound live item is stored as a tag on the card itself
            onLiveBookListener?.onBookClick(it, getTag(R.id.tag_live) as GoodsLiveDetailBean)
        }
    }

    fun showSkeleton() {
        // The info group becomes INVISIBLE rather than GONE, so it keeps its layout space while
        // the skeleton is shown.
        binding.gLiveInfo.visibility = View.INVISIBLE
        binding.gLiveSkeleton.visibility = View.VISIBLE

        //cover 设置为占位图
        binding.ivLiveTeacherAvatar.scaleType = ImageView.ScaleType.FIT_XY
        // Clears the live background that an earlier cover load may have set through the target,
        // so the placeholder does not sit on it.
        binding.ivLiveTeacherAvatar.setBackgroundResource(0)
        binding.ivLiveTeacherAvatar.setImageResource(R.drawable.ec_default_hqwx)
    }

    fun showLiveDetail(bean: GoodsLiveDetailBean) {
        binding.gLiveInfo.visibility = View.VISIBLE
        binding.gLiveSkeleton.visibility = View.GONE

        // Passes the bean to the delegate, which reaches this card's views through the getters
        // overridden above.
        delegate.bindLive(bean)
    }

}
