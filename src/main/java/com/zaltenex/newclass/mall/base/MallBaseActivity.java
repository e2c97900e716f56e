package com.zaltenex.newclass.mall.base;

import android.os.Bundle;

import com.lorlanex.android.platform.BaseActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Base for the mall screens (exam channel, goods detail pages): it holds the requests a screen
 * starts and cancels them when the screen is destroyed.
 */
public class MallBaseActivity extends BaseActivity {

    protected CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so subclasses may add requests only after super.onCreate has run.
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once unsubscribed, the composite also unsubscribes any request added to it later.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
