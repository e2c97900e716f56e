/*
 * Binds an option row: the item's name becomes the text, and its selected flag becomes the text
 * view's selected state.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;

public class GroupChildItemViewHolder extends BaseViewHolder<ListGroupItem> {

    private TextView mTitleText;

    public GroupChildItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = itemView.findViewById(R.id.text_name);
    }

    @Override
    public void onBindViewHolder(Context context, ListGroupItem data, int position) {
        mTitleText.setText(data.getName());
        // Every row is rebound on each notifyDataSetChanged, so a flag changed by a click shows up
        // here.
        mTitleText.setSelected(data.isSelected());
    }
}
