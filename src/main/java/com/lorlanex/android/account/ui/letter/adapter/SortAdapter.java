/*
 * RecyclerView adapter for SortModel rows that shows a letter header above a row only when it is
 * the first row carrying that letter, so rows sharing a letter read as one section. Each holder
 * keeps the model and position of its latest bind, and a tap on its title reports them to the base
 * adapter's mOnItemClickListener. The LetterSection methods map between rows and section letters
 * by scanning mDatas.
 */
package com.lorlanex.android.account.ui.letter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.letter.widget.LetterSection;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 类名：SortAdapter
 */
public class SortAdapter extends AbstractBaseRecycleViewAdapter<SortModel> implements LetterSection {

    public SortAdapter(Context context) {
        super(context);
    }

    public SortAdapter(Context mContext, ArrayList<SortModel> dataLists) {
        super(mContext, dataLists);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.accoount_item_recycler_letter,viewGroup,false);
        return new ItemViewHolder(view);
    }

    /**
     * The click listener is attached once in the constructor, so it reads model and position from
     * these fields, which bind overwrites each time the holder is reused.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView catalogView;
        TextView titleView;
        private SortModel model;
        private int position;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            catalogView = itemView.findViewById(R.id.tv_catalog);
            titleView = itemView.findViewById(R.id.tv_title);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(model, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public void bind(SortModel model, int position) {
            this.model = model;
            this.position = position;
            // Example with sort letters A, A, B: row 1 has section 65 but the first A row is 0, so
            // its header is hidden; row 2 is the first B row, so its B header shows.
            int section = getSectionForPosition(position);
            if (position == getPositionForLetter(section)) {
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(model.getSortLetter());
            } else {
                catalogView.setVisibility(View.GONE);
            }
            titleView.setText(model.getName());
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        ((ItemViewHolder)holder).bind(mDatas.get(position), position);
    }

    @Override
    public void refreshData(ArrayList<SortModel> dataLists) {
        // Takes the given list itself as the data and redraws every row.
        this.mDatas = dataLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public String getSectionLetter(int posiion) {
        if (posiion >= 0 && posiion < mDatas.size()) {
            return mDatas.get(posiion).getSortLetter();
        } else {
            return "A";
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the row's first sort letter, e.g. "B" gives 66; each
        // item's sort letter must be non-empty.
        return mDatas.get(position).getSortLetter().charAt(0);
    }


    @Override
    public int getPositionForSection(String letter) {
        // Only the first character of letter counts; the result is the first matching row, or -1
        // when no row has it.
        return getPositionForLetter(letter.charAt(0));
    }

    /**
     * Linear scan from the top, run for every bound row, comparing each upper-cased first letter
     * with the given code.
     */
    private int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).getSortLetter().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
