/*
 * Builds the row views for the delivery detail list. onCreateViewHolder compares the view type
 * with the factory's goods and status layout ids, and any other type falls through to a detail
 * row. The phone listener is handed only to detail holders, and only when they are created, so
 * setPhoneClickListener must run before the list first lays out rows.
 */
package com.zaltenex.newclass.order.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryDetailItemViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryGoodsViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliverySimpleStatusViewHolder;
import com.lorlanex.android.platform.widgets.BaseMultiRecyclerViewAdapter;

public class LogisticsDetailAdapter extends BaseMultiRecyclerViewAdapter {

    /**
     * Stays null until setPhoneClickListener is called. Detail holders built earlier keep whatever
     * value the field had when they were created.
     */
    private TelephoneClickableSpan.OnPhoneNumberClickListener phoneClickListener;

    public LogisticsDetailAdapter(Context context) {
        super(context);
    }

    public void setPhoneClickListener(TelephoneClickableSpan.OnPhoneNumberClickListener phoneClickListener){
        this.phoneClickListener = phoneClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DeliveryListItemTypeFactory.goodsLayout){
            return new DeliveryGoodsViewHolder(LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.goodsLayout, parent, false));
        } else if (viewType == DeliveryListItemTypeFactory.statusLayout){
            // Status rows keep the factory's status view type but inflate this module's
            // simple-status layout instead of the factory's status layout.
            return new DeliverySimpleStatusViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.order_delivery_item_simple_status, parent, false));
        }else {
            return new DeliveryDetailItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(DeliveryListItemTypeFactory.detailLayout, parent, false), phoneClickListener);
        }
    }
}
