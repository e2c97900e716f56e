/*
 * Extends the base live row with an animated live badge and an online count. After the base
 * binding runs, it loads a bundled GIF resource into a circle-cropped ImageView and shows
 * liveOnlineNum as text.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;

public class ExamChannelLiveImageViewHolder
		extends ExamChannelBaseLiveViewHolder {
	ImageView gifView;
	TextView onlineNumView;
	View gifContainer;

	public ExamChannelLiveImageViewHolder(View itemView) {
		super(itemView);
		gifContainer = itemView.findViewById(R.id.view_live_gif);
		gifView = (ImageView) itemView.findViewById(R.id.image_live_gif);
		onlineNumView = (TextView) itemView.findViewById(
				R.id.text_on_live_number);

		// On API 21 and up the container gets a drawable background; older versions get a parsed
		// color instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			gifContainer.setBackgroundResource(R.drawable.exam_channel_live_gif_bg);
		} else {
			gifContainer.setBackgroundColor(Color.parseColor(""));
		}
	}

	@Override
	public void onBindViewHolder(Context context, ExamChannelLiveModel item, int position) {
		super.onBindViewHolder(context, item, position);
		GoodsLiveDetailBean liveDetailBean = item.getLiveDetail();

		// Disk caching is off for this resource, so nothing is written to Glide's disk cache for
		// it.
		Glide.with(context)
				.asGif()
				.load(Integer.valueOf(R.mipmap.exam_channel_live_gif))
				.apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE))
				.into(gifView);
		onlineNumView.setText(liveDetailBean.liveOnlineNum + "");
	}
}
