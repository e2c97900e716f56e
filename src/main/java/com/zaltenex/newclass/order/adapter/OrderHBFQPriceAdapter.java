package com.zaltenex.newclass.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.order.viewholder.OrderHBFQDetailViewHolder;
import com.zaltenex.newclass.order.widget.RadioGroupAdapter;

/**
 * The instalment (花呗分期) options of one pay method: one stage count can be selected at a time.
 */
public class OrderHBFQPriceAdapter extends RadioGroupAdapter<Visitable, HBFQPayItemInfo> {

    public OrderHBFQPriceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new OrderHBFQDetailViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.order_item_hbfq_detail, parent, false));
    }

    @Override
    protected int getItemViewId() {
        // Must name a view inside order_item_hbfq_detail, the only layout this adapter inflates.
        return R.id.item_root_view;
    }
}
