package com.lorlanex.android.tiku.widgets.recyclertree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and fills the rows of one item type of a {@link TreeViewAdapter}.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> {

    /**
     * Set by the tree package once the binder is attached; getAdapter returns null until then.
     */
    private RecyclerView.Adapter adapter;

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public abstract int getLayoutId();

    /**
     * Item view type this binder serves: 0 for root rows, 1 for inner rows, 2 for leaf rows.
     */
    public abstract int getItemType();

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Package-private, so only the tree package attaches the adapter.
     */
    void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
