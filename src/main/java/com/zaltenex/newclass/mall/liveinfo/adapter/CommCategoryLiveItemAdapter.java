/*
 * Shows a category's live goods as a vertical list, with an optional banner row in front. The
 * goods list itself is held by the base adapter, and the banner list is held here. When the
 * banners list is non-empty, position 0 is the banner holder and every goods position is shifted
 * by one. getItemCount, getItemViewType and onBindViewHolder each call hasBanners(), so they must
 * agree. If the banner list changes, the caller has to notify the adapter, otherwise the count and
 * the offset go out of date.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.viewholder.BaseGoodsLiveItemViewHolder;
import com.zaltenex.newclass.mall.liveinfo.viewholder.LiveBannerViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

/**
 * 分类直播列表Adapter
 *
 */
public class CommCategoryLiveItemAdapter extends AbstractBaseRecycleViewAdapter<GoodsLiveDetailBean> {

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder; the banner
     * type is only used for position 0.
     */
    private static final int VIEW_TYPE_BANNER = 0;
    private static final int VIEW_TYPE_GOODS = 1;

    private BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener itemClickListener;
    /**
     * Null or empty means no banner row; the list is kept as given, not copied.
     */
    private List<NewBanner> banners;

    public CommCategoryLiveItemAdapter(Context context) {
        super(context);
    }

    public void setBanners(List<NewBanner> banners) {
        this.banners = banners;
    }

    public boolean hasBanners() {
        return banners != null && banners.size() > 0;
    }

    @Override
    public int getItemCount() {
        // The banner takes one extra slot. For example, 3 goods with banners gives 4 rows, and 3
        // goods without banners gives 3.
        if (hasBanners()) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasBanners()) {
            return VIEW_TYPE_BANNER;
        }
        return VIEW_TYPE_GOODS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveBannerViewHolder) {
            ((LiveBannerViewHolder) holder).bindBanners(mContext, banners);
        } else if (holder instanceof BaseGoodsLiveItemViewHolder) {
            // Undoes the banner offset. With banners, position 2 binds getItem(1); without
            // banners, position 2 binds getItem(2).
            GoodsLiveDetailBean mallGoodsLiveItem = getItem(hasBanners() ? position - 1 : position);
            BaseGoodsLiveItemViewHolder holder1 = ((BaseGoodsLiveItemViewHolder) holder);
            holder1.bind(mContext, mallGoodsLiveItem);
            // The listener is read on every bind, so a listener set later only reaches rows that
            // are bound after that.
            holder1.setOnItemClickListener(itemClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Banner rows use the shared banner layout; every other view type gets a goods item
        // holder.
        if (viewType == VIEW_TYPE_BANNER) {
            return new LiveBannerViewHolder(inflateView(parent, R.layout.mall_banner_layout));
        }
        return new BaseGoodsLiveItemViewHolder(inflateView(parent, R.layout.item_goods_live_layout));
    }

    public void setOnItemClickListener(BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private View inflateView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
