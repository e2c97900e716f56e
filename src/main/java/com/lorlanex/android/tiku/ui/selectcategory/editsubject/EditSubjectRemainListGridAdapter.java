/*
 * Grid adapter for the remaining items. Each cell shows a short name built from the item's level-3
 * category, looked up by category id in CategoriesStorage, and from the item's own name. A tap on
 * the text hands the cell's position to the registered listener; EditSubjectRecycleAdapter uses it
 * to move that item into the chosen list. The click is then passed to SensorsData auto-tracking.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditSubjectRemainListGridAdapter extends AbstractBaseRecycleViewAdapter<QuestionBox> {

    private OnRemainItemViewClickListener listener;

    public EditSubjectRemainListGridAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditSubjectRemainDetailViewHolder(inflateView(parent, R.layout.item_detail_remain_subject_layout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EditSubjectRemainDetailViewHolder detailViewHolder = (EditSubjectRemainDetailViewHolder)holder;
        // The data lookups run on every bind, and the level-3 category comes from the
        // CategoriesStorage singleton by the item's category id.
        String shortName = Categories.getShortName(CategoriesStorage.getInstance().getLevel3ById(datas.get(position).getCategory_id()),
                datas.get(position).getName());
        detailViewHolder.textView.setText(shortName);
        // The position is captured when the cell is bound, so it stays correct only until the data
        // changes and the cell is bound again.
        detailViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a registered listener the tap only gets tracked; the tracking call runs
                // after the listener.
                if(listener != null) {
                    listener.onRemainItemViewClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private View inflateView(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    public void setOnRemainItemViewClickListener(OnRemainItemViewClickListener listener) {
        this.listener = listener;
    }

    public class EditSubjectRemainDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public EditSubjectRemainDetailViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.item_edit_remain_choose_view);
        }
    }

    /**
     * Receives the adapter position of the tapped remaining item.
     */
    public interface OnRemainItemViewClickListener {
        void onRemainItemViewClick(int position);
    }
}
