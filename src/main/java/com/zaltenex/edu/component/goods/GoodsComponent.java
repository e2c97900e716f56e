/*
 * Holds goods and coupon visibility for a live class and broadcasts changes on EventBus.
 * Suite-service callbacks drive coupon visibility through setCouponVisible, which posts
 * OnCouponVisibleChangedEvent only when the value flips. Goods visibility and count come from
 * callers of updateGoodsVisible, which posts OnGoodsVisibleChangedEvent on every call. onInit
 * fetches both services and registers their listeners, and onDestroy removes the suite listener.
 */
package com.zaltenex.edu.component.goods;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.coupon.message.OnCouponVisibleChangedEvent;
import com.zaltenex.edu.module.goods.message.OnGoodsVisibleChangedEvent;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GoodsComponent extends BaseComponent {
    private boolean goodsVisible = false;
    private boolean couponVisible = false;
    /**
     * Stays zero until updateGoodsVisible is first called.
     */
    private int goodsCount;

    private SuiteService suiteService;
    private SuiteListener suiteListener;

    private InteractiveService interactiveService;
    private InteractiveListener interactiveListener;

    @Override
    protected void onInit() {
        suiteService = (SuiteService) getService(ServiceType.Suite);

        interactiveService = (InteractiveService)getService(ServiceType.Interactive);

        suiteListener = new SuiteListenerImpl() {
            @Override
            public void noMoreCouponBroadcast() {
                // Hides coupons whatever the last push contained.
                GoodsComponent.this.setCouponVisible(false);
            }

            @Override
            public void couponPushBroadcast(boolean visibility, List<Integer> coupons) {
                // Visibility depends only on whether the pushed list is non-empty: a null or empty
                // list hides coupons, and a list with two entries shows them.
                boolean couponVisible = coupons != null && coupons.size() > 0;
                GoodsComponent.this.setCouponVisible(couponVisible);
            }
        };
        suiteService.addListener(suiteListener);

        // Overrides no callbacks.
        interactiveListener = new InteractiveListenerImpl() {
        };
        interactiveService.addListener(interactiveListener);
    }

    @Override
    protected void onDestroy() {
        suiteService.removeListener(suiteListener);
        // Cleared after removal so the destroyed component no longer holds the listener.
        suiteListener = null;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public boolean isCouponVisible() {
        return couponVisible;
    }

    public boolean isGoodsVisible() {
        return goodsVisible;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Goods;
    }

    public void updateGoodsVisible(boolean goodsVisible, int count) {
        this.goodsVisible = goodsVisible;
        this.goodsCount = count;
        // Posts even when both values are unchanged, so subscribers must tolerate repeats.
        EventBus.getDefault().post(new OnGoodsVisibleChangedEvent(this.goodsVisible, this.goodsCount));
    }

    private void setCouponVisible(boolean couponVisible) {
        // Identical results are ignored; for example, two pushes with non-empty lists post only
        // once.
        if (this.couponVisible!= couponVisible) {
            this.couponVisible = couponVisible;
            EventBus.getDefault().post(new OnCouponVisibleChangedEvent(couponVisible));
        }
    }

}
