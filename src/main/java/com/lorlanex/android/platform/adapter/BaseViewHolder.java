/*
 * RecyclerView holder base that keeps the item view and its context. Each position-aware bind
 * calls the matching deprecated overload first and then onPosition with the position, so
 * subclasses written against the old methods keep working.
 */
package com.lorlanex.android.platform.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected View mItemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
    }

    @Deprecated
    public void onBindViewHolder(Context context, T t) {

    }

    @Deprecated
    public void onBindViewHolder(Context context, T t, List<Object> payloads) {

    }

    @Deprecated
    public void onPosition(int position) {

    }

    /**
     * An override that does not call super stops the deprecated overloads and onPosition from
     * being called.
     */
    public void onBindViewHolder(Context context, T t, int position) {
        onBindViewHolder(context, t);
        onPosition(position);
    }

    /**
     * Payload variant used for partial rebinds. By default it hands on to the deprecated overloads.
     */
    public void onBindViewHolder(Context context, T t, List<Object> payloads, int position) {
        onBindViewHolder(context, t, payloads);
        onPosition(position);
    }

}
