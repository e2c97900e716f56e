/*
 * Shows one group-buy activity as a row: its title, its joined-group count, a status label with a
 * background, and a cover image picked by the row's position. bind stores the bean in the item
 * view's tag, and the click listener set in init reads that tag back to hand the bean to the
 * callback, so bind must run before any click.
 */
package com.lorlanex.android.tiku.ui.material.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes

open class MaterialGroupItemViewHolder(private val rootView: View
                                       , private val itemClickCallback: (data: ActivityListRes.DataBean.ListBean) -> Unit)
    : SectionViewHolder(rootView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)!!
    private val countView: TextView = itemView.findViewById(R.id.count)!!
    private val statusView: TextView = itemView.findViewById(R.id.status)!!
    private val coverView: ImageView = itemView.findViewById(R.id.cover)!!

    init {
        itemView.setOnClickListener {
            val item = it.tag
            // This relies on bind having put a ListBean into the tag.
            itemClickCallback(item as ActivityListRes.DataBean.ListBean)
        }
    }

    fun bind(bean: ActivityListRes.DataBean.ListBean, position: Int) {
        titleView.text = bean.activityName
        countView.text = "已拼团 ${bean.openGroupNum}"
        // Statuses 0 and 1 use the active background and statuses 2 and 3 the ended one; any other
        // value leaves the label and background as the recycled view last showed them.
        when (bean.userGroupStatus) {
            0 -> {
                //去拼团
                statusView.text = "去拼团"
                statusView.setBackgroundResource(R.drawable.material_group_status)
            }
            1 -> {
                statusView.text = "拼团中"
                statusView.setBackgroundResource(R.drawable.material_group_status)
            }
            2 -> {
                statusView.text = "已成团"
                statusView.setBackgroundResource(R.drawable.material_group_status_end)
            }
            3 -> {
                statusView.text = "拼团失败"
                statusView.setBackgroundResource(R.drawable.material_group_status_end)
            }
        }

        // The cover cycles over three images when the theme flag is true and over two otherwise;
        // for example, position 4 gives 4 % 3 = 1 (cover 2) or 4 % 2 = 0 (cover 1).
        when (position % if (itemView.resources.getBoolean(R.bool.theme_default_home_material_three_covers)) 3 else 2) {
            0 -> {
                coverView.setImageResource(R.mipmap.material_cover_1)
            }
            1 -> {
                coverView.setImageResource(R.mipmap.material_cover_2)
            }
            2 -> {
                coverView.setImageResource(R.mipmap.material_cover_3)
            }
        }

        // The tag is updated on each bind, so a recycled view reports the bean it currently shows.
        itemView.tag = bean
    }
}
