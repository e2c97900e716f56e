/*
 * Fills up to three fixed ImageViews from the model's banner list and loads each through Glide
 * with 5dp rounded corners. One shared click listener serves all three views. Each view carries
 * its banner and its 1-based position as tags keyed by R.id.banner_1 and R.id.banner_2, and the
 * listener reads them back to log the click and open the banner URL.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelListBannerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExamChannelListBannerViewHolder
		extends BaseViewHolder<ExamChannelListBannerModel> {
	private Context context;
	private ImageView firstBannerView;
	private ImageView secondBannerView;
	private ImageView thirdBannerView;
	private int cornerRadius;

	/**
	 * The banner_1 and banner_2 ids act here only as tag keys; the position tag holds an Integer,
	 * so the int cast unboxes it.
	 */
	private View.OnClickListener bannerClickListener = new View.OnClickListener() {
		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			NewBannerBean banner = (NewBannerBean) view.getTag(R.id.banner_1);
			int index = (int) view.getTag(R.id.banner_2);
			StatAgent.onClickBanner(view.getContext(), "", "", banner.getTitle(),
					banner.getUrl(), String.valueOf(index));
			ServiceFactory.getRouterService().openUrl(view.getContext(), banner.getUrl(), "", "",
					String.valueOf(index));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	};

	public ExamChannelListBannerViewHolder(Context ctx, View itemView) {
		super(itemView);
		firstBannerView = (ImageView) itemView.findViewById(R.id.banner_1);
		secondBannerView = (ImageView) itemView.findViewById(R.id.banner_2);
		thirdBannerView = (ImageView) itemView.findViewById(R.id.banner_3);
		this.context = ctx;
		cornerRadius = DisplayUtils.dpToPx(ctx, 5.0F);
	}

	@Override
	public void onBindViewHolder(Context ctx, ExamChannelListBannerModel item,
	                             int p) {
		if (item.getBanners() != null) {
			int count = item.getBanners().size();
			// Any count other than 1 or 2 takes the default branch and reads three entries: an
			// empty list throws IndexOutOfBoundsException at get(0), and four or more bind only
			// the first three. With count 1, the second and third views keep their earlier
			// content.
			switch (count) {
				case 1:
					bindBanner(firstBannerView, item.getBanners().get(0), 1);
					break;
				case 2:
					bindBanner(firstBannerView, item.getBanners().get(0), 1);
					bindBanner(secondBannerView, item.getBanners().get(1), 2);
					break;
				default:
					bindBanner(firstBannerView, item.getBanners().get(0), 1);
					bindBanner(secondBannerView, item.getBanners().get(1), 2);
					bindBanner(thirdBannerView, item.getBanners().get(2), 3);
					break;
			}
		}
	}

	/**
	 * Glide is given the context saved in the constructor, not the one passed to onBindViewHolder.
	 */
	private void bindBanner(ImageView bannerView, NewBannerBean banner, int position) {
		bannerView.setOnClickListener(bannerClickListener);
		bannerView.setTag(R.id.banner_1, banner);
		bannerView.setTag(R.id.banner_2, position);
		Glide.with(context)
				.load(banner.getPic())
				.apply(RequestOptions.placeholderOf(R.mipmap.exam_channel_banner_default)
						.transform(new RoundedCornersTransformation(context, cornerRadius, 0)))
				.into(bannerView);
	}
}
