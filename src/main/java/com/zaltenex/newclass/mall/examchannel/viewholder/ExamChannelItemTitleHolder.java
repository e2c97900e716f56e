/*
 * Binds a section header: the title text plus a "more" view. The more view is shown with the
 * model's click listener when the model is selected, and otherwise hidden with its listener
 * cleared.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ExamChannelItemTitleHolder
		extends BaseViewHolder<ExamChannelItemTitleModel> {
	public TextView titleView;
	TextView moreView;

	public ExamChannelItemTitleHolder(View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.text_title);
		moreView = (TextView) itemView.findViewById(R.id.tv_live_more);
	}

	@Override
	public void onBindViewHolder(Context context, ExamChannelItemTitleModel item,
	                             int p) {
		titleView.setText(item.getTitle());

		if (item.isSelected()) {
			moreView.setVisibility(View.VISIBLE);
			moreView.setOnClickListener(item.getClickListener());
		} else {
			moreView.setVisibility(View.GONE);
			moreView.setOnClickListener(null);
		}

		// A null tag keeps whatever tag a previous bind left on the more view.
		if (item.getTag() != null) {
			moreView.setTag(item.getTag());
		}
	}
}
