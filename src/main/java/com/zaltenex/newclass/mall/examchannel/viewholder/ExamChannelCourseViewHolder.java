/*
 * Binds a course row whose whole item view is a GoodsCardView. It tags the view with the title
 * under R.id.course_source, attaches the model's card listener when one exists, and binds the
 * goods group.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelCourseModel;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ExamChannelCourseViewHolder
		extends BaseViewHolder<ExamChannelCourseModel> {
	GoodsCardView goodsCardView;

	public ExamChannelCourseViewHolder(View itemView) {
		super(itemView);
		this.goodsCardView = (GoodsCardView) itemView;
	}

	@Override
	public void onBindViewHolder(Context context, final ExamChannelCourseModel item, int position) {
		// A null title or null listener leaves the tag or listener from an earlier bind in place
		// on a recycled view.
		if (item.getTitle() != null) {
			itemView.setTag(R.id.course_source, item.getTitle());
		}

		if (item.getGoodsCardViewListener() != null) {
			goodsCardView.setOnGoodsCardViewListener(item.getGoodsCardViewListener());
		}

		goodsCardView.bind(item.getGoodsGroup());
	}
}
