package com.zaltenex.ghost.widget.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: subclasses create and bind holders per item, and
 * item clicks reach the listener while clicks are enabled.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean clickEnabled;

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * Replaces the items with a copy of the list (null clears it) and redraws.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the items after the current ones.
     */
    public void appendData(List<T> items) {
        insertData(data.size(), items);
    }

    /**
     * Inserts the items at position, e.g. older history at 0.
     */
    public void insertData(int position, List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        data.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position, getItem(position));
        if (clickEnabled) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (clickEnabled && onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(pos, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
