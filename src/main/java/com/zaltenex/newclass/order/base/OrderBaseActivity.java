package com.zaltenex.newclass.order.base;

import android.os.Bundle;

import com.lorlanex.android.platform.AppBasePermissionActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base for the order, address, coupon and delivery screens (with the permission helpers, e.g. to
 * call a phone number): it holds the requests a screen starts
 * and cancels them when the screen is destroyed.
 */
public class OrderBaseActivity extends AppBasePermissionActivity {

    protected CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so getSubscriptions returns null before it runs.
        subscriptions = new CompositeSubscription();
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every request added; one added after this is cancelled as soon as it is added.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
