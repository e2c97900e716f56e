/*
 * Shows the course hall as one flat list: an optional banner row followed by the live goods of
 * every category, in order. Each category's goods run on one after another, and the first goods
 * row of a category also shows that category's header with a "more" control. getItemCount adds up
 * the sizes of non-empty category lists. getCategoryIndex and getGoodsPosition then turn a flat
 * position back into a category index and an index within that category, skipping categories that
 * are null or empty in the same way. Categories with no goods produce no rows and no header.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.viewholder.BaseGoodsLiveItemViewHolder;
import com.zaltenex.newclass.mall.liveinfo.viewholder.LiveBannerViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程大厅直播列表Adapter
 *
 */
public class LiveTotalAuditoriumItemAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_BANNER = 0;
    private static final int VIEW_TYPE_GOODS = 1;

    private BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener itemClickListener;
    private List<NewBanner> banners;

    /**
     * Copied in by setCategories; the outer adapter position is mapped onto this list.
     */
    public List<TotalAuditoriumTypeLiveList> categoryList = new ArrayList<>();
    public OnTotalTypeClickListener typeClickListener;

    public void setOnTotalTypeClickListener(OnTotalTypeClickListener onTotalTypeClickListener) {
        this.typeClickListener = onTotalTypeClickListener;
    }

    public void setBanners(List<NewBanner> banners) {
        this.banners = banners;
    }

    //分类
    public void setCategories(List<TotalAuditoriumTypeLiveList> categories) {
        // Replaces the categories rather than merging them; a null argument leaves no categories.
        categoryList.clear();
        if (categories != null) {
            this.categoryList.addAll(categories);
        }
    }

    public boolean hasBanners() {
        return banners != null && banners.size() > 0;
    }

    @Override
    public int getItemCount() {
        // For example, categories with 2, 0 and 3 goods give 5 rows, or 6 rows with banners. The
        // empty middle category adds nothing.
        int count = 0;
        if (categoryList != null && categoryList.size() > 0) {
            for (TotalAuditoriumTypeLiveList te : categoryList) {
                if (te != null && te.list != null && te.list.size() > 0) {
                    count += te.list.size();
                }
            }
        }
        if (hasBanners()) {
            return count + 1;
        }
        return count;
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
        // Both indices come from the same walk over the categories, so they agree for any goods
        // position.
        if (holder instanceof CategoryGoodsLiveItemViewHolder) {
            CategoryGoodsLiveItemViewHolder mCategoryHolder = (CategoryGoodsLiveItemViewHolder) holder;
            int categoryIndex = getCategoryIndex(position);
            int goodsPosition = getGoodsPosition(position);
            final TotalAuditoriumTypeLiveList category = categoryList.get(categoryIndex);
            // Index 0 within a category marks the first row of that category's block, and only
            // that row shows the header.
            if (goodsPosition == 0) {
                mCategoryHolder.headerLayout.setVisibility(View.VISIBLE);
                mCategoryHolder.headerNameView.setText(category.secondCategoryName);
                // The "more" tap reports the category's id, not its list index, to the type
                // listener. It does nothing if no listener is set.
                mCategoryHolder.headerMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (typeClickListener != null) {
                            typeClickListener.onCategoryClick(category.secondCategoryId);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Holders are reused, so the header must be hidden explicitly on rows that are not
                // the first of their block.
                mCategoryHolder.headerLayout.setVisibility(View.GONE);
            }
            GoodsLiveDetailBean mallGoodsLiveItem = category.list.get(goodsPosition);
            mCategoryHolder.setOnItemClickListener(itemClickListener);
            mCategoryHolder.bind(holder.itemView.getContext(), mallGoodsLiveItem);
        } else if (holder instanceof LiveBannerViewHolder) {
            ((LiveBannerViewHolder) holder).bindBanners(holder.itemView.getContext(), banners);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BANNER) {
            return new LiveBannerViewHolder(inflateView(parent, R.layout.mall_banner_layout));
        }
        return new CategoryGoodsLiveItemViewHolder(inflateView(parent, R.layout.item_second_category_goods_live_layout));
    }

    public void appendCategories(List<TotalAuditoriumTypeLiveList> categories) {
        if (categoryList != null && categoryList.size() > 0) {
            this.categoryList.addAll(categories);
        }
    }

    public void setOnItemClickListener(BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private View inflateView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * 获取category对应在categoryList中的位置,与position对应
     */
    public int getCategoryIndex(int position) {
        // Removes the banner slot so that index counts goods rows only.
        int index = position;
        if (hasBanners()) {
            index -= 1;
        }
        int i;
        // Takes away each non-empty category's size until the index goes negative; the category
        // that makes it negative holds the row. For categories of 2 and 3 goods with banners,
        // position 4 gives index 3, then 1, then -2, so the result is 1.
        for (i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).list != null && categoryList.get(i).list.size() > 0) {
                index = index - categoryList.get(i).list.size();
                if (index < 0) {
                    break;
                }
            }
        }
        // If the index never goes negative, the loop ends and the result equals
        // categoryList.size().
        return i;
    }

    /**
     * 获取goodsItem在其所属的分类中的list 的位置,与position对应
     */
    public int getGoodsPosition(int position) {
        int index = position;
        if (hasBanners()) {
            index -= 1;
        }
        // Runs the same subtraction as getCategoryIndex but keeps the amount left before the size
        // that goes negative. Position 4 in the example above gives 3, then 1, then returns 1: the
        // second item of the second category.
        int remaining = index;
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).list != null && categoryList.get(i).list.size() > 0) {
                int next = remaining - categoryList.get(i).list.size();
                if (next < 0) {
                    return remaining;
                }
                remaining = next;
            }
        }

        // Only reached when the position lies past all goods; it returns the offset index
        // unchanged.
        return index;
    }

    /**
     * Receives the secondCategoryId of a category whose "more" control was tapped.
     */
    public interface OnTotalTypeClickListener {
        void onCategoryClick(int typeId);
    }

    /**
     * 各分类直播
     */
    class CategoryGoodsLiveItemViewHolder extends BaseGoodsLiveItemViewHolder {

        private View headerLayout;
        private TextView headerNameView;
        private View headerMoreView;

        /**
         * Adds header views on top of the base goods item holder; the header is shown or hidden
         * per row by onBindViewHolder.
         */
        public CategoryGoodsLiveItemViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.item_second_category_live_header_layout);
            headerNameView = itemView.findViewById(R.id.item_second_category_live_header_name_view);
            headerMoreView = itemView.findViewById(R.id.item_second_category_live_header_more_view);
        }
    }
}
