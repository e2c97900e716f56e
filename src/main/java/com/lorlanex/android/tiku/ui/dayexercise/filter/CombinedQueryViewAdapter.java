/*
 * Creates the two kinds of row view for the filter list and stores the question-count text shown
 * in the count group's header.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public class CombinedQueryViewAdapter extends BaseGroupRecyclerAdapter {


    GuideShowListener mGuideShowListener;

    public CombinedQueryViewAdapter(Context Context) {
        super(Context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 (ListGroup.ITEM_TYPE) inflates a header row and type 2
        // (ListGroupItem.ITEM_TYPE) an option row. Any other type yields null, so only these two
        // types may appear in the data.
        switch (viewType) {
            case ListGroup.ITEM_TYPE:
                return new GroupItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_day_exercise_select_view_group, parent, false));
            case ListGroupItem.ITEM_TYPE: {
                return new GroupChildItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_day_exerrcise_select_view_item, parent, false));
            }
        }
        return null;
    }

    /**
     * Stores the text on every group whose id is TYPE_EXERCISE_COUNT. No notify call is made here,
     * so the header shows the text when it is next bound.
     */
    public void setFilterString(String countString) {
        if (getAllData() != null) {
            for (Visitable data : getAllData()) {
                if (data instanceof ListGroup) {
                    ListGroup group = ((ListGroup) data);
                    if (group.getId() == ListGroup.TYPE_EXERCISE_COUNT) {
                        group.setScreenQuestionCountString(countString);
                    }
                }
            }
        }
    }

    interface GuideShowListener {
        public void guideShow(ExerciseTextView view);
    }
}
