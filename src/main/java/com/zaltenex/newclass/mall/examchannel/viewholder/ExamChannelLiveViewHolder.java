/*
 * Extends the base live row with a teacher cover image, a reservation count taken from total, and
 * a course time line. It runs the base binding first and then its own private bindState, which
 * writes only courseTimeView. The base class's state-button bindState still runs, because private
 * methods do not override. The cover's rounded-corner transformation is built once in the
 * constructor and reused for every load.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;

public class ExamChannelLiveViewHolder
		extends ExamChannelBaseLiveViewHolder {
	private RoundedCornersTransformation cornerTransform;
	ImageView coverView;
	TextView courseTimeView;
	TextView reservationView;
	
	public ExamChannelLiveViewHolder(Context context, View itemView) {
		super(itemView);
		coverView = (ImageView) itemView.findViewById(R.id.image);
		courseTimeView = (TextView) itemView.findViewById(R.id.text_course_time);
		reservationView = (TextView) itemView.findViewById(
				R.id.text_number_of_reservation);
		cornerTransform = new RoundedCornersTransformation(context,
				DisplayUtils.dpToPx(7.0F), 0);
	}
	
	@Override
	public void onBindViewHolder(Context context, ExamChannelLiveModel item, int position) {
		super.onBindViewHolder(context, item, position);
		GoodsLiveDetailBean liveDetailBean = item.getLiveDetail();
		bindState(liveDetailBean);
		reservationView.setText(liveDetailBean.total + "");
		Glide.with(context)
				.load(liveDetailBean.teacherBigPic)
				.apply(RequestOptions.placeholderOf(R.mipmap.exam_channel_teacher_default_avatar)
						.fitCenter()
						.transform(cornerTransform))
				.into(coverView);
	}
	
	private void bindState(GoodsLiveDetailBean liveDetailBean) {
		// Time text is built only when isValidTimeRange accepts the start and end times. Starts
		// that fall today use todayTimeFormat and other days use dateFormat; outside a valid range
		// a constant string is set. format is given the long startTime, which DateFormat treats as
		// milliseconds.
		boolean liveToDay = TimeUtils.isValidTimeRange(liveDetailBean.startTime, liveDetailBean.endTime);
		if (liveToDay) {
			StringBuilder timeString = new StringBuilder();
			if (TimeUtils.isToday(liveDetailBean.startTime)) {
				timeString.append("");
				timeString.append(todayTimeFormat.format(liveDetailBean.startTime));
				timeString.append("");
			} else {
				timeString.append(dateFormat.format(liveDetailBean.startTime));
				timeString.append("");
			}
			
			courseTimeView.setText(timeString.toString());
		} else {
			courseTimeView.setText("");
		}
	}
}
