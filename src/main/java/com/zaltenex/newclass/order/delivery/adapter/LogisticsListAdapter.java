/*
 * Builds the row views for the delivery list. The view type is compared with the factory's
 * category, goods and status layout ids, and the matching layout is inflated into its holder. Only
 * status holders receive the phone listener, read from the field as each holder is created, so
 * setPhoneClickListener needs to run before rows are created.
 */
package com.zaltenex.newclass.order.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryCategoryViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryGoodsViewHolder;
import com.zaltenex.newclass.order.delivery.viewholder.DeliveryStatusViewHolder;
import com.lorlanex.android.platform.widgets.BaseMultiRecyclerViewAdapter;

public class LogisticsListAdapter extends BaseMultiRecyclerViewAdapter {

    /**
     * Read only at holder creation time, so a later change does not reach status holders that
     * already exist.
     */
    private TelephoneClickableSpan.OnPhoneNumberClickListener phoneClickListener;

    public LogisticsListAdapter(Context context) {
        super(context);
    }

    public void setPhoneClickListener(TelephoneClickableSpan.OnPhoneNumberClickListener phoneClickListener){
        this.phoneClickListener = phoneClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DeliveryListItemTypeFactory.categoryLayout){
            // Each inflate passes false for attachToRoot, so RecyclerView attaches the row itself
            // while parent still supplies the layout params.
            return new DeliveryCategoryViewHolder(LayoutInflater.from(mContext)
                    .inflate(DeliveryListItemTypeFactory.categoryLayout, parent, false));
        } else if (viewType == DeliveryListItemTypeFactory.goodsLayout){
            return new DeliveryGoodsViewHolder(LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.goodsLayout, parent, false));
        } else if (viewType == DeliveryListItemTypeFactory.statusLayout){
            return new DeliveryStatusViewHolder(LayoutInflater.from(mContext).inflate(DeliveryListItemTypeFactory.statusLayout, parent, false), phoneClickListener);
        }

        return null;
    }
}
