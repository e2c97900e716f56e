/*
 * Renders one recommendation slot on the mall home page. The slot can show a course card, a
 * knowledge (discover) card or a live card, and bind switches visibility among the three. bind
 * picks the card from the item's runtime type: a ready course bean, a course id loaded through
 * Glide with a "goods:" key, or a recommend model whose type 5 means course, 6 means live and any
 * other value means discover. The click listeners read the bean and position from view tags, fetch
 * the strategy again from StrategyManager, open a detail page and report the strategy click. The
 * refresh runnable is cancelled on each bind and restarted only for course beans that have a
 * time-limit activity.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemRecommendCourseBinding;
import com.lorlanex.android.examchannel.delegate.LiveCardViewClickHandler;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.loader.discover.HomeMallRecommendDiscoverCardViewTarget;
import com.lorlanex.android.examchannel.loader.goods.HomeMallRecommendGoodsCardViewTarget;
import com.lorlanex.android.examchannel.loader.live.ECRecommendDiscoverLiveCardViewTarget;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.examchannel.utils.ECRouterUtils;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 商城-推荐课程
 */
public class HomeMallRecommendCourseViewHolder extends BaseGoodsCardViewHolder {

    private final HomeMallItemRecommendCourseBinding binding;

    /**
     * Created once per holder and bound to the goods card only, so the live and discover cards
     * never get periodic refreshes.
     */
    private final GcvRefreshRunnable refreshRunnable;

    /**
     * 商城首页的策略ID
     */
    private final int strategyId;
    /**
     * Handed to the live card once in the constructor, not on each bind.
     */
    private final OnLiveBookListener liveBookListener;

    public HomeMallRecommendCourseViewHolder(@NonNull HomeMallItemRecommendCourseBinding binding, Handler handler, int strategyId, OnLiveBookListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.refreshRunnable = new GcvRefreshRunnable(handler, binding.recommendGoodsCardView);
        this.strategyId = strategyId;
        this.liveBookListener = listener;

        // 推荐卡片课程点击事件
        this.binding.recommendGoodsCardView.setOnClickListener(v->{
            // The course bean is read from a tag keyed by the card's own view id. This class never
            // sets that tag itself.
            GoodsGroupListBean bean = (GoodsGroupListBean) v.getTag(v.getId());
            // With no bean the click is still passed to the analytics helper before returning, so
            // each click is reported exactly once.
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Requires the five-argument bind to have run, since that is where this tag is set
            // from scrollToPosition.
            int position = (int) v.getTag(R.id.tag_positionInSection);

            // 从策略管理器里重新取一次策略对象
            StrategyBean strategy = StrategyManager.getInstance().getStrategy(strategyId, 3);

            // The position goes out one-based as a string: scrollToPosition 0 becomes "1". The two
            // empty strings fill the remaining arguments.
            ECRouterUtils.INSTANCE.openGoodsCourseDetail(itemView.getContext(), bean.getId(), "", "", String.valueOf((position + 1)), strategy);

            // 策略点击打点
            StrategyManager.getInstance().openStrategy(itemView.getContext(), strategyId, 3);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 推荐卡片知识点点击事件
        this.binding.recommendDiscoverCardView.setOnClickListener(v -> {
            // bind stores a RecommendCardDataModel under this tag, so the cast holds only when
            // that model is also a RecommendListRes.DataBean.
            RecommendListRes.DataBean bean = (RecommendListRes.DataBean) v.getTag(R.id.tag_recommend_model);
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int position = (int) v.getTag(R.id.tag_positionInSection);

            // Here the strategy click is reported before the route opens, the reverse of the
            // course listener's order.
            StrategyManager.getInstance().openStrategy(itemView.getContext(), strategyId, 3);

            // 从策略管理器里重新取一次策略对象
            StrategyBean strategy = StrategyManager.getInstance().getStrategy(strategyId, 3);

            // Type 3 opens the topic page. Every other type, including the discover types bound
            // below, opens the article page.
            if (bean.getType() == 3) {
                // 专题
                ECRouterUtils.INSTANCE.openTopicDetail(itemView.getContext(),
                        bean.getId(), "", "", String.valueOf(position + 1), strategy);
            } else {
                // 深度好文&真题
                ECRouterUtils.INSTANCE.openArticleDetail(itemView.getContext(),
                        bean.getId(), "", "", String.valueOf(position + 1), strategy);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // 直播卡片
        this.binding.recommendLiveCardView.setOnClickListener(v -> {
            // The strategy click is reported before the live data is checked, so a click with no
            // live data still counts.
            StrategyManager.getInstance().openStrategy(itemView.getContext(), strategyId, 3);

            // 从策略管理器里重新取一次策略对象
            StrategyBean strategy = StrategyManager.getInstance().getStrategy(strategyId, 3);

            // This reads tag_live, which this class does not set. bind stores the card model under
            // tag_recommend_model instead.
            GoodsLiveDetailBean liveData = (GoodsLiveDetailBean) v.getTag(R.id.tag_live);
            if (liveData != null) {
                LiveCardViewClickHandler.handleClick(v, liveData, strategy, "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.binding.recommendLiveCardView.setOnLiveBookListener(liveBookListener);
    }

    @Override
    public void bind(@NonNull Object o) {
        super.bind(o);

        // Cancelling before any branch stops a recycled holder from refreshing the previous item's
        // bean.
        refreshRunnable.cancel();

        if (o instanceof GoodsGroupListBean) {
            // 课程
            binding.recommendGoodsCardView.bind((GoodsGroupListBean) o);
            // Only this branch tags itemView with the item. It leaves the three cards' visibility
            // as the previous bind set it.
            itemView.setTag(o);

            if (((GoodsGroupListBean) o).hasTimeLimitActivity()) {
                refreshRunnable.setBean(((GoodsGroupListBean) o));
                refreshRunnable.start();
            }
        } else if (o instanceof Long) {
            // 课程，id
            binding.recommendGoodsCardView.showSkeleton();
            binding.recommendDiscoverCardView.setVisibility(View.GONE);
            binding.recommendGoodsCardView.setVisibility(View.VISIBLE);
            // An id of 42 becomes the Glide model "goods:42". The target receives the refresh
            // runnable along with the card.
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + o)
                    .into(new HomeMallRecommendGoodsCardViewTarget(binding.recommendGoodsCardView, refreshRunnable));
        } else if (o instanceof RecommendCardDataModel) {
            RecommendCardDataModel cardModel = (RecommendCardDataModel) o;
            // Each typed branch hides the other two cards before showing its own, so a recycled
            // holder never shows two at once.
            if (cardModel.getType() == 5) {
                // 课程
                binding.recommendDiscoverCardView.setVisibility(View.GONE);
                binding.recommendLiveCardView.setVisibility(View.GONE);
                binding.recommendGoodsCardView.setVisibility(View.VISIBLE);
                binding.recommendGoodsCardView.setTag(R.id.tag_recommend_model, cardModel);
                if (cardModel.getCardData() instanceof GoodsGroupListBean) {
                    GoodsGroupListBean goodsBean = (GoodsGroupListBean) cardModel.getCardData();
                    // Clearing first cancels any pending Glide request on this card, so an older
                    // load for a recycled holder cannot overwrite the ready data.
                    Glide.with(itemView.getContext()).clear(binding.recommendGoodsCardView);
                    binding.recommendGoodsCardView.bind(goodsBean);
                    if (goodsBean.hasTimeLimitActivity()) {
                        refreshRunnable.setBean(goodsBean);
                        refreshRunnable.start();
                    }
                } else {
                    // Without ready data, the skeleton shows while the bean loads by the model's
                    // id, just as in the plain Long case.
                    binding.recommendGoodsCardView.showSkeleton();
                    Glide.with(itemView.getContext())
                            .as(GoodsGroupListBean.class)
                            .load("goods:" + cardModel.getId())
                            .into(new HomeMallRecommendGoodsCardViewTarget(binding.recommendGoodsCardView, refreshRunnable));
                }
                // Returning keeps the live and discover branches below from running for a course
                // model.
                return;
            }

            if (cardModel.getType() == 6) {
                // 直播
                binding.recommendDiscoverCardView.setVisibility(View.GONE);
                binding.recommendGoodsCardView.setVisibility(View.GONE);
                binding.recommendLiveCardView.setVisibility(View.VISIBLE);
                binding.recommendLiveCardView.setTag(R.id.tag_recommend_model, cardModel);
                if (cardModel.getCardData() instanceof GoodsLiveDetailBean) {
                    Glide.with(itemView.getContext()).clear(binding.recommendLiveCardView);
                    binding.recommendLiveCardView.showLiveDetail((GoodsLiveDetailBean) cardModel.getCardData());
                } else {
                    binding.recommendLiveCardView.showSkeleton();
                    // The whole model is the Glide key here. This is the only load that sets a
                    // disk cache strategy.
                    Glide.with(itemView.getContext())
                            .as(RecommendDetailRes.DataBean.class)
                            .load(o)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(new ECRecommendDiscoverLiveCardViewTarget(binding.recommendLiveCardView));
                }

                return;
            }

            // 知识点
            binding.recommendDiscoverCardView.setVisibility(View.VISIBLE);
            binding.recommendLiveCardView.setVisibility(View.GONE);
            binding.recommendGoodsCardView.setVisibility(View.GONE);
            binding.recommendDiscoverCardView.setTag(R.id.tag_recommend_model, cardModel);
            if (cardModel.getCardData() instanceof RecommendDetailRes.DataBean) {
                Glide.with(itemView.getContext()).clear(binding.recommendDiscoverCardView);
                binding.recommendDiscoverCardView.bindRecommend(cardModel.getType(), (RecommendDetailRes.DataBean) cardModel.getCardData());
            } else {
                binding.recommendDiscoverCardView.showSkeleton(cardModel.getType());
                // The load casts the item to RecommendListRes.DataBean, so this path needs the
                // model to be of that type too.
                Glide.with(itemView.getContext())
                        .as(RecommendDetailRes.DataBean.class)
                        .load((RecommendListRes.DataBean) o)
                        .into(new HomeMallRecommendDiscoverCardViewTarget(binding.recommendDiscoverCardView, cardModel.getType()));
            }
        }
    }

    @Override
    public void bindGoods(GoodsGroupListBean bean) {
        // Only the activity label is refreshed, not the whole card.
        binding.recommendGoodsCardView.bindActivityLabel(bean);
    }

    @Override
    public void bind(@NonNull Object o, int positionInSection, int scrollToPosition, boolean isSectionFirst, boolean isSectionLast) {
        super.bind(o, positionInSection, scrollToPosition, isSectionFirst, isSectionLast);

        // scrollToPosition, not positionInSection, becomes the position the click listeners
        // report. The live card gets no position tag and its listener reads none.
        binding.recommendGoodsCardView.setTag(R.id.tag_positionInSection, scrollToPosition);
        binding.recommendDiscoverCardView.setTag(R.id.tag_positionInSection, scrollToPosition);
    }
}
