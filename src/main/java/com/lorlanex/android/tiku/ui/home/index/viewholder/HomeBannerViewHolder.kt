/*
 * Shows home-page banners in a paging carousel. bind accepts a list model, and setBanners pads a
 * copy of it for looping and installs a new BannerAdapter and indicator. The adapter builds one
 * rounded-corner image page per entry, and clicking a page opens its banner. Each bind replaces
 * the pager's adapter rather than updating the existing one.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemBannerBinding
import com.lorlanex.android.tiku.model.Banner

class HomeBannerViewHolder(private val binding: HomeItemBannerBinding) : SectionViewHolder(binding.root) {
    /**
     * The pager delay and the 8dp gap between pages are set once per holder, not on every bind.
     */
    init {
        binding.viewPager.setChangeDelay(3000)
        binding.viewPager.pageMargin =
            DisplayUtils.dip2px(itemView.context, 8f)
    }

    /**
     * The list is copied before padding: with more than one banner the copy grows by two, so binding
     * the same list again gives the same pages.
     */
    private fun setBanners(list: MutableList<Banner>) {
        val pages = list.toMutableList()
        // 首尾各补一页，实现循环滑动
        if (pages.size > 1) {
            pages.add(0, pages.last())
            pages.add(pages[1])
        }

        val adapter = BannerAdapter(itemView.context, pages)
        binding.viewPager.adapter = adapter
        // The adapter is set first so the indicator is attached to a pager that already holds the
        // padded pages.
        binding.indicator.setViewPager(binding.viewPager)
    }

    override fun bind(itemModel: Any?) {
        // Models that are not lists are ignored, leaving the current pages in place.
        if(itemModel is MutableList<*>) {
            setBanners(itemModel as MutableList<Banner>)
        }
    }

    inner class BannerAdapter(context: Context?, banners: List<Banner>?) :
        LoopPagerAdapter<Banner>(context, banners, null) {
        private val cornerRadius: Int =
            DisplayUtils.dip2px(context, 5f)

        override fun onInstantiateItem(
            container: ViewGroup,
            position: Int,
            item: Banner?
        ): Any {
            val c = container.context
            val view = ImageView(c)
            view.scaleType = ImageView.ScaleType.FIT_XY
            val params = ViewPager.LayoutParams()
            params.height = itemView.context.resources.getDimensionPixelSize(R.dimen.banner_height)
            params.width = ViewPager.LayoutParams.MATCH_PARENT

            container.addView(view, params)
            Glide.with(c)
                .load(item?.path)
                .transform(RoundedCornersTransformation(container.context, cornerRadius, 0))
                .placeholder(R.mipmap.banner_default)
                .into(view)

            view.setOnClickListener {
                // The last argument is one plus toRealPosition(position), so a result of 0 is
                // reported as "1".
                Banner.jumpByBanner(
                    c, item,
                    "首页",
                    "首页banner",
                    (toRealPosition(position) + 1).toString()
                )
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same ImageView that onInstantiateItem added and returned.
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The identity check works because onInstantiateItem returns the page view itself as
            // its key object.
            return view === obj
        }

    }
}
