/*
 * Goods card view that inflates its layout into itself and passes each IGoodsCardViewDelegate call
 * on to a delegate built in init by GoodsCardViewDelegate.create. The view keeps only the skeleton
 * state itself: showSkeleton reveals the skeleton overlay and blanks earlier content, and
 * bindContent hides it before the delegate fills content. Clicks reach the outside through an
 * internal listener that forwards to the public onGoodsCardViewListener.
 */
package com.lorlanex.android.goodscardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.goodscardview.databinding.GcvLayoutGoodsCardViewBinding

/**
 * 商品卡片：包括课程
 *
 */
open class GoodsCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGoodsCardViewDelegate {

    /**
     * Read on each click by the listener built in init, so it may be set after construction; while
     * it is null, clicks are dropped.
     */
    var onGoodsCardViewListener: GoodsCardViewDelegate.OnGoodsCardViewListener? = null
    private val binding: GcvLayoutGoodsCardViewBinding = GcvLayoutGoodsCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    var delegate: IGoodsCardViewDelegate


    /**
     * Runs after binding is initialised, so the layout is already inflated when the delegate is
     * created from this view.
     */
    init {
        delegate = GoodsCardViewDelegate.create(this, object : GoodsCardViewDelegate.OnGoodsCardViewListener{
            override fun onGoodsCardViewClicked(view: View, bean: GoodsGroupListBean) {
                onGoodsCardViewListener?.onGoodsCardViewClicked(view, bean)
            }

        })
    }

    override fun hide() {
        delegate.hide()
    }

    override fun bind(bean: GoodsGroupListBean?) {
        delegate.bind(bean)
    }

    override fun setPlaceholder(bean: GoodsGroupListBean?) {
        delegate.setPlaceholder(bean)
    }

    override fun bindContent(bean: GoodsGroupListBean) {
        hideSkeleton()
        delegate.bindContent(bean)
    }

    override fun setItemBackground(resId: Int) {
        delegate.setItemBackground(resId)
    }

    override fun bindPayload(item: GoodsGroupListBean, payloads: MutableList<Any>?) {
        delegate.bindPayload(item, payloads)
    }

    override fun bindActivityLabel(bindActivityLabel: GoodsGroupListBean) {
        delegate.bindActivityLabel(bindActivityLabel)
    }

    private fun hideSkeleton(){
        binding.gcvStCard.root.visibility = View.GONE
    }

    /**
     * Blanks the texts and empties the teacher-image and coupon containers so nothing from an
     * earlier bean shows around the skeleton; in this class only bindContent hides the skeleton
     * again.
     */
    fun showSkeleton(){
        binding.gcvStCard.root.visibility = View.VISIBLE
        binding.textCourseName.text = null
        binding.classCountSellPoint.text = null
        binding.contentTeacherImage.removeAllViews()
        binding.couponIouContainer.removeAllViews()
        // 优惠券
        binding.textYouhuiquan.text = null
        // 已售数量
        binding.textBuyNumber.text = null
        // 最终售价
        binding.textPriceFinal.text = null
        // 原价 删除线部分
        binding.textPriceOriginal.text = null
    }

    companion object {
        private const val TAG = "GoodsCardView"
    }
}
