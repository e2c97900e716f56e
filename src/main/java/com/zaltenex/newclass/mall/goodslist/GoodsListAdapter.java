/*
 * Shows a list of goods entries, each drawn by a GoodsCardView inflated from the item layout, with
 * one view type throughout. Each holder's card reports clicks back to the adapter, which passes
 * the clicked entry to the listener set through setClickListener, if any. Binding has two paths: a
 * full bind of the whole entry, or, when RecyclerView supplies payloads, a partial bind that hands
 * those payloads to the card.
 */
package com.zaltenex.newclass.mall.goodslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.widgets.AbstractEmptyViewholderWrapBaseRecycleViewAdapter;

import java.util.List;

/**
 * Des : 商品列表
 */
public class GoodsListAdapter extends AbstractEmptyViewholderWrapBaseRecycleViewAdapter<GoodsGroupListBean> {

    public class CommonClassViewHolder extends RecyclerView.ViewHolder {

        protected GoodsCardView cardView;

        public CommonClassViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mall_item_goods_card_view, parent, false));
            // The cast relies on the root view of mall_item_goods_card_view being a GoodsCardView;
            // a different root type would throw ClassCastException when a holder is created.
            cardView = ((GoodsCardView) itemView);
            cardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
                @Override
                public void onGoodsCardViewClicked(View view, GoodsGroupListBean groupListBean) {
                    // The adapter's listener is read when the click happens, not when the holder
                    // is built, so a later setClickListener call, including one with null, also
                    // affects holders that already exist.
                    if (null != GoodsListAdapter.this.clickListener) {
                        GoodsListAdapter.this.clickListener.onItemClick(groupListBean);
                    }
                }
            });
        }

        protected void setCardViewListener(GoodsCardViewDelegate.OnGoodsCardViewListener listener) {
            cardView.setOnGoodsCardViewListener(listener);
        }

        public GoodsCardView getCardView() {
            return cardView;
        }
    }

    public interface OnBaseGoodsListAdapterClickListener {
        void onItemClick(GoodsGroupListBean item);
    }

    private OnBaseGoodsListAdapterClickListener clickListener;

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A list that was never set gives a count of 0 instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CommonClassViewHolder(viewGroup);
    }

    /**
     * 设置Item监听接口
     *
     * @param listener 监听接口。
     *                 null 表示要移除listener。
     */
    public void setClickListener(OnBaseGoodsListAdapterClickListener listener) {
        this.clickListener = listener;
    }

    protected void bindItem(CommonClassViewHolder commonClassViewHolder, GoodsGroupListBean item) {
        commonClassViewHolder.cardView.bind(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked because onCreateViewHolder only ever returns
        // CommonClassViewHolder.
        CommonClassViewHolder viewHolder = (CommonClassViewHolder) holder;
        GoodsGroupListBean item = getItem(position);
        // Null entries are skipped, so the card keeps whatever it showed for its previous entry.
        if (item == null) {
            return;
        }
        viewHolder.cardView.bind(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list when it wants a full rebind, so that case goes
        // to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final GoodsGroupListBean item = getItem(position);
            if (holder instanceof CommonClassViewHolder) {
                CommonClassViewHolder viewHolder = (CommonClassViewHolder) holder;
                viewHolder.cardView.bindPayload(item, payloads);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a single type, every position shares one pool of card holders.
        return 0;
    }
}
