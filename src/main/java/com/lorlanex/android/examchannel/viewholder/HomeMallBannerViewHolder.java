/*
 * Shows a list of NewBanner items as a looping, auto-changing pager with a page indicator inside a
 * sectioned list. The first bind builds a BannerAdapter and wires up the pager and indicator, and
 * later binds only swap the adapter's data. Each page is an ImageView loaded through Glide with
 * rounded corners. A click records a banner statistic, adding strategy details when strategy slot
 * 4 exists, then routes the banner URL and opens that strategy.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemBannerBinding;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeMallBannerViewHolder extends SectionViewHolder {
    private final HomeMallItemBannerBinding binding;
    private final int examId;
    /**
     * Created on the first bind and kept for the holder's life, so the indicator stays attached to
     * one adapter.
     */
    BannerAdapter adapter;

    public HomeMallBannerViewHolder(@NonNull HomeMallItemBannerBinding binding, int examId) {
        super(binding.getRoot());
        this.binding = binding;
        this.examId = examId;

        // Sets the auto-change delay and a 16dp gap between pages, converted to pixels for the
        // current display.
        binding.viewPager.setChangeDelay(3000);
        binding.viewPager.setPageMargin(DisplayUtils.dp2px(itemView.getContext(), 16));
    }

    @Override
    public void bind(@NotNull Object value) {
        super.bind(value);
        // Unchecked cast, so a value that is not a List fails here with ClassCastException.
        List<NewBanner> data = (List<NewBanner>) value;
        if (adapter == null) {
            adapter = new BannerAdapter(itemView.getContext(), data, examId);
            binding.viewPager.setAdapter(adapter);
            binding.indicator.setViewPager(binding.viewPager);
        } else {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    static class BannerAdapter extends LoopPagerAdapter<NewBanner> {

        private int cornerRadius;
        private final int examId;

        public BannerAdapter(Context context, List<NewBanner> bannerList, int exam) {
            super(context, bannerList, null);
            // Corner radius of 3dp in pixels, applied to every loaded banner image.
            cornerRadius = DisplayUtils.dp2px(context, 3);
            this.examId = exam;
        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, final NewBanner data) {
            final Context context = container.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Height comes from the ec_banner_height dimension and width fills the pager, so every
            // page has the same box whatever the source image, and FIT_XY stretches the image to
            // it.
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = context.getResources()
                    .getDimensionPixelSize(R.dimen.ec_banner_height);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(imageView, layoutParams);
            // A null entry still gets an empty ImageView page, but no image load and no click
            // listener.
            if (data != null) {
                Glide.with(context)
                        .load(data.pic)
                        .apply(RequestOptions.placeholderOf(R.drawable.ec_default_banner)
                                .transform(new RoundedCornersTransformation(
                                        container.getContext(), cornerRadius, 0)))
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The reported index is 1-based: the looping pager position goes through
                        // toRealPosition and one is added, so real position 0 is reported as "1".
                        String index = String.valueOf(toRealPosition(position) + 1);
                        StrategyBean strategyBean = StrategyManager.getInstance()
                                .getStrategy(examId, 4);
                        // When slot 4 holds a strategy, its id, name, exam and sort number are
                        // added to the statistic. Otherwise the shorter overload records only
                        // title, URL and index.
                        if (strategyBean != null) {
                            StatAgent.onClickBanner(v.getContext(),
                                    "", "", data.title, data.url, index,
                                    strategyBean.getId(),
                                    strategyBean.getName(),
                                    strategyBean.getStrategyBelongExam(),
                                    strategyBean.getStrategySortNum());

                        } else {
                            StatAgent.onClickBanner(v.getContext(), "", "", data.title, data.url, index);
                        }

                        // Routing happens after the statistic is recorded, and the same strategy
                        // slot is opened afterwards.
                        ServiceFactory.getAppService().handleUrl(v.getContext(), data.url, "", "", index);
                        StrategyManager.getInstance().openStrategy(context, examId, 4);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is itself the key returned from onInstantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity check matches the key-is-the-view convention above.
            return view == o;
        }
    }
}
