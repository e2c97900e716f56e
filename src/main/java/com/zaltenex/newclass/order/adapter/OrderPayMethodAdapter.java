package com.zaltenex.newclass.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.entity.paymethod.PayMethod;
import com.zaltenex.newclass.order.model.OrderPayMethodItemModel;
import com.zaltenex.newclass.order.viewholder.OderPayMethodViewHolder;
import com.zaltenex.newclass.order.widget.RadioGroupAdapter;

/**
 * List of the pay methods on the pay page; one can be selected at a time and a tap on a row
 * selects its method.
 */
public class OrderPayMethodAdapter extends RadioGroupAdapter<OrderPayMethodItemModel, PayMethod> {

    public interface OnItemClickListener {
        void onItemClick(PayMethod item);
    }

    public OrderPayMethodAdapter(Context context) {
        super(context);
    }

    /**
     * The listener hears every change of the selected method.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // A null listener still installs this wrapper, which then ignores every change.
        setOnCheckedChangeListener(new OnCheckedChangeListener<PayMethod>() {
            @Override
            public void onCheckedChanged(PayMethod item) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates OrderPayMethodItemModel.LAYOUT_RES, whatever the viewType.
        return new OderPayMethodViewHolder(mContext,
                LayoutInflater.from(mContext).inflate(OrderPayMethodItemModel.LAYOUT_RES, parent, false));
    }

    @Override
    protected int getItemViewId() {
        // Must name a view inside OrderPayMethodItemModel.LAYOUT_RES.
        return R.id.item_root_view;
    }
}
