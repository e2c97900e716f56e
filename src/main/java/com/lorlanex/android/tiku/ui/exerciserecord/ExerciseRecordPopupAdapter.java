/*
 * Shows RecordPopItemType entries as single clickable titles in a RecyclerView; data storage, item
 * lookup and the click listener come from the base adapter. Binding stores each item as the tag of
 * its title view. A click reads that tag back, marks as selected only the entries whose title
 * equals the clicked one, and then passes the item to the listener.
 */
package com.lorlanex.android.tiku.ui.exerciserecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.databinding.ItemRecordPopWindowBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

class ExerciseRecordPopupAdapter extends AbstractBaseRecycleViewAdapter<RecordPopItemType> {

    public ExerciseRecordPopupAdapter(Context context) {
        super(context);
    }

    public ExerciseRecordPopupAdapter(Context context, ArrayList<RecordPopItemType> mDatas) {
        super(context, mDatas);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecordPopWindowBinding binding;

        public ViewHolder(ItemRecordPopWindowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A click on an untagged view, or with no listener set, changes nothing, not
                    // even the selection.
                    if (v.getTag() instanceof RecordPopItemType && mOnItemClickListener != null) {
                        RecordPopItemType itemType = (RecordPopItemType) v.getTag();
                        for (RecordPopItemType btnName : getDatas()) {
                            // Selection is matched by title, so two entries with the same title
                            // would both become selected; an entry with a null title throws here.
                            btnName.setSelected(btnName.getTitle().equals(itemType.getTitle()));
                        }
                        // Position is always 0, never the adapter position, so the listener must
                        // work from the item itself.
                        mOnItemClickListener.onItemClick(itemType, 0);
                    }
                    // The tracking call runs for every click, including ignored ones.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows instead of throwing.
        int size = 0;
        if (mDatas != null) {
            size += mDatas.size();
        }

        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RecordPopItemType itemType = getItem(position);

        viewHolder.binding.nameView.setText(itemType.getTitle());
        // The tag set here is what the click handler reads back, so binding is what makes a row
        // clickable.
        viewHolder.binding.nameView.setTag(itemType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        final ViewHolder vh = new ViewHolder(ItemRecordPopWindowBinding.inflate(LayoutInflater.from(mContext), parent, false));
        return vh;
    }

}
