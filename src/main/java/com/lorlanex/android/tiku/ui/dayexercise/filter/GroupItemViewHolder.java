/*
 * Binds a group header row with its name and, for the question-count group only, the count text.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;

public class GroupItemViewHolder extends BaseViewHolder<ListGroup> {

    private TextView mTitleText;
    private TextView mTvScreenCount;

    public GroupItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = itemView.findViewById(R.id.text_title);
        mTvScreenCount = itemView.findViewById(R.id.tv_screen_count);
    }

    @Override
    public void onBindViewHolder(Context context, ListGroup data, int position) {
        mTitleText.setText(data.getName());
        // Holders are reused across headers, so the count view is hidden explicitly for every
        // other group instead of keeping a previous bind's state.
        if (data.getId() == ListGroup.TYPE_EXERCISE_COUNT) {
            mTvScreenCount.setVisibility(View.VISIBLE);
            mTvScreenCount.setText(data.getScreenQuestionCountString());
        } else {
            mTvScreenCount.setVisibility(View.GONE);
        }
    }
}
