/*
 * Supplies banner pages for a looping pager. onInstantiateItem builds one ImageView per banner and
 * loads the banner's path with Glide, using 4dp rounded corners unless these are turned off. It
 * falls back to the bundled default banner when the path is empty or useDefaultImage is set. Only
 * pages loaded from a path get a click handler, which sends the event id to two analytics services
 * and reports the banner to the optional listener. roundCorners is read when a page is built,
 * while listener and eventId are read at click time.
 */
package com.lorlanex.android.tiku.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.LoopPagerAdapter;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ImgPagerAdapter extends LoopPagerAdapter<Banner> {

    public static final int MAX_LOOP_COUNT = 6;
    private Activity activity;
    private List<Banner> banners;

    private boolean useDefaultImage;
    private boolean roundCorners = true;
    private OnImageClickListener listener;
    private String eventId =  "Homepage_banner_advertising";

    public ImgPagerAdapter(List<Banner> mBanners, boolean useDefaultImage, Activity activity) {
        // getCount below returns the size of this same list, so the pager sees exactly one page
        // per banner.
        super(activity, mBanners, null);
        this.banners = mBanners;
        this.useDefaultImage = useDefaultImage;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    public void setOnImageClickListener(OnImageClickListener mListener) {
        this.listener = mListener;
    }

    public void setRoundCornersEnabled(boolean roundCornersEnabled) {
        this.roundCorners = roundCornersEnabled;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    protected Object onInstantiateItem(ViewGroup container, final int position, final Banner bannerInfo) {

        // The layout's root must be an ImageView, because the inflated view is cast to it
        // directly.
        ImageView view = (ImageView) View.inflate(activity, R.layout.item_loop_viewpager, null);

        if (useDefaultImage) {
            // A radius of 0 shows the default banner without rounding or a click handler.
            showResourceBitmap(view, R.mipmap.bg_default_banner, 0);
        } else {
            if (!StringUtils.isEmpty(bannerInfo.path)) {
                if (roundCorners) {
                    Glide.with(activity)
                            .load(bannerInfo.path)
                            .placeholder(R.mipmap.bg_default_banner)
                            .error(R.mipmap.bg_default_banner)
                            .transform(new RoundedCorners(DisplayUtils.dip2px(activity, 4.0F)))
                            .into(view);
                } else {
                    Glide.with(activity)
                            .load(bannerInfo.path)
                            .placeholder(R.mipmap.bg_default_banner)
                            .error(R.mipmap.bg_default_banner)
                            .into(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // An empty event id turns off both analytics calls, while the listener is
                        // still notified.
                        if (!TextUtils.isEmpty(eventId)) {
                            MobclickAgent.onEvent(activity, eventId);
                            HiidoUtil.onEvent(activity, eventId);
                        }

                        if (listener != null) {
                            // The position passes through toRealPosition before it reaches the
                            // listener.
                            listener.onImageClick(v, bannerInfo, toRealPosition(position));
                        }
                        // Reports the click to the Sensors Data tracker after the app's own
                        // handling.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                showResourceBitmap(view, R.mipmap.bg_default_banner, 0);
            }
        }

        // The view is added to the container and also returned as the page key, which
        // isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    private void showResourceBitmap(ImageView imageView, int resId, int cornerRadius) {
        showBitmap(imageView, BitmapFactory.decodeResource(imageView.getResources(), resId), cornerRadius);
    }

    private void showBitmap(ImageView imageView, Bitmap bitmap, int cornerRadius) {
        // Radius 0 skips rounding; any other radius is taken as dp, converted to pixels, and
        // applied by GlobalUtils.
        if (cornerRadius == 0) {
            imageView.setImageDrawable(new BitmapDrawable(bitmap));
        } else {
            bitmap = GlobalUtils.getRoundedCornerBitmap(bitmap, (int) DpUtils.dp2px(imageView.getResources(), cornerRadius));
            imageView.setImageDrawable(new BitmapDrawable(bitmap));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because onInstantiateItem returns the page view itself as its key.
        return view == object;
    }

    /**
     * Receives the tapped view, its Banner and the banner's position after toRealPosition.
     */
    public interface OnImageClickListener {
        void onImageClick(View view, Banner bannerInfo, int clickPosition);
    }
}
