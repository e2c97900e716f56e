/*
 * Newer trial-course card on the mall home page. Only a ready course bean is bound; a Long or a
 * recommend entry changes nothing after the refresh runnable is cancelled. bindWithFlags uses the
 * section size to pick corner shapes, so the section's cards form one rounded block, and it hides
 * the badge on the last item. Clicks read the bean from a tag, open the detail with a one-based
 * position, and report strategy slot 3. The title size, 22 or 18, is fixed at construction.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemTrialCourseV2Binding;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.utils.ECRouterUtils;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 商城试听课程新版
 */
public class HomeMallTrialCourseViewHolderV2 extends BaseGoodsCardViewHolder {

    private final HomeMallItemTrialCourseV2Binding binding;

    private final GcvRefreshRunnable refreshRunnable;

    /**
     * 商城首页的策略ID
     */
    private final int strategyId;

    public HomeMallTrialCourseViewHolderV2(@NonNull HomeMallItemTrialCourseV2Binding binding, Handler handler, int strategyId, boolean trailTitleSizeL) {
        super(binding.getRoot());
        this.binding = binding;
        this.refreshRunnable = new GcvRefreshRunnable(handler, binding.goodsCardView);
        this.strategyId = strategyId;

        // 商品点击事件
        this.binding.goodsCardView.setOnClickListener(v -> {
            // The bean is read from a tag keyed by the card's own view id. With none, only the
            // analytics call runs.
            GoodsGroupListBean bean = (GoodsGroupListBean) v.getTag(v.getId());
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Set in bindWithFlags from scrollToPosition, which must run before a click.
            int position = (int) v.getTag(R.id.tag_positionInSection);

            // 从策略管理器里重新取一次策略对象
            StrategyBean strategy = StrategyManager.getInstance().getStrategy(strategyId, 3);

            ECRouterUtils.INSTANCE.openGoodsCourseDetail(itemView.getContext(), bean.getId(), "", "", String.valueOf((position + 1)), strategy);

            // 策略点击打点
            StrategyManager.getInstance().openStrategy(itemView.getContext(), strategyId, 3);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The flag picks the larger title size for the holder's whole lifetime.
        if (trailTitleSizeL) {
            this.binding.title.setTextSize(22);
        } else {
            this.binding.title.setTextSize(18);
        }
    }

    @Override
    public void bind(@NotNull Object o) {
        super.bind(o);

        refreshRunnable.cancel();

        if (o instanceof GoodsGroupListBean) {
            binding.goodsCardView.bindBean((GoodsGroupListBean) o);
            if (((GoodsGroupListBean) o).hasTimeLimitActivity()) {
                refreshRunnable.setBean(((GoodsGroupListBean) o));
                refreshRunnable.start();
            }
        } else if (o instanceof Long) {

        } else if (o instanceof RecommendListRes.DataBean) {

        }
    }

    @Override
    public void bindWithFlags(@NotNull Object o, int positionInSection, int scrollToPosition, boolean isSectionFirst, boolean isSectionLast, int sectionSize) {
        // This calls the parent's five-argument bind, not its bindWithFlags.
        super.bind(o, positionInSection, scrollToPosition, isSectionFirst, isSectionLast);

        binding.title.setVisibility(isSectionFirst ? View.VISIBLE : View.GONE);

        binding.goodsCardView.setTag(R.id.tag_positionInSection, scrollToPosition);

        // For a section of 3: position 0 is top-rounded, 1 is plain white, 2 is bottom-rounded. A
        // section of 2 gets top then bottom, and a single card gets all corners rounded.
        if (sectionSize == 1) {
            binding.goodsCardView.setBackgroundResource(R.drawable.home_mall_shape_white_round_4dp);
        } else if (sectionSize == 2) {
            if (scrollToPosition == 0) {
                binding.goodsCardView.setBackgroundResource(R.drawable.home_mall_shape_white_top_round_4dp);
            } else {
                binding.goodsCardView.setBackgroundResource(R.drawable.home_mall_shape_white_bottom_round_4dp);
            }
        } else {
            if (scrollToPosition == 0) {
                binding.goodsCardView.setBackgroundResource(R.drawable.home_mall_shape_white_top_round_4dp);
            } else if (scrollToPosition == sectionSize - 1) {
                binding.goodsCardView.setBackgroundResource(R.drawable.home_mall_shape_white_bottom_round_4dp);
            } else {
                // Middle cards get a square white color instead of a shape drawable.
                binding.goodsCardView.setBackgroundColor(itemView.getResources().getColor(android.R.color.white));
            }
        }

        // The badge shows on every card except the section's last.
        binding.goodsCardView.setBadgeVisible(!isSectionLast);
    }

    @Override
    public void bindGoods(GoodsGroupListBean bean) {
        // Unlike the first trial holder, this rebinds the whole bean rather than only the activity
        // label.
        binding.goodsCardView.bindBean(bean);
    }
}
