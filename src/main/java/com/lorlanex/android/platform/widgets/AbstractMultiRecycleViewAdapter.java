/*
 * Adapter for mixed rows where each Visitable gives its own view type. Binding goes to
 * BaseViewHolder instances with the context, the item and its position. It can also remove a
 * contiguous run of rows of one type.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

public abstract class AbstractMultiRecycleViewAdapter<V extends Visitable> extends AbstractBaseRecycleViewAdapter<V> {

    public AbstractMultiRecycleViewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions with no item fall back to the default view type.
        return null == getItem(position) ? super.getItemViewType(position) : getItem(position).type();
    }

    /**
     * The range runs from the first index of the type to the end of the contiguous block of
     * that type which starts there.
     */
    public void removeTypeRange(final int viewType) {
        int fromIndex = -1;
        int toIndex = -1;
        // With types [A, B, B, A, B] and viewType B, fromIndex becomes 1 and toIndex 3, so only
        // indices 1 and 2 go and the B at index 4 stays.
        for (int i = 0; i < getDatas().size(); i++) {
            if (getItem(i).type() == viewType) {
                if (fromIndex < 0) {
                    fromIndex = i;
                }
            } else {
                if (fromIndex >= 0 && toIndex < 0) {
                    toIndex = i;
                }
            }
        }

        // A run that reaches the end of the data ends at the size.
        if (fromIndex >= 0 && toIndex < 0)
            toIndex = getDatas().size();

        // removeRangeData excludes toIndex, so toIndex is the first row after the range.
        if (fromIndex >= 0)
            removeRangeData(fromIndex, toIndex);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders that are not BaseViewHolder are skipped, so subclasses must bind those
        // themselves.
        if (holder == null) {
            return;
        }
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, and otherwise the holder gets the payloads for
        // a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), payloads, position);
        }
    }
}
