/*
 * Shows a looping pager of banners with a circle indicator and routes banner taps by banner type.
 * The first bindBanners call builds the adapter, its click listener and the pager-indicator
 * wiring; later calls only swap the banner list into that adapter. Type 0 opens the banner URL;
 * types 1 and 2 parse the URL as an integer id and open a goods page or a detail page. A failed
 * parse is logged and nothing opens. Every route passes the same page and module labels plus the
 * one-based banner position.
 */
package com.zaltenex.newclass.mall.liveinfo.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.liveinfo.adapter.MallBannerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * <pre>
 * desc : 轮播图
 * </pre>
 */
public class LiveBannerViewHolder extends RecyclerView.ViewHolder {
    LoopViewPager viewPager;
    CirclePageIndicator indicator;

    MallBannerAdapter adapter;

    public LiveBannerViewHolder(View view) {
        super(view);
        viewPager = (LoopViewPager) view.findViewById(R.id.view_pager);
        // 3000 is passed to the pager as its change delay.
        viewPager.setChangeDelay(3000);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
    }

    /**
     * The context captured by the click listener comes from the first call only, because later
     * calls reuse the existing adapter.
     */
    public void bindBanners(final Context context, List<NewBanner> banners) {
        if (adapter == null) {
            int round = context.getResources().getDimensionPixelSize(R.dimen.goods_list_banner);
            adapter = new MallBannerAdapter(context, banners, round, 10);
            adapter.setOnBannerClickListener(new MallBannerAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(View v, NewBanner banner, int position) {
                    if (banner == null) {
                        return;
                    }
                    // Types other than 0, 1 and 2 fall through with no action.
                    switch (banner.type) {
                        case 0:
                            ServiceFactory.getAppService().openUrl(context, banner.url,
                                    "直播大讲堂页",
                                    "轮播图",
                                    String.valueOf(position + 1));
                            break;
                        case 1:    // 商品
                            try {
                                // A non-numeric URL throws NumberFormatException, which is logged,
                                // and no goods page opens.
                                int goodsId = Integer.parseInt(banner.url);
                                GoodsDetailActivity.start(context, goodsId,
                                        "直播大讲堂页",
                                        "轮播图",
                                        String.valueOf(position + 1));
                            } catch (NumberFormatException e) {
                                YLog.error(this, e);
                            }
                            break;
                        case 2:
                            try {
                                // Unlike the goods branch, this catch covers any exception,
                                // including ones thrown while opening the detail page.
                                int bookId = Integer.valueOf(banner.url);
                                ServiceFactory.getAppService().openDetailPage(context, bookId,
                                        "直播大讲堂页",
                                        "轮播图",
                                        String.valueOf(position + 1), false);
                            } catch (Exception e) {
                                YLog.error(this, e);
                            }
                            break;
                    }
                }
            });
            viewPager.setAdapter(adapter);
            // The indicator is attached only after the adapter is set, so it can read the pager's
            // page count.
            indicator.setViewPager(viewPager);
        } else {
            // The pager and indicator keep their existing setup; only the adapter's data is
            // replaced and redrawn.
            adapter.setData(banners);
            adapter.notifyDataSetChanged();
        }
    }
}
