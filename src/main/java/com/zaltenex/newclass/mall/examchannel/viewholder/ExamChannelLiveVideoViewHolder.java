/*
 * Extends the base live row with a video item view, an online count and the same circle-cropped
 * live GIF. The video view gets a 7dp rounded outline on API 21 and up. On each bind this holder
 * only tags the video view with the current live detail.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.TextureVideoViewOutlineProvider;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.ListVideoItemView;

public class ExamChannelLiveVideoViewHolder
		extends ExamChannelBaseLiveViewHolder {
	ListVideoItemView videoView;
	TextView onlineNumView;
	ImageView gifView;
	
	public ExamChannelLiveVideoViewHolder(View itemView) {
		super(itemView);
		gifView = (ImageView) itemView.findViewById(R.id.image_live_gif);
		videoView = (ListVideoItemView) itemView.findViewById(
				R.id.item_video_view);
		onlineNumView = (TextView) itemView.findViewById(
				R.id.text_on_live_number);
		
		// setOutlineProvider and setClipToOutline need API 21; on older versions no outline is
		// set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			videoView.setOutlineProvider(
					new TextureVideoViewOutlineProvider(DisplayUtils.dpToPx(7.0F)));
			videoView.setClipToOutline(true);
		}
	}
	
	@Override
	public void onBindViewHolder(Context context, ExamChannelLiveModel item, int position) {
		super.onBindViewHolder(context, item, position);
		GoodsLiveDetailBean liveDetailBean = item.getLiveDetail();
		
		// The tag is replaced on every bind, so anything reading it gets the current row's detail.
		videoView.setTag(liveDetailBean);
		onlineNumView.setText(liveDetailBean.liveOnlineNum + "");

		Glide.with(context)
				.asGif()
				.load(Integer.valueOf(R.mipmap.exam_channel_live_gif))
				.apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE))
				.into(gifView);
	}
}
