/*
 * Builds a live-broadcast card as a compound view whose layout is inflated into itself through a
 * view binding. An anonymous AbsLiveCardViewDelegate maps the binding's views onto the delegate's
 * slots and overrides how the cover, teacher, start time and subscribe button are filled. Callers
 * either call showSkeleton for a placeholder look or call bindData, which restores the content
 * views and then lets the delegate bind the bean. A tap on the book button goes to
 * onLiveBookListener together with the bean kept in the card's tag. The cover, player and
 * visibility-percent views are exposed to outside code.
 */
package com.lorlanex.android.livechannel.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.R
import com.lorlanex.android.examchannel.databinding.EcLiveVideoCardViewBinding
import com.lorlanex.android.examchannel.delegate.AbsLiveCardViewDelegate
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView

class EcLiveVideoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CanvasClipConst(context, attrs, defStyleAttr) {

    /**
     * While this is null, taps on the book button do nothing.
     */
    var onLiveBookListener: OnLiveBookListener? = null

    /**
     * The two-argument inflate places the layout's views straight into this card.
     */
    private var binding: EcLiveVideoCardViewBinding = EcLiveVideoCardViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned once in init, before any public method can run.
     */
    private var delegate: AbsLiveCardViewDelegate

    val cover: ImageView
        get() = binding.ivLiveTeacherAvatar

    val player: VideoPlayerView
        get() = binding.itemVideoView

    val visibilityPercents: TextView
        get() = binding.tvVisibilityPercents

    init {
        // Each getter hands the delegate one view from the binding, so the delegate's shared
        // binding logic fills this card's own layout.
        delegate = object : AbsLiveCardViewDelegate() {
            override fun getCoverImageView(): ImageView {
                return binding.ivLiveTeacherAvatar
            }

            override fun getTitleView(): TextView? {
                return binding.tvLiveTitle
            }

            override fun getStartTimeView(): TextView? {
                return binding.tvLiveTime
            }

            override fun getBadgeView(): TextView? {
                return binding.ivLiveTag
            }

            override fun getStatusIcon(): ImageView? {
                return binding.ivLiveStatus
            }

            override fun getTeacherView(): TextView? {
                return binding.tvLiveTeacherName
            }

            override fun getActionButton(): TextView? {
                return binding.tvBook
            }

            override fun getOnlineCountView(): TextView? {
                return binding.tvBookCount
            }

            override fun getCardView(): View {
                return binding.root
            }

            // The passed button is cast to CanvasClipTextView so its fill can be recolored;
            // subscribe and booked states each get their own fill color.
            override fun showSubscribeButton(subscribeButton: TextView?) {
                super.showSubscribeButton(subscribeButton)
                (subscribeButton as CanvasClipTextView).setFillColor(Color.parseColor("#FFEBF6FE"))
            }

            override fun showBookedButton(subscribeButton: TextView?) {
                super.showBookedButton(subscribeButton)
                (subscribeButton as CanvasClipTextView).setFillColor(Color.parseColor("#FFF5F5F5"))
            }

            // The custom target supplies the loading, failure and success styling itself, so no
            // placeholder or error drawable is set on the request.
            override fun loadCover(live: GoodsLiveDetailBean) {
                DisplayUtils.dip2px(context, 4f)
                Glide.with(context)
                        .load(live.transparentBackgroundPic)
                        .into(EcLiveAvatarImageViewTarget(getCoverImageView()))
            }

            // The isLiving flag is ignored here, so the teacher name shows in both states.
            override fun bindTeacher(live: GoodsLiveDetailBean, isLiving: Boolean) {
                getTeacherView()?.visibility = View.VISIBLE
                getTeacherView()?.text = live.teacherName
            }

            // While live, only the text changes to a fixed label; otherwise the view is forced
            // visible and shows the formatted start time plus a fixed suffix.
            override fun bindStartTime(live: GoodsLiveDetailBean, isLiving: Boolean) {
                if (isLiving) {
                    getStartTimeView()?.text = "直播中"
                } else {
                    getStartTimeView()?.visibility = View.VISIBLE
                    getStartTimeView()?.text = "${formatTime(live.startTime)} 开播"
                }
            }

            override fun getSubscribeText(): String {
                return "点击预约"
            }
        }

        // The bound live bean is stored as a tag on the card itself
        binding.tvBook.setOnClickListener {
            // The book button's click is passed to the listener together with the bean read from
            // the card's tag.
            onLiveBookListener?.onBookClick(it, getTag(R.id.tag_live) as GoodsLiveDetailBean)
        }

    }

    /**
     * showContent runs first because it makes every content view visible. Called after bindLive,
     * it would undo any view the delegate had hidden.
     */
    fun bindData(live: GoodsLiveDetailBean) {
        showContent()
        delegate.bindLive(live)
    }

    /**
     * This undoes the padding, scale type and background that the avatar target may have left. The
     * default image then fills the whole view while every text and status view is hidden.
     */
    fun showSkeleton() {
        binding.ivLiveTeacherAvatar.setPadding(0, 0, 0, 0)
        binding.ivLiveTeacherAvatar.scaleType = ImageView.ScaleType.FIT_XY
        binding.ivLiveTeacherAvatar.setBackgroundResource(0)
        binding.ivLiveTeacherAvatar.setImageResource(R.drawable.ec_default_hqwx)
        binding.ivLiveTeacherAvatar.visibility = View.VISIBLE
        binding.skeletonTitle.visibility = View.VISIBLE
        binding.tvBook.visibility = View.GONE
        binding.tvBookCount.visibility = View.GONE
        binding.tvLiveTeacherName.visibility = View.GONE
        binding.tvLiveTime.visibility = View.GONE
        binding.tvLiveTitle.visibility = View.GONE
        binding.ivLiveTag.visibility = View.GONE
        binding.ivLiveStatus.visibility = View.GONE
        binding.ivShadow.visibility = View.GONE
    }

    private fun showContent() {
        // Clears the skeleton or previous image, so a stale picture does not show before the new
        // cover load starts.
        binding.ivLiveTeacherAvatar.setImageResource(0)
        binding.ivLiveTeacherAvatar.visibility = View.VISIBLE
        binding.skeletonTitle.visibility = View.GONE
        binding.tvBook.visibility = View.VISIBLE
        binding.tvBookCount.visibility = View.VISIBLE
        binding.tvLiveTeacherName.visibility = View.VISIBLE
        binding.tvLiveTime.visibility = View.VISIBLE
        binding.tvLiveTitle.visibility = View.VISIBLE
        binding.ivLiveTag.visibility = View.VISIBLE
        binding.ivLiveStatus.visibility = View.VISIBLE
        binding.ivShadow.visibility = View.VISIBLE
    }
}
