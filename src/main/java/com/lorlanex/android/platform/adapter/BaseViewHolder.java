package com.lorlanex.android.platform.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Caches the item view and its context at construction for use by the bind methods.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected View mItemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
    }

    /**
     * The deprecated overloads take no position; new code overrides the position-taking versions.
     */
    @Deprecated
    public void onBindViewHolder(Context context, T t) {

    }

    @Deprecated
    public void onBindViewHolder(Context context, T t, List<Object> payloads) {

    }

    @Deprecated
    public void onPosition(int position) {

    }

    public void onBindViewHolder(Context context, T t, int position) {

    }

    /**
     * Payload variant used for partial rebinds. The default body does nothing, so a subclass must
     * override it to react to payloads.
     */
    public void onBindViewHolder(Context context, T t, List<Object> payloads, int position) {

    }

}
