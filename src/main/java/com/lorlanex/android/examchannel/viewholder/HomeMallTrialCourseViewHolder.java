/*
 * Shows a trial-course goods card on the mall home page, with a title visible only on the first
 * item of its section. bind accepts a ready course bean, a course id, or a recommend list entry
 * whose id is used. The last two show a skeleton and load the bean through Glide with a "goods:"
 * key into a GoodsCardViewTarget, which also receives the refresh runnable. Clicks come through
 * the card view's own listener with the bean, open the course detail with a one-based position,
 * and report strategy slot 1.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemTrialCourseBinding;
import com.lorlanex.android.examchannel.loader.goods.GoodsCardViewTarget;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.utils.ECRouterUtils;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 商城-试听课程
 */
public class HomeMallTrialCourseViewHolder extends BaseGoodsCardViewHolder {

    private final HomeMallItemTrialCourseBinding binding;

    private final GcvRefreshRunnable refreshRunnable;

    /**
     * 商城首页的策略ID
     */
    private final int strategyId;

    public HomeMallTrialCourseViewHolder(@NonNull HomeMallItemTrialCourseBinding binding, Handler handler, int strategyId) {
        super(binding.getRoot());
        this.binding = binding;
        this.refreshRunnable = new GcvRefreshRunnable(handler, binding.goodsCardView);
        this.strategyId = strategyId;

        // The bean arrives as a listener argument rather than a tag, and a null bean is ignored
        // without any analytics call.
        binding.goodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
            @Override
            public void onGoodsCardViewClicked(View view, GoodsGroupListBean bean) {
                if (bean == null) {
                    return;
                }

                // Set in the five-argument bind from scrollToPosition, which must run before a
                // click.
                int position = (int) view.getTag(R.id.tag_positionInSection);

                // 从策略管理器里重新取一次策略对象
                StrategyBean strategy = StrategyManager.getInstance().getStrategy(strategyId, 1);

                ECRouterUtils.INSTANCE.openGoodsCourseDetail(view.getContext(), bean.getId(), "", "", String.valueOf((position + 1)), strategy);

                // 策略点击打点
                StrategyManager.getInstance().openStrategy(itemView.getContext(), strategyId, 1);
            }
        });
    }

    @Override
    public void bind(@NotNull Object o) {
        super.bind(o);

        // Cancelled first so the runnable only ever tracks the bean bound last.
        refreshRunnable.cancel();

        if (o instanceof GoodsGroupListBean) {
            binding.goodsCardView.bind((GoodsGroupListBean) o);
            if (((GoodsGroupListBean) o).hasTimeLimitActivity()) {
                refreshRunnable.setBean(((GoodsGroupListBean) o));
                refreshRunnable.start();
            }
        } else if (o instanceof Long) {
            binding.goodsCardView.showSkeleton();
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + o)
                    .into(new GoodsCardViewTarget(binding.goodsCardView, refreshRunnable));
        } else if (o instanceof RecommendListRes.DataBean) {
            // An entry with id 7 loads as "goods:7", the same key format as a bare Long id.
            binding.goodsCardView.showSkeleton();
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + ((RecommendListRes.DataBean) o).getId())
                    .into(new GoodsCardViewTarget(binding.goodsCardView, refreshRunnable));
        }
    }

    @Override
    public void bindGoods(GoodsGroupListBean bean) {
        binding.goodsCardView.bindActivityLabel(bean);
    }

    @Override
    public void bind(@NotNull Object o, int positionInSection, int scrollToPosition, boolean isSectionFirst, boolean isSectionLast) {
        super.bind(o, positionInSection, scrollToPosition, isSectionFirst, isSectionLast);
        // With several items in a section, only the first shows the title.
        binding.title.setVisibility(isSectionFirst ? View.VISIBLE : View.GONE);
        binding.goodsCardView.setTag(R.id.tag_positionInSection, scrollToPosition);
    }
}
