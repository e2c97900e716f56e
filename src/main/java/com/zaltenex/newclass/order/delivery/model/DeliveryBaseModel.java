/*
 * Base for the category, goods and status row models. It carries a delivery entity and a click
 * listener, and both stay null until their setters run.
 */
package com.zaltenex.newclass.order.delivery.model;

import android.view.View;

import com.velrono.data.server.entity.UserBuyDelivery;

public class DeliveryBaseModel {
    private UserBuyDelivery userBuyDelivery;
    private View.OnClickListener clickListener;

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    /**
     * Returns the entity last given to setUserBuyDelivery.
     */
    public UserBuyDelivery getOrderDelivery() {
        return userBuyDelivery;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUserBuyDelivery(UserBuyDelivery userBuyDelivery) {
        this.userBuyDelivery = userBuyDelivery;
    }
}
