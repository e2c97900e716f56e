/*
 * Shows a row of recommended course activities as an evenly spaced single-row grid inside a
 * home-screen list item. The outer holder works out its widths once from the screen width, then
 * each call to bindActivities sets a grid whose column count equals the list size, a spacing
 * decoration and a fresh inner adapter. Each inner row stores its activity and position as view
 * tags, and its click listener reads those tags back to start the jump and then records the click
 * for analytics.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemRecommendActivityBinding
import com.lorlanex.android.tiku.databinding.HomeItemRecommendActivityGroupBinding
import com.lorlanex.android.tiku.model.CourseActivity
import com.lorlanex.android.tiku.ui.home.index.widget.HomeRecommendActivityGridItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeRecommendActivityGroupViewHolder(private val binding: HomeItemRecommendActivityGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Screen width minus 15dp padding on each side, in pixels.
     */
    private val contentWidth: Int
    /**
     * Fixed 56dp width of one activity cell, in pixels.
     */
    private val itemWidth: Int

    init {
        val screenWidth = itemView.context.resources.displayMetrics.widthPixels
        contentWidth = screenWidth - DisplayUtils.dp2px(15f) * 2
        itemWidth = DisplayUtils.dp2px(56f)
    }

    fun bindActivities(activities: List<CourseActivity>) {
        // Only one decoration is ever added here, so removing the first one keeps rebinds from
        // stacking spacings.
        if (binding.recycleView.itemDecorationCount > 0) {
            binding.recycleView.removeItemDecorationAt(0)
        }
        // One span per activity keeps them all in a single row, so the list must be non-empty.
        binding.recycleView.layoutManager =
            GridLayoutManager(itemView.context, activities.size)
        // Gap split over size+1 slots, e.g. contentWidth 990, itemWidth 168, 4 activities: (990 -
        // 672) / 5 = 63.
        val spaceWidth = (contentWidth - itemWidth * activities.size) / (activities.size + 1)
        // Equal share of the content width per column, e.g. 990 / 4 = 247.
        val gridItemWidth = contentWidth / activities.size
        binding.recycleView.addItemDecoration(
            HomeRecommendActivityGridItemDecoration(
                spaceWidth,
                gridItemWidth, itemWidth
            )
        )
        binding.recycleView.adapter = ActivityAdapter(activities)
    }

    inner class ActivityAdapter(private val mData: List<CourseActivity>) :
        RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {

        inner class ActivityViewHolder(val binding: HomeItemRecommendActivityBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // The tag stays null until onBindViewHolder runs; the analytics call below
                    // still fires either way.
                    if (it.tag != null) {
                        val data = it.tag as CourseActivity
                        val position = it.getTag(R.id.tab_position) as Int
                        // The stored position is zero-based, so it is passed on as 1-based text.
                        data.jump(it.context, data.name, "首页", "活动分类banner", (position + 1).toString())
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }


        /**
         * 调用绑定 ViewHolder,为布局中各个控件指定要显示的数据
         */
        override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
            val activity = mData[position]
            holder.binding.text.text = activity.name
            // Uses the outer holder's context, which this inner class can reach.
            Glide.with(itemView.context)
                .load(activity.img)
                .into(holder.binding.image)
            // Both tags are read back by the click listener in ActivityViewHolder.
            holder.binding.root.tag = mData[position]
            holder.binding.root.setTag(R.id.tab_position, position)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * 创建 ViewHolder,为每个子项目创建对应的 ViewHolder,并多每个子项布局进行绑定
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
            val binding = HomeItemRecommendActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ActivityViewHolder(binding)
        }
    }
}
