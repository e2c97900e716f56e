/*
 * Inserts and removes a block of child rows below a header row when an
 * ItemExpandCollapseViewHolder reports a toggle. The view holder has already flipped the model's
 * expanded flag, so onStateChanged reads the new state and calls expand or collapse. Both methods
 * locate the block just after the wrapped visitable in the adapter. The block is built once by
 * createChildItems and then cached, so the rows that collapse removes are the same list that
 * expand inserted.
 */
package com.lorlanex.android.platform.viewholder;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

import java.util.List;

/**
 * 通用的：折叠展开监听处理基类
 */
public abstract class CommonExpandCollapseListener<V extends Visitable> implements ItemExpandCollapseViewHolder.OnStateChangeListener {

    /**
     * 用于缓存用于展开的数据，在折叠后值不为null
     */
    private List<V> childItems;
    /**
     * Supplies the adapter that holds the header row, so the header can be found by equality and
     * child rows can be spliced in next to it.
     */
    protected abstract AbstractMultiRecycleViewAdapter getAdapter();
    /**
     * Builds the child rows. It is called only when no cached rows exist, so it normally runs once
     * per listener.
     */
    protected abstract List<V> createChildItems();

    /**
     * The model already holds the state the user just chose, so an expanded model means the rows
     * must now be inserted.
     */
    @Override
    public void onStateChanged(ItemExpandCollapseModel model) {
        if (model.isExpanded()) {
            expand(model);
        } else {
            collapse(model);
        }
    }

    /**
     * Subclass hook that runs before any insertion, with the index where the first child row will
     * go.
     */
    protected void onBeforeExpand(final int expandFrom) {}

    protected void expand(final ItemExpandCollapseModel model) {
        // The first child row sits right after the header. For a header at index 4, expandFrom is
        // 5.
        final int expandFrom = getAdapter().getChildAdapterPosition(model.getVisitable()) + 1;
        if (expandFrom >= 0) {
            onBeforeExpand(expandFrom);
            // Reuses the cached rows when the list is not empty, so repeated toggles insert the
            // same row objects.
            if (childItems == null || childItems.size() <= 0) {
                childItems = createChildItems();
            }
            // Inserts nothing if expandFrom is past the end of the data or the list is empty,
            // because addData checks both.
            getAdapter().addData(expandFrom, childItems);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Subclass hook that runs before removal, with the index of the first child row.
     */
    protected void onBeforeCollapse(final int expandFrom) {
    }

    protected void collapse(final ItemExpandCollapseModel model) {
        final int expandFrom = getAdapter().getChildAdapterPosition(model.getVisitable()) + 1;
        onBeforeCollapse(expandFrom);
        // The rows are rebuilt here if none are cached yet, so the removal count can still be
        // worked out.
        if (childItems == null || childItems.size() <= 0) {
            childItems = createChildItems();
        }
        // The end index is exclusive. A header at 4 with 3 cached rows removes indices 5, 6 and 7,
        // that is [5, 8).
        final int collapseTo = expandFrom + childItems.size();
        getAdapter().removeRangeData(expandFrom, collapseTo);
        getAdapter().notifyDataSetChanged();
    }

}
