/*
 * Shows the header carousel: a LoopViewPager with a change delay of 3000 and an 8dp page gap,
 * paired with a line indicator. The first bind creates the BannerAdapter and wires the pager and
 * indicator. Later binds on the same holder swap the banner list into that adapter and notify it.
 * Each page is an ImageView loaded by Glide with rounded corners. A tap logs the click to
 * StatAgent and opens the banner URL through the router service.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelHeaderBannerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.EffectLinePageIndicator;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ExamChannelHeaderBannerViewHolder
		extends BaseViewHolder<ExamChannelHeaderBannerModel> {
	LoopViewPager viewPager;
	EffectLinePageIndicator indicator;
	BannerAdapter adapter;

	public ExamChannelHeaderBannerViewHolder(View itemView) {
		super(itemView);
		this.viewPager = (LoopViewPager) itemView.findViewById(R.id.view_pager);
		this.viewPager.setChangeDelay(3000);
		this.viewPager.setPageMargin(DisplayUtils.dpToPx(itemView.getContext(), 8.0F));
		this.indicator = (EffectLinePageIndicator) itemView.findViewById(R.id.indicator);
		// Only a user drag sets SCROLL_STATE_DRAGGING, so the event counts manual swipes.
		this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					StatAgent.onEvent(itemView.getContext(), "Home_slideCarouselFigure");
				}
			}
		});
	}

	@Override
	public void onBindViewHolder(Context context, ExamChannelHeaderBannerModel item,
	                             int p) {
		// The adapter is created once per holder, so setAdapter and setViewPager run once; a
		// recycled holder only gets new data.
		if (adapter == null) {
			adapter = new BannerAdapter(context, item.getBanners());
			viewPager.setAdapter(adapter);
			indicator.setViewPager(viewPager);
		} else {
			adapter.setData(item.getBanners());
			adapter.notifyDataSetChanged();
		}

		// Set on every bind, so the click handlers, which read pageSource at tap time, report the
		// latest title rather than the one in force when the page was built.
		adapter.setPageSource(item.getTitle());
	}

	/**
	 * Each page object is the ImageView itself, so isViewFromObject compares identity and
	 * destroyItem removes that same view.
	 */
	static class BannerAdapter extends LoopPagerAdapter<NewBanner> {
		private String pageSource;
		private int cornerRadius;

		public BannerAdapter(Context context, List<NewBanner> newBanners) {
			super(context, newBanners, null);
			cornerRadius = DisplayUtils.dpToPx(context, 5.0F);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		public String getPageSource() {
			return pageSource;
		}

		public void setPageSource(String pageSource) {
			this.pageSource = pageSource;
		}

		@Override
		protected Object onInstantiateItem(ViewGroup container, int position,
		                                   NewBanner model) {
			Context ctx = container.getContext();
			ImageView imageView = new ImageView(ctx);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Height comes from the exam_channel_banner_height dimension and width matches the
			// pager; FIT_XY stretches the image to fill that box.
			ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
			layoutParams.height = ctx.getResources()
					.getDimensionPixelSize(R.dimen.exam_channel_banner_height);
			layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
			container.addView(imageView, layoutParams);
			Glide.with(ctx)
					.load(model.pic)
					.apply(RequestOptions.placeholderOf(R.mipmap.mall_banner_default)
							.transform(new RoundedCornersTransformation(container.getContext(), cornerRadius, 0)))
					.into(imageView);
			imageView.setClickable(true);
			imageView.setFocusable(true);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					// toRealPosition converts the pager position to the position that is reported,
					// and adding 1 makes it 1-based: real position 0 is sent as "1".
					String posStr = String.valueOf(toRealPosition(position) + 1);
					StatAgent.onClickBanner(v.getContext(), pageSource, "",
							model.title, model.url, posStr);
					ServiceFactory.getRouterService()
							.openUrl(ctx, model.url, pageSource, "", posStr);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			return imageView;
		}
	}
}
