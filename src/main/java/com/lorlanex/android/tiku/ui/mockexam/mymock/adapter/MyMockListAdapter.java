/*
 * Creates list rows for the my-mock screen, inflating each row from the layout id carried as its
 * view type and wrapping it in a MyMockViewHolder.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.tiku.ui.mockexam.mymock.viewholder.MyMockViewHolder;

public class MyMockListAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public MyMockListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 即布局资源 id
        final View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // The adapter's item-click listener is handed to the holder; taps on a row open the mock
        // exam from within the holder itself.
        return new MyMockViewHolder(view, mOnItemClickListener);
    }

}
