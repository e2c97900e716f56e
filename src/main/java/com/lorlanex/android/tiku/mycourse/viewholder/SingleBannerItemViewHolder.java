/*
 * Shows a single banner picture in a list row and reports banner clicks. The holder builds its
 * corner transformation once in the constructor; every bind loads the model's picture into that
 * one image view and installs a new click listener.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.SingleBannerModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SingleBannerItemViewHolder extends BaseViewHolder<SingleBannerModel> {

    private ImageView bannerView;
    protected RoundedCornersTransformation cornersTransformation;
    public SingleBannerItemViewHolder(Context context, View view) {
        super(view);

        bannerView = view.findViewById(R.id.banner);

        // The 5 dp corner radius is converted to pixels once per holder and reused by every bind.
        cornersTransformation = new RoundedCornersTransformation(context, DisplayUtils.dp2px(context, 5.0F), 0);
    }

    @Override
    public void onBindViewHolder(Context context, final SingleBannerModel model, int position) {
        // The picture is center-cropped first and then rounded, so the corners are cut on the
        // cropped image that fills the view.
        Glide.with(context)
                .load(model.getBanner().getPic())
                .transform(new CenterCrop(), cornersTransformation)
                .placeholder(R.mipmap.default_study_center_banner_img)
                .into(bannerView);
        // The click is reported to two analytics sinks: StatAgent gets the banner's title and link
        // with index "1", since only one picture is shown, and Sensors tracks the view click.
        bannerView.setOnClickListener(view -> {
            // 上报点击广告
            // 页面名称，页面广告位名称，广告名称，广告链接，广告图片链接为多张时序号（第几张，从1开始计数）
            StatAgent.onClickBanner(view.getContext(),
                    "学习中心",
                    "广告位",
                    model.getBanner().getTitle(),
                    model.getBanner().getUrl(),
                    "1");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
