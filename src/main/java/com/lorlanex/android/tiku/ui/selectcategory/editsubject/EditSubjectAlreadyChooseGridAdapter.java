/*
 * Shows the question boxes the user has already chosen, one item per box. Each item shows a short
 * name built from the box's stored category and the box's own name. A tap anywhere on an item
 * reports the item's current adapter position to the registered close listener, which decides what
 * to do with it.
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

public class EditSubjectAlreadyChooseGridAdapter extends AbstractBaseRecycleViewAdapter<QuestionBox> {
    /**
     * Left null until setOnCloseViewClickListener is called. Taps then do nothing apart from
     * tracking.
     */
    public OnCloseViewClickListener closeListener;

    public EditSubjectAlreadyChooseGridAdapter(Context context) {
        super(context);
    }

    public void setOnCloseViewClickListener(OnCloseViewClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditSubjectItemDetailViewHolder detailViewHolder = (EditSubjectItemDetailViewHolder) holder;
        // The category is read from storage on each bind, using the box's category_id as an int.
        Categories categories = CategoriesStorage.getInstance().getById(datas.get(position).getCategory_id().intValue());
        String name = Categories.getShortName(categories, datas.get(position).getName());
        detailViewHolder.titleView.setText(name);

        // The listener is set on the whole item view, not only on closeView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION is skipped so that a tap on an item that is being removed reports
                // nothing.
                if (closeListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The position is read when the item is tapped, so it stays current after
                    // items are moved without being rebound.
                    closeListener.onCloseViewClick(currentPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditSubjectItemDetailViewHolder(createItemView(parent, R.layout.item_detail_already_select_subject_layout));
    }

    private View createItemView(ViewGroup parent, int layoutResID) {
        // attachToRoot is false so that the RecyclerView adds the view itself, while the parent
        // still provides the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResID, parent, false);
    }

    public class EditSubjectItemDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View closeView;

        public EditSubjectItemDetailViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_edit_subject_already_choose_view);
            closeView = itemView.findViewById(R.id.item_edit_subject_already_close_view);
        }
    }

    /**
     * Receives the adapter position of the tapped item at the time of the tap.
     */
    public interface OnCloseViewClickListener {
        void onCloseViewClick(int position);
    }
}
