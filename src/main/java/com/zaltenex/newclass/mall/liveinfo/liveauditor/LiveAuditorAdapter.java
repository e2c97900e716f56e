/*
 * Creates the view holders for the auditing-page live list. Rows whose view type is ITEM_TYPE_LIVE
 * are inflated into LiveAuditorItemViewHolder, and rows of type ITEM_TYPE_TITLE into
 * LiveAuditorItemTitleHolder. The view type is the value each model's type() reports.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.databinding.LiveAuditorItemBinding;
import com.zaltenex.newclass.mall.databinding.LiveAuditorItemTitleBinding;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * 旁听页面直播课adapter
 */
public class LiveAuditorAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public LiveAuditorAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two type constants from LiveAuditorItemTypeFactory are handled. Any other value
        // falls through to the null return, so the list is meant to hold only LiveAuditorItemModel
        // and LiveAuditorItemTitleModel items.
        switch (viewType) {
            case LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE:
                // Inflating against parent without attaching gives the row the parent's layout
                // params and leaves RecyclerView to attach it.
                return new LiveAuditorItemViewHolder(LiveAuditorItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            case LiveAuditorItemTypeFactory.ITEM_TYPE_TITLE:
                return new LiveAuditorItemTitleHolder(LiveAuditorItemTitleBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
        return null;
    }
}
