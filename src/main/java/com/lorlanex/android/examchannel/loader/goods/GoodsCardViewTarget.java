/*
 * Displays a loaded goods group in a GoodsCardView. When the group has a time-limited activity, it
 * hands the group to a refresh runnable that keeps updating the card. Failures are only logged,
 * and clearing leaves the view as it is.
 */
package com.lorlanex.android.examchannel.loader.goods;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.goodscardview.GcvRefreshRunnable;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.yy.android.educommon.log.YLog;

public class GoodsCardViewTarget extends CustomViewTarget<GoodsCardView, GoodsGroupListBean> {

    /**
     * Supplied by the caller; it receives the bean before start so the countdown works on the data
     * just bound.
     */
    private final GcvRefreshRunnable refreshRunnable;

    public GoodsCardViewTarget(GoodsCardView view, GcvRefreshRunnable refreshRunnable) {
        super(view);
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    protected void onResourceCleared(Drawable drawable) {

    }

    @Override
    public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {
        YLog.info(GoodsCardViewTarget.this, "glide onLoadFailed: ");

    }

    @Override
    public void onResourceReady(GoodsGroupListBean resource, Transition<? super GoodsGroupListBean> transition) {
        // Bound before any refresh starts, so the card shows the data even when no countdown is
        // needed.
        getView().bind(resource);
        if (resource.hasTimeLimitActivity()) { // 需要开启倒计时继续刷新
            refreshRunnable.setBean(resource);
            refreshRunnable.start();
        }
    }
}
