/*
 * Creates holders for the mock exam rank detail list by switching on the view type. That view type
 * is the layout id that each model's type() returns, so each case inflates that layout and wraps
 * it in its matching holder. Binding and item removal are inherited from
 * AbstractMultiRecycleViewAdapter.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.mockexam.rank.viewholder.MockExamRankDetailTitleViewHolder;
import com.lorlanex.android.tiku.ui.mockexam.rank.viewholder.MockExamUserRankDetailViewHolder;
import com.lorlanex.android.tiku.ui.mockexam.rank.viewholder.MockExamUserRankViewHolder;

public class MockExamRankDetailAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {
    public MockExamRankDetailAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case R.layout.list_item_mock_exam_user_rank:
                // Inflating against parent with attachToRoot false gives the row the parent's
                // layout params, while leaving the attaching to RecyclerView.
                View converterView_0 = LayoutInflater.from(mContext).inflate(R.layout.list_item_mock_exam_user_rank, parent, false);
                viewHolder = new MockExamUserRankViewHolder(converterView_0);
                break;
            case R.layout.list_item_mock_exam_user_rank_detail:
                View converterView = LayoutInflater.from(mContext).inflate(R.layout.list_item_mock_exam_user_rank_detail, parent, false);
                viewHolder = new MockExamUserRankDetailViewHolder(converterView);
                break;
            // This case has no break and falls into default, which only breaks, so the title
            // holder is still returned.
            case R.layout.list_item_mock_exam_user_rank_title:
                View converterView2 = LayoutInflater.from(mContext).inflate(R.layout.list_item_mock_exam_user_rank_title, parent, false);
                viewHolder = new MockExamRankDetailTitleViewHolder(converterView2);
            default:
                break;
        }
        // A view type not listed above returns null.
        return viewHolder;
    }
}
