/*
 * Shows one course goods card per section row, with the section title only on the first row and
 * margins set by hand. bind accepts a ready GoodsGroupListBean, a goods id, or a recommendation
 * DataBean. The last two show a skeleton and load the bean through Glide using a "goods:" key. A
 * shared GcvRefreshRunnable refreshes cards with time-limited activities and is cancelled on every
 * rebind. Taps open the course detail with the row's 1-based position and strategy slot 1.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemExcellentCourseBinding;
import com.lorlanex.android.examchannel.loader.goods.GoodsCardViewTarget;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.utils.ECRouterUtils;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class HomeMallExcellentCourseViewHolder extends BaseGoodsCardViewHolder {
    private final HomeMallItemExcellentCourseBinding binding;
    // 延迟时间刷新UI
    private final GcvRefreshRunnable refreshRunnable;
    private final int examId;

    public HomeMallExcellentCourseViewHolder(@NonNull HomeMallItemExcellentCourseBinding binding, Handler handler, int exam) {
        super(binding.getRoot());
        this.binding = binding;
        // Posts refreshes for this card through the handler supplied by the caller.
        this.refreshRunnable = new GcvRefreshRunnable(handler, binding.goodsCardView);
        this.examId = exam;

        this.binding.goodsCardView.setOnGoodsCardViewListener((v, bean) -> {
            if (bean == null) {
                return;
            }
            // The offset is stored by the five-argument bind, and this cast fails if that bind has
            // not run for the card.
            int positionInSection = (int) v.getTag(R.id.tag_positionInSection);
            StrategyBean strategyBean = StrategyManager.getInstance().getStrategy(examId, 1);
            // Position is passed 1-based, so offset 0 becomes "1".
            ECRouterUtils.INSTANCE.openGoodsCourseDetail(v.getContext(), bean.getId(), "", "", String.valueOf((positionInSection + 1)), strategyBean);
            StrategyManager.getInstance().openStrategy(v.getContext(), examId, 1);
        });
    }

    @Override
    public void bind(@NonNull Object value) {
        super.bind(value);
        // 取消上一个刷列表
        refreshRunnable.cancel();
        // Value types not listed here leave the card as it was, apart from the cancelled refresh.
        if (value instanceof GoodsGroupListBean) { // 从本地
            GoodsGroupListBean beanFromLocal = (GoodsGroupListBean) value;
            binding.goodsCardView.bind(beanFromLocal);

            // The refresh restarts only for beans with a time-limited activity, so other cards are
            // not refreshed periodically.
            if (((GoodsGroupListBean) value).hasTimeLimitActivity()) {
                refreshRunnable.setBean(beanFromLocal);
                refreshRunnable.start();
            }

        } else if (value instanceof Long) { // 从服务器
            // 先把控件清空
            binding.goodsCardView.showSkeleton();
            Long goodsId = (Long) value;
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + goodsId)
                    .into(new GoodsCardViewTarget(binding.goodsCardView, refreshRunnable));
        } else if (value instanceof RecommendListRes.DataBean) {
            binding.goodsCardView.showSkeleton();
            RecommendListRes.DataBean dataBean = (RecommendListRes.DataBean) value;
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + dataBean.getId())
                    .into(new GoodsCardViewTarget(binding.goodsCardView, refreshRunnable));
        }
    }

    @Override
    public void bindGoods(GoodsGroupListBean bean) {
        // Updates only the activity label and leaves the rest of the card untouched.
        binding.goodsCardView.bindActivityLabel(bean);
    }

    @Override
    public void bind(@NonNull Object value, int section, int offset, boolean isFirst, boolean isLast) {
        super.bind(value, section, offset, isFirst, isLast);
        if (isFirst) {
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // 手动处理间距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.goodsCardView.getLayoutParams();
        // Margins: the last row gets 16dp at the bottom and others 0; the first row gets 10dp at
        // the top and others 8dp. The layout params must be MarginLayoutParams, or the cast above
        // fails.
        if (isLast) {
            layoutParams.bottomMargin = DisplayUtils.dp2px(itemView.getContext(), 16f);
        } else {
            layoutParams.bottomMargin = 0;
        }
        if (isFirst) {
            layoutParams.topMargin = DisplayUtils.dp2px(itemView.getContext(), 10f);
        } else {
            layoutParams.topMargin = DisplayUtils.dp2px(itemView.getContext(), 8f);
        }
        binding.goodsCardView.setLayoutParams(layoutParams);
        binding.goodsCardView.setTag(R.id.tag_positionInSection, offset);
    }
}
