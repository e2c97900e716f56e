/*
 * Adapter for the exam channel list that maps each item's view type to a layout and a view holder.
 * It relies on the base multi-type adapter for the data list and the context. Types 2, 3 and 4 are
 * live entries, and countLiveItems counts them across the current data through isLiveType, so
 * callers can tell how many live items the list holds.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelCourseViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelHeaderBannerViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelItemTitleHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelListBannerViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveImageViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveVideoViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.WechatSaleItemViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public class ExamChannelAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public ExamChannelAdapter(Context context) {
        super(context);
    }

    /**
     * Returns 0 for a null or empty list and skips null entries. For items of types 1, 2, 5, 3 and
     * 4 the result is 3, since only 2, 3 and 4 match isLiveType.
     */
    public int countLiveItems() {
        int count = 0;
        if (getDatas() != null && getDatas().size() > 0) {
            for (int i = 0; i < getDatas().size(); i++) {
                if (getDatas().get(i) != null && isLiveType(getDatas().get(i).type())) {
                    count++;
                }
            }
        }
        return count;
    }

    // live, live video and live image items
    public boolean isLiveType(int type) {
        // These three values must stay in step with the live holder cases 2, 3 and 4 in
        // onCreateViewHolder, or countLiveItems will count the wrong rows.
        return type == 3 ||
                type == 4 ||
                type == 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its own layout with attachToRoot false, because RecyclerView attaches
        // holder views itself.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.mall_item_header_banner_list, parent, false);
                viewHolder = new ExamChannelHeaderBannerViewHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.exam_channel_item_live, parent, false);
                // The live holder and the list banner holder below are the only ones that also
                // receive the context.
                viewHolder = new ExamChannelLiveViewHolder(mContext, view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.exam_channel_item_live_video, parent, false);
                viewHolder = new ExamChannelLiveVideoViewHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.exam_channel_item_live_image, parent, false);
                viewHolder = new ExamChannelLiveImageViewHolder(view);
                break;
            }
            // Cases 5 and 6 have no braces, so view and titleView share the whole switch scope.
            // Any new local declared in an unbraced case needs a distinct name.
            case 5:
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.mall_item_goods_card_view, parent, false);
                viewHolder = new ExamChannelCourseViewHolder(view);
                break;
            case 6:
                View titleView = LayoutInflater.from(mContext)
                        .inflate(R.layout.exam_channel_item_title_text, parent, false);
                viewHolder = new ExamChannelItemTitleHolder(titleView);
                break;
            case 7: {
                View bannerView = LayoutInflater.from(mContext)
                        .inflate(R.layout.exam_channel_list_item_banner, parent, false);
                viewHolder = new ExamChannelListBannerViewHolder(mContext, bannerView);
                break;
            }
            case 8:
                // Type 8 returns its holder directly instead of assigning viewHolder and breaking.
                return new WechatSaleItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.exam_channel_layout_item_wechat_sale, parent, false));
            // The expand/collapse row uses a layout from the platform library's resources rather
            // than this module's R. As the last case, it needs no break.
            case ItemExpandCollapseModel.TYPE_ITEM_EXPAND_COLLAPSE:
                viewHolder = new ItemExpandCollapseViewHolder(LayoutInflater.from(mContext).inflate(com.lorlanex.android.platform.R.layout.platform_item_expand_collapse_view, parent, false));

        }

        return viewHolder;
    }
}
