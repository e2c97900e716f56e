/*
 * Supplies the pages of a looping banner ViewPager, using one full-width ImageView per NewBanner.
 * Each page view is created in onInstantiateItem, added to the container and returned as the page
 * key, which is why isViewFromObject compares by identity and destroyItem removes it. Images load
 * through Glide with a placeholder, with rounded corners only when a positive corner radius was
 * given. A tap goes to the registered listener with the banner's real index from toRealPosition;
 * if no listener is set, it opens the banner's url through the app service.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商城Banner适配器
 *
 */
public class MallBannerAdapter extends LoopPagerAdapter<NewBanner> {
    private Context context;
    private int itemHeight;
    public OnBannerClickListener bannerClickListener;
    private int cornerRadius;

    /**
     * With this constructor cornerRadius stays 0, so images always take the plain path without
     * rounded corners.
     */
    public MallBannerAdapter(Context context, List<NewBanner> bannerList, int itemHeight) {
        super(context, bannerList, null);
        this.itemHeight = itemHeight;
    }

    /**
     * A cornerRadius above 0 turns on rounded corners; the stored context is what the corner
     * transformation uses.
     */
    public MallBannerAdapter(Context context, List<NewBanner> bannerList, int itemHeight, int cornerRadius) {
        super(context, bannerList, null);
        this.itemHeight = itemHeight;
        this.context = context;
        this.cornerRadius = cornerRadius;
    }

    public void setOnBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by onInstantiateItem is the view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removes the ImageView that was added for this page, matching the addView call in
        // onInstantiateItem.
        view.removeView((View) object);
    }

    @Override
    protected Object onInstantiateItem(ViewGroup container, final int position, final NewBanner data) {
        Context context = container.getContext();
        // A new ImageView is created for each instantiated page; FIT_XY stretches the image to
        // fill the full width and the fixed itemHeight.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = itemHeight;
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        container.addView(imageView, params);
        // The rounded corners apply only on this branch; both branches show the same placeholder
        // while the image loads.
        if(cornerRadius > 0){
            Glide.with(context)
                    .load(data.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_study_center_banner_img).transform(new RoundedCornersTransformation(this.context, cornerRadius, 0)))
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(data.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_study_center_banner_img))
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener gets toRealPosition(position), the position converted back from the
                // looped page position that the ViewPager reports.
                if (bannerClickListener != null) {
                    bannerClickListener.onBannerClick(v, data, toRealPosition(position));
                } else {
                    ServiceFactory.getAppService().openUrl(v.getContext(), data.url);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return imageView;
    }

    public interface OnBannerClickListener {
        void onBannerClick(View v, NewBanner data, int realPos);
    }
}
