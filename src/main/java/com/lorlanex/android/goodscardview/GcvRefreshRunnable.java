/*
 * Rebinds a card's activity label on a Handler: start posts the first run after 100 ms, and each
 * run rebinds the pending bean and reposts itself 1000 ms later; cancel removes queued runs.
 */
package com.lorlanex.android.goodscardview;

import android.os.Handler;

import com.velrono.data.server.entity.GoodsGroupListBean;

public class GcvRefreshRunnable implements Runnable {
    private final Handler handler;
    private final IGoodsCardViewDelegate delegate;
    private GoodsGroupListBean pendingBean;

    public GcvRefreshRunnable(Handler handler, IGoodsCardViewDelegate delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    public void setBean(GoodsGroupListBean bean) {
        this.pendingBean = bean;
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // With no bean set, the run neither binds nor reposts, so the loop stops until start is
        // called again.
        if (pendingBean != null) {
            delegate.bindActivityLabel(pendingBean);
            handler.postDelayed(this, 1000);
        }
    }

    public void start() {
        handler.postDelayed(this, 100);
    }
}
