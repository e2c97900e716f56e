/*
 * Holder base whose bind methods do nothing until a subclass overrides them. Unlike BaseViewHolder
 * it has no deprecated fallbacks, and context is set only by the two-argument constructor.
 */
package com.lorlanex.android.platform.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolderNew<T> extends RecyclerView.ViewHolder {

    protected Context context;
    /**
     * Shadows RecyclerView.ViewHolder's public itemView field with the same reference.
     */
    protected View itemView;

    public BaseViewHolderNew(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public BaseViewHolderNew(Context context, View itemView) {
        this(itemView);
        this.context = context;
    }

    public void onBindViewHolder(Context context, T t, int position) {

    }

    public void onBindViewHolder(Context context, T t, List<Object> payloads, int position) {

    }
}
