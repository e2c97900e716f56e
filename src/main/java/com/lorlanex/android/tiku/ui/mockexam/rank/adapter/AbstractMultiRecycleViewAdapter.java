/*
 * Base RecyclerView adapter for lists that mix row kinds. Each item's type() value is used as its
 * view type, and subclasses turn it into a holder in onCreateViewHolder. Both bind paths cast the
 * holder to BaseViewHolder and pass it the context, the item and the position.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

public abstract class AbstractMultiRecycleViewAdapter <T extends Visitable> extends AbstractBaseRecycleViewAdapter<T> {

    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }

    /**
     * 移除某一类型的item
     *
     * @param type 类型
     */
    public void removeTypeRange(int type) {
        // start marks the first index whose type matches, and end marks the first later index that
        // does not; for types [A, B, B, C] and type B this gives start 1 and end 3.
        int start = -1;
        int end = -1;
        for (int i = 0; i < getDatas().size(); i++) {
            if (getItem(i).type() == type) {
                if (start < 0) {
                    start = i;
                }
            } else {
                if (start >= 0 && end < 0) {
                    end = i;
                }
            }
        }

        // A run that reaches the end of the list leaves end at -1, so the size is used instead.
        // Only the first run is removed: for [B, A, B], just index 0 goes.
        if (start >= 0 && end < 0) {
            end = getDatas().size();
        }
        if (start >= 0) {
            removeRangeData(start, end);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        holder1.onBindViewHolder(mContext, getItem(position), position);
    }

    @Override
    public void removeRangeData(int fromIndex, int toIndex) {
        // Out-of-range or reversed bounds return without a change, rather than letting subList
        // throw.
        if (fromIndex < 0 || toIndex < 0 || fromIndex > toIndex
                || fromIndex > mDatas.size() || toIndex > mDatas.size()) {
            return;
        }
        mDatas.subList(fromIndex, toIndex).clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payloads means a full bind through the two-argument overload; otherwise the holder
        // receives the payloads for a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            BaseViewHolder p = (BaseViewHolder) holder;
            p.onBindViewHolder(mContext, getItem(position), payloads, position);
        }
    }
}
