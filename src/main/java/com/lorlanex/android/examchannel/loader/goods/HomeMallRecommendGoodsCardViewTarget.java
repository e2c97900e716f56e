/*
 * Shows a loaded goods group in the home mall recommend card and keeps the view's
 * RecommendCardDataModel in step with it. On success the model is updated and the card is bound. A
 * time-limited activity then starts the refresh runnable with the same bean. Failures and clearing
 * leave the view untouched.
 */
package com.lorlanex.android.examchannel.loader.goods;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.widget.HomeRecommendGoodsCardView;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;

public class HomeMallRecommendGoodsCardViewTarget extends CustomViewTarget<HomeRecommendGoodsCardView, GoodsGroupListBean> {

    private final GcvRefreshRunnable refreshRunnable;

    public HomeMallRecommendGoodsCardViewTarget(HomeRecommendGoodsCardView view, GcvRefreshRunnable refreshRunnable) {
        super(view);
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    protected void onResourceCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {

    }

    @Override
    public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {

    }

    /**
     * The view must carry a RecommendCardDataModel under tag_recommend_model before the result
     * arrives. The model is updated first so it matches what bind shows.
     */
    @Override
    public void onResourceReady(GoodsGroupListBean resource, Transition<? super GoodsGroupListBean> transition) {
        ((RecommendCardDataModel) getView().getTag(R.id.tag_recommend_model)).setCardData(resource);
        getView().bind(resource);
        // setBean comes before start so the countdown refreshes from the bean just bound.
        if (resource.hasTimeLimitActivity()) { // 需要开启倒计时继续刷新
            refreshRunnable.setBean(resource);
            refreshRunnable.start();
        }
    }
}
